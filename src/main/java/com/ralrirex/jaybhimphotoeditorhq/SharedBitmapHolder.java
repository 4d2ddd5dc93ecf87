/*
 * Static slot for one Bitmap shared across the package; the class holds no instance state.
 */
package com.ralrirex.jaybhimphotoeditorhq;

import android.graphics.Bitmap;

public class SharedBitmapHolder {
    static Bitmap bitmap;

    private SharedBitmapHolder() {
    }

    public SharedBitmapHolder(byte ignored) {
        this();
    }
}
