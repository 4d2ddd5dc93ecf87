/*
 * Adds normalize to PointF: both coordinates are divided by the length, so (3, 4), whose length is
 * 5, becomes (0.6, 0.8).
 */
package com.ralrirex.jaybhimphotoeditorhq.gesture;

import android.graphics.PointF;

/**
 * A point used as a direction; normalize() scales it to length 1.
 */
public class Vector2D extends PointF {
    public static final GestureHelper gestureHelper = new GestureHelper((byte) 0);

    public void normalize() {
        float length = (float) Math.sqrt(x * x + y * y);
        x /= length;
        y /= length;
    }
}
