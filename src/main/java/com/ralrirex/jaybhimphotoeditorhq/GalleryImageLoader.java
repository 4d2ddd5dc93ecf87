/*
 * Stateless helper whose one static method ignores its argument and returns GalleryActivity's
 * frames array.
 */
package com.ralrirex.jaybhimphotoeditorhq;

public final class GalleryImageLoader {
    private GalleryImageLoader() {
    }

    public GalleryImageLoader(byte ignored) {
        this();
    }

    public static final Integer[] getGalleryImages(GalleryImageLoader loader) {
        return GalleryActivity.getFrames();
    }
}
