package com.ralrirex.jaybhimphotoeditorhq;

public final class FrameEditingHelper {

    private FrameEditingHelper() {
    }

    public /* synthetic */ FrameEditingHelper(byte b) {
        this();
    }

    /**
     * The helper argument is ignored. Both getters forward to static codes on
     * FrameEditingActivity.
     */
    public static final int getPrimaryCode(FrameEditingHelper frameEditingHelper) {
        return FrameEditingActivity.getPrimaryCode();
    }

    public static final int getSecondaryCode(FrameEditingHelper frameEditingHelper) {
        return FrameEditingActivity.getSecondaryCode();
    }

}
