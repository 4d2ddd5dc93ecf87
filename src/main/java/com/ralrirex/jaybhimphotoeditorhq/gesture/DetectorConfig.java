/*
 * Static accessors for ScaleDetector's log tag and its 0.67 threshold, which ScaleDetector reads
 * back through here; the companion argument is ignored.
 */
package com.ralrirex.jaybhimphotoeditorhq.gesture;

public final class DetectorConfig {
    public static final float getSpanSlop(DetectorConfig companion) {
        return ScaleDetector.getSpanSlopFactor();
    }

    public static final String getTag(DetectorConfig companion) {
        return ScaleDetector.getTag();
    }


    private DetectorConfig() {
    }

    public DetectorConfig(byte b) {
        this();
    }
}
