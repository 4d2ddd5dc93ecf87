// Stand-in for Google Mobile Ads (not served): banner sizes in dp, -1 for the full width.
package com.google.android.gms.ads;

public final class AdSize {
    /**
     * This stub fixes the height at 50; in Google Mobile Ads, SMART_BANNER reports AUTO_HEIGHT
     * (-2).
     */
    public static final AdSize SMART_BANNER = new AdSize(-1, 50);
    public static final AdSize LARGE_BANNER = new AdSize(320, 100);

    private final int width;
    private final int height;

    private AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
