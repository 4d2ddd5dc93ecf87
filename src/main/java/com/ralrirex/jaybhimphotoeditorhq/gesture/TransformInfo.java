/*
 * Plain value holder that PhotoScaleListener fills for each move and TransformUtils.transform
 * reads: focus offsets, pivot, rotation in degrees, a scale multiplier and the clamp bounds. Every
 * field starts at zero, so leaving scale or the bounds unset clamps the view's scale to 0.
 */
package com.ralrirex.jaybhimphotoeditorhq.gesture;

final class TransformInfo {
    private float deltaX;
    private float deltaY;
    private float maxScale;
    private float minScale;
    private float pivotX;
    private float pivotY;
    private float rotation;
    private float scale;

    /**
     * The handler argument is neither stored nor used.
     */
    public TransformInfo(PhotoTouchHandler touchHandler) {
    }

    public final float getDeltaX() {
        return this.deltaX;
    }

    public final float getDeltaY() {
        return this.deltaY;
    }

    public final float getMaxScale() {
        return this.maxScale;
    }

    public final float getMinScale() {
        return this.minScale;
    }

    public final float getPivotX() {
        return this.pivotX;
    }

    public final float getPivotY() {
        return this.pivotY;
    }

    public final float getRotation() {
        return this.rotation;
    }

    public final float getScale() {
        return this.scale;
    }

    public final void setDeltaX(float f) {
        this.deltaX = f;
    }

    public final void setDeltaY(float f) {
        this.deltaY = f;
    }

    public final void setMaxScale(float f) {
        this.maxScale = f;
    }

    public final void setMinScale(float f) {
        this.minScale = f;
    }

    public final void setPivotX(float f) {
        this.pivotX = f;
    }

    public final void setPivotY(float f) {
        this.pivotY = f;
    }

    public final void setRotation(float f) {
        this.rotation = f;
    }

    public final void setScale(float f) {
        this.scale = f;
    }
}
