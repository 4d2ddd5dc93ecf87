/*
 * Static getter returns GalleryImagesAdapter's tag and ignores its argument; the byte constructor
 * calls the private one.
 */
package com.ralrirex.jaybhimphotoeditorhq.adapter;

public final class ShareMessages {
    public static final String getShareMessage(ShareMessages companion) {
        return GalleryImagesAdapter.getTAG();
    }

    private ShareMessages() {
    }

    public ShareMessages(byte b) {
        this();
    }
}
