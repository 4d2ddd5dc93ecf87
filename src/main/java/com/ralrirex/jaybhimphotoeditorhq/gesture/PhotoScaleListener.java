/*
 * Scale listener that turns each two-finger move reported by ScaleDetector into a TransformInfo
 * and applies it to the touched view. onScaleBegin stores the gesture's starting focus and span
 * vector. onScale compares the detector's current values with those, honours the handler's scale,
 * rotate and translate switches and its scale bounds, and hands the result to
 * TransformUtils.transform.
 */
package com.ralrirex.jaybhimphotoeditorhq.gesture;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;

final class PhotoScaleListener extends SimpleScaleListener {
    /**
     * Span vector at gesture start, kept as the baseline for rotation.
     */
    private final Vector2D startVector = new Vector2D();
    private PhotoTouchHandler touchHandler;
    private float startFocusX;
    private float startFocusY;


    public PhotoScaleListener(PhotoTouchHandler touchHandler) {
        this.touchHandler = touchHandler;
    }

    @Override
    public final boolean onScaleBegin(View view, ScaleDetector detector) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        Intrinsics.checkParameterIsNotNull(detector, "detector");
        // The starting focus also serves as the pivot for every later transform of this gesture.
        this.startFocusX = detector.getFocusX();
        this.startFocusY = detector.getFocusY();
        this.startVector.set(detector.getSpanVector());
        return true;
    }

    @Override
    public final boolean onScale(View view, ScaleDetector detector) {
        float f = 0.0f;
        Intrinsics.checkParameterIsNotNull(view, "view");
        Intrinsics.checkParameterIsNotNull(detector, "detector");
        TransformInfo info = new TransformInfo(this.touchHandler);
        // When scaling is disabled the factor is 1, which leaves the view's scale unchanged.
        info.setScale(this.touchHandler.isScaleEnabled() ? detector.getScaleFactor() : 1.0f);
        float rotation;
        if (this.touchHandler.isRotateEnabled()) {
            Vector2D startVector = this.startVector;
            Vector2D spanVector = detector.getSpanVector();
            Intrinsics.checkParameterIsNotNull(startVector, "vector1");
            Intrinsics.checkParameterIsNotNull(spanVector, "vector2");
            startVector.normalize();
            spanVector.normalize();
            // Angle between the two span vectors, radians converted to degrees
            rotation = (float) Math.toDegrees(Math.atan2((double) spanVector.y, (double) spanVector.x) - Math.atan2((double) startVector.y, (double) startVector.x));
        } else {
            rotation = 0.0f;
        }
        // Example: a start span pointing along +x (angle 0) and a current span along +y (angle 90)
        // give a rotation of 90 degrees.
        info.setRotation(rotation);
        // Each delta is how far the focus has moved from its start point; with translation
        // disabled both stay zero.
        info.setDeltaX(this.touchHandler.isTranslateEnabled() ? detector.getFocusX() - this.startFocusX : 0.0f);
        if (this.touchHandler.isTranslateEnabled()) {
            f = detector.getFocusY() - this.startFocusY;
        }
        info.setDeltaY(f);
        info.setPivotX(this.startFocusX);
        info.setPivotY(this.startFocusY);
        info.setMinScale(this.touchHandler.getMinScale());
        info.setMaxScale(this.touchHandler.getMaxScale());
        TransformUtils.transform(PhotoTouchHandler.transformer, view, info);
        // ScaleDetector ignores this return value.
        return false;
    }
}
