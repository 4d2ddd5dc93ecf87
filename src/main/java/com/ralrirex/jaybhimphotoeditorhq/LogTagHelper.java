/*
 * Returns the full-screen activity's log tag and ignores the helper argument.
 */
package com.ralrirex.jaybhimphotoeditorhq;

public final class LogTagHelper {
    private LogTagHelper() {
    }

    public LogTagHelper(byte b) {
        this();
    }

    public static final String tag(LogTagHelper logTagHelper) {
        return FullScreenViewActivity.getLogTag();
    }
}
