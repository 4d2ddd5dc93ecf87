/*
 * Static pass-through to MainActivity's camera and gallery request codes; each method ignores its
 * accessor argument, which may therefore be null.
 */
package com.ralrirex.jaybhimphotoeditorhq;

public final class MainActivityAccessor {
    private MainActivityAccessor() {
    }

    public MainActivityAccessor(byte ignored) {
        this();
    }

    public static final int getCameraRequestCode(MainActivityAccessor accessor) {
        return MainActivity.getCameraRequestCode();
    }

    public static final int getGalleryRequestCode(MainActivityAccessor accessor) {
        return MainActivity.getGalleryRequestCode();
    }
}
