/*
 * Static accessors that return FrameEditingActivity's camera and gallery request codes; the helper
 * argument is ignored, and the byte constructor only delegates to the private one.
 */
package com.ralrirex.jaybhimphotoeditorhq;

public final class FrameEditingHelper {

    private FrameEditingHelper() {
    }

    public /* synthetic */ FrameEditingHelper(byte b) {
        this();
    }

    public static final int getCameraRequestCode(FrameEditingHelper frameEditingHelper) {
        return FrameEditingActivity.getCameraRequestCode();
    }

    public static final int getGalleryRequestCode(FrameEditingHelper frameEditingHelper) {
        return FrameEditingActivity.getGalleryRequestCode();
    }

}
