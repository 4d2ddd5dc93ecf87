/*
 * Static getter returns ImagesAdapter2's tag and ignores its argument; the byte constructor calls
 * the private one.
 */
package com.ralrirex.jaybhimphotoeditorhq.adapter;

public final class ToastMessages {
    public static final String getToastMessage(ToastMessages companion) {
        return ImagesAdapter2.getTAG();
    }

    private ToastMessages() {
    }

    public ToastMessages(byte b) {
        this();
    }
}
