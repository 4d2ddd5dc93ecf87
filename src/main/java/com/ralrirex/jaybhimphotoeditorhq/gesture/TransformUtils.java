/*
 * Static helpers that move, scale and rotate a view in response to gestures; the companion
 * argument of each public method is ignored.
 */
package com.ralrirex.jaybhimphotoeditorhq.gesture;

import android.view.View;

public final class TransformUtils {
    private TransformUtils() {
    }

    public TransformUtils(byte b) {
        this();
    }

    public static final int getInvalidPointerId(TransformUtils companion) {
        return PhotoTouchHandler.getINVALID_POINTER_ID();
    }

    /**
     * The delta is mapped through the view's matrix with mapVectors, which applies scale and
     * rotation but not translation, so a drag measured in the view's own coordinates becomes the
     * matching shift in its parent.
     */
    private static void applyTranslation(View view, float f, float f2) {
        float[] dst = new float[]{f, f2};
        view.getMatrix().mapVectors(dst);
        view.setTranslationX(view.getTranslationX() + dst[0]);
        view.setTranslationY(view.getTranslationY() + dst[1]);
    }

    public static final void translate(TransformUtils companion, View view, float f, float f2) {
        applyTranslation(view, f, f2);
    }

    public static final void transform(TransformUtils companion, View view, TransformInfo info) {
        float newPivotX = info.getPivotX();
        float newPivotY = info.getPivotY();
        if (!(view.getPivotX() == newPivotX && view.getPivotY() == newPivotY)) {
            // Move the pivot without letting the view jump on screen
            float[] prevPoint = new float[]{0.0f, 0.0f};
            view.getMatrix().mapPoints(prevPoint);
            view.setPivotX(newPivotX);
            view.setPivotY(newPivotY);
            float[] currPoint = new float[]{0.0f, 0.0f};
            view.getMatrix().mapPoints(currPoint);
            // Example: for a view scaled 2x, moving the pivot from x 0 to x 100 maps its origin
            // from 0 to -100, and adding 100 to the translation puts it back.
            float shiftX = currPoint[0] - prevPoint[0];
            float shiftY = currPoint[1] - prevPoint[1];
            view.setTranslationX(view.getTranslationX() - shiftX);
            view.setTranslationY(view.getTranslationY() - shiftY);
        }
        applyTranslation(view, info.getDeltaX(), info.getDeltaY());
        float scale = view.getScaleX() * info.getScale();
        float minScale = info.getMinScale();
        float maxScale = info.getMaxScale();
        // Example: a scale of 8 times a factor of 1.5 gives 12, which is clamped to the maximum of
        // 10.
        float finalScale = Math.max(minScale, Math.min(maxScale, scale));
        view.setScaleX(finalScale);
        view.setScaleY(finalScale);
        float rotation = view.getRotation() + info.getRotation();
        // Example: 170 plus 30 gives 200, which is stored as -160. One correction keeps the angle
        // within ±180 as long as the sum lies within ±540.
        if (rotation > 180.0f) {
            rotation -= 360.0f;
        } else if (rotation < -180.0f) {
            rotation += 360.0f;
        }
        view.setRotation(rotation);
    }
}
