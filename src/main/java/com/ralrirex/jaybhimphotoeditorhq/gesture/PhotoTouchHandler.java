/*
 * Touch listener that lets one finger drag a view and feeds every event to a ScaleDetector, whose
 * PhotoScaleListener scales, rotates and moves the view with two fingers. A one-finger drag runs
 * only while translation is on and no scale gesture is in progress, so the two paths never move
 * the view for the same event. Downs and ups also feed a tap counter that logs when two taps'
 * combined hold time is short.
 */
package com.ralrirex.jaybhimphotoeditorhq.gesture;

import kotlin.jvm.internal.Intrinsics;
import android.app.Activity;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

public final class PhotoTouchHandler implements View.OnTouchListener {
    /**
     * Shared instance passed as the ignored companion argument of TransformUtils' static methods.
     */
    public static final TransformUtils transformer = new TransformUtils((byte) 0);
    private static final int DOUBLE_TAP_TIMEOUT = 200;
    private static final int INVALID_POINTER_ID = -1;
    /**
     * Starts as -1, the invalid id, so a move before any down finds no pointer.
     */
    private int activePointerId = TransformUtils.getInvalidPointerId(transformer);
    private float lastX;
    private float lastY;
    private float maxScale = 10.0f;
    private float minScale = 0.05f;
    private boolean rotateEnabled = true;
    private final ScaleDetector scaleDetector;
    private boolean scaleEnabled = true;
    /**
     * Counts downs since the last completed pair and resets only after the second up.
     */
    private int tapCount;
    private long tapDownTime;
    /**
     * Sum of the hold times of the counted taps, not the gap between them.
     */
    private long tapDuration;
    private boolean translateEnabled = true;

    public PhotoTouchHandler(Activity activity) {
        Intrinsics.checkParameterIsNotNull(activity, "accccct");
        this.scaleDetector = new ScaleDetector(new PhotoScaleListener(this));
    }

    public static final int getINVALID_POINTER_ID() {
        return INVALID_POINTER_ID;
    }

    public final boolean isTranslateEnabled() {
        return this.translateEnabled;
    }

    public final boolean isScaleEnabled() {
        return this.scaleEnabled;
    }

    public final boolean isRotateEnabled() {
        return this.rotateEnabled;
    }

    public final float getMinScale() {
        return this.minScale;
    }

    public final float getMaxScale() {
        return this.maxScale;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        Intrinsics.checkParameterIsNotNull(event, "event");
        // The detector sees every event first, even when dragging is off, so its pointer tracking
        // stays in step.
        this.scaleDetector.onTouchEvent(view, event);
        if (this.translateEnabled) {
            switch (event.getAction() & MotionEvent.ACTION_MASK) {
                case MotionEvent.ACTION_DOWN:
                    // The drag origin is not updated on moves. Event coordinates are relative to
                    // the view, which moves with each translation, so the offset from this point
                    // gives the next step of the drag.
                    this.lastX = event.getX();
                    this.lastY = event.getY();
                    this.tapDownTime = System.currentTimeMillis();
                    this.tapCount++;
                    this.activePointerId = event.getPointerId(0);
                    break;
                case MotionEvent.ACTION_UP:
                    this.activePointerId = TransformUtils.getInvalidPointerId(transformer);
                    this.tapDuration += System.currentTimeMillis() - this.tapDownTime;
                    if (this.tapCount == 2) {
                        // Example: taps held 80 ms and 90 ms sum to 170 ms, within the 200 ms
                        // limit, so the message is logged.
                        if (this.tapDuration <= DOUBLE_TAP_TIMEOUT) {
                            Log.e("Double Tap", "Tapped at");
                        }
                        this.tapCount = 0;
                        this.tapDuration = 0;
                        break;
                    }
                    break;
                case MotionEvent.ACTION_MOVE:
                    // Gives -1 after an up or cancel has cleared the active id, so stray moves
                    // translate nothing.
                    int pointerIndex = event.findPointerIndex(this.activePointerId);
                    if (pointerIndex != -1) {
                        float x = event.getX(pointerIndex);
                        float y = event.getY(pointerIndex);
                        if (!this.scaleDetector.isInProgress()) {
                            TransformUtils.translate(transformer, view, x - this.lastX, y - this.lastY);
                            break;
                        }
                    }
                    break;
                case MotionEvent.ACTION_CANCEL:
                    this.activePointerId = TransformUtils.getInvalidPointerId(transformer);
                    break;
                case MotionEvent.ACTION_POINTER_UP:
                    // Same as masking with ACTION_POINTER_INDEX_MASK, because the lifted pointer's
                    // index sits in the second byte of the action.
                    int pointerIndex2 = (event.getAction() >> MotionEvent.ACTION_POINTER_INDEX_SHIFT) & 255;
                    if (event.getPointerId(pointerIndex2) == this.activePointerId) {
                        // The active pointer went up: continue with the other one
                        pointerIndex2 = pointerIndex2 == 0 ? 1 : 0;
                        // Only indices 0 and 1 are swapped, so with three fingers the drag
                        // continues with whichever of those two did not lift.
                        this.lastX = event.getX(pointerIndex2);
                        this.lastY = event.getY(pointerIndex2);
                        this.activePointerId = event.getPointerId(pointerIndex2);
                        break;
                    }
                    break;
                default:
                    break;
            }
        }
        // Returns true for every event so the view keeps receiving the rest of the stream.
        return true;
    }
}
