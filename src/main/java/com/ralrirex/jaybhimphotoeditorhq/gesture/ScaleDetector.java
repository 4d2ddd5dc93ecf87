/*
 * Two-finger gesture detector that tracks a primary and a secondary pointer id and reports begin,
 * scale and end callbacks to its ScaleListener. The event that starts a gesture is kept as
 * prevEvent and is not replaced on moves. As a result, the span vector, focus and scale factor
 * compare the current event with the gesture's start. A third finger landing, or one of three
 * lifting, ends the gesture and restarts it with a new pair and baseline. An inconsistent pointer
 * stream marks the gesture invalid until the next ACTION_DOWN.
 */
package com.ralrirex.jaybhimphotoeditorhq.gesture;

import kotlin.jvm.internal.Intrinsics;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

public final class ScaleDetector {
    /**
     * Before a move is reported, onTouchEvent compares the ratio of current to starting summed
     * pressure against this value, read back through DetectorConfig.
     */
    private static final float SPAN_SLOP_FACTOR = 0.67f;
    private static DetectorConfig detectorConfig = new DetectorConfig((byte) 0);
    private static String TAG = "ScaleGestureDetector";
    private float currPressure;
    /**
     * currSpan, prevSpan and scaleFactor use -1 to mean not yet computed. updateStateByEvent
     * clears them on each event and getScaleFactor fills them lazily.
     */
    private float currSpan;
    private float currSpanVectorX;
    private float currSpanVectorY;
    /**
     * Both stored events are private copies from MotionEvent.obtain, and the detector recycles
     * them before replacing them and in reset.
     */
    private MotionEvent currEvent;
    private boolean inProgress;
    /**
     * Set when a tracked pointer is missing from an event. onTouchEvent then ignores everything
     * until the next ACTION_DOWN.
     */
    private boolean invalidGesture;
    private final ScaleListener listener;
    private float prevPressure;
    private float prevSpan;
    private float prevSpanVectorX;
    private float prevSpanVectorY;
    private MotionEvent prevEvent;
    /**
     * Decides which old pointer survives when a third finger lands: true keeps the primary and
     * false the secondary. It is set true after a down or a primary replacement and false whenever
     * a new secondary is taken.
     */
    private boolean primaryFirst;
    private int primaryPointerId;
    private int secondaryPointerId;
    /**
     * Secondary minus primary position in the current event; callers get this same instance, which
     * each update overwrites.
     */
    private final Vector2D spanVector;
    private float focusX;
    private float focusY;
    private float scaleFactor;

    public ScaleDetector(ScaleListener mListener) {
        Intrinsics.checkParameterIsNotNull(mListener, "mListener");
        this.listener = mListener;
        this.spanVector = new Vector2D();
    }

    /**
     * The second argument is treated as a pointer id and converted to its index. The method
     * returns the first index that is neither that one nor removedPointerIndex, or -1 if none
     * exists. Example: with three pointers, the given id at index 0 and index 2 removed, it
     * returns 1.
     */
    private static int findNewPointerIndex(MotionEvent curr, int oldPointerIndex, int removedPointerIndex) {
        int newIndex = -1;
        int pointerCount = curr.getPointerCount();
        int oldIndex = curr.findPointerIndex(oldPointerIndex);
        for (int i = 0; i < pointerCount; i++) {
            if (!(i == removedPointerIndex || i == oldIndex)) {
                newIndex = i;
                break;
            }
        }
        return newIndex;
    }

    /**
     * Keeps a copy of curr, then recomputes all derived state by comparing both tracked pointers
     * in curr with the same pointers in prevEvent, which must already be set.
     */
    private final void updateStateByEvent(View view, MotionEvent curr) {
        if (this.currEvent != null) {
            MotionEvent motionEvent = this.currEvent;
            if (motionEvent == null) {
                Intrinsics.throwNpe();
            }
            motionEvent.recycle();
        }
        this.currEvent = MotionEvent.obtain(curr);
        this.currSpan = -1.0f;
        this.prevSpan = -1.0f;
        this.scaleFactor = -1.0f;
        this.spanVector.set(0.0f, 0.0f);
        MotionEvent prev = this.prevEvent;
        if (prev == null) {
            Intrinsics.throwNpe();
        }
        int index0 = prev.findPointerIndex(this.primaryPointerId);
        int index1 = prev.findPointerIndex(this.secondaryPointerId);
        int cIndex0 = curr.findPointerIndex(this.primaryPointerId);
        int cIndex1 = curr.findPointerIndex(this.secondaryPointerId);
        // Either pointer missing from either event means the stream no longer matches the tracked
        // ids. A running gesture gets onScaleEnd, while focus and pressures keep their old values
        // and the span vector stays zeroed.
        if (index0 < 0 || index1 < 0 || cIndex0 < 0 || cIndex1 < 0) {
            this.invalidGesture = true;
            Log.e(DetectorConfig.getTag(detectorConfig), "Invalid MotionEvent stream detected.", new Throwable());
            if (this.inProgress) {
                this.listener.onScaleEnd(view, this);
                return;
            }
            return;
        }
        float px0 = prev.getX(index0);
        float py0 = prev.getY(index0);
        float px1 = prev.getX(index1);
        float py1 = prev.getY(index1);
        float cx0 = curr.getX(cIndex0);
        float cy0 = curr.getY(cIndex0);
        float cx1 = curr.getX(cIndex1);
        float cy1 = curr.getY(cIndex1);
        // Example: primary at (100,200) and secondary at (300,200) give a span vector of (200,0)
        // and a focus of (200,200), the midpoint.
        float csvx = cx1 - cx0;
        float csvy = cy1 - cy0;
        this.spanVector.set(csvx, csvy);
        this.prevSpanVectorX = px1 - px0;
        this.prevSpanVectorY = py1 - py0;
        this.currSpanVectorX = csvx;
        this.currSpanVectorY = csvy;
        this.focusX = cx0 + (csvx * 0.5f);
        this.focusY = cy0 + (csvy * 0.5f);
        this.currPressure = curr.getPressure(cIndex0) + curr.getPressure(cIndex1);
        this.prevPressure = prev.getPressure(index0) + prev.getPressure(index1);
    }

    public static final String getTag() {
        return TAG;
    }

    public static final float getSpanSlopFactor() {
        return SPAN_SLOP_FACTOR;
    }

    /**
     * Recycles and drops both stored events and clears the pointer ids and the progress and
     * invalid flags; primaryFirst keeps its value.
     */
    private final void reset() {
        if (this.prevEvent != null) {
            MotionEvent motionEvent = this.prevEvent;
            if (motionEvent == null) {
                Intrinsics.throwNpe();
            }
            motionEvent.recycle();
            this.prevEvent = null;
        }
        if (this.currEvent != null) {
            MotionEvent motionEvent2 = this.currEvent;
            if (motionEvent2 == null) {
                Intrinsics.throwNpe();
            }
            motionEvent2.recycle();
            this.currEvent = null;
        }
        this.inProgress = false;
        this.primaryPointerId = -1;
        this.secondaryPointerId = -1;
        this.invalidGesture = false;
    }

    public final boolean isInProgress() {
        return this.inProgress;
    }

    /**
     * Returns true except while the gesture is marked invalid. The first switch waits for a second
     * finger while no gesture runs, and the second handles a running gesture.
     */
    public final boolean onTouchEvent(View view, MotionEvent event) {
        boolean streamComplete;
        Intrinsics.checkParameterIsNotNull(view, "view");
        Intrinsics.checkParameterIsNotNull(event, "event");
        int action = event.getActionMasked();
        // Every new stream starts clean, and this is the only way to clear invalidGesture.
        if (action == MotionEvent.ACTION_DOWN) {
            reset();
        }
        if (this.invalidGesture) {
            return false;
        }
        if (!this.inProgress) {
            switch (action) {
                case MotionEvent.ACTION_DOWN:
                    this.primaryPointerId = event.getPointerId(0);
                    this.primaryFirst = true;
                    break;
                case MotionEvent.ACTION_UP:
                    reset();
                    break;

                // Second finger: this event becomes the baseline and the new pointer the
                // secondary. The primary is re-chosen if its recorded pointer is gone or is the
                // one that just went down.
                case MotionEvent.ACTION_POINTER_DOWN:
                    if (this.prevEvent != null) {
                        MotionEvent motionEvent = this.prevEvent;
                        if (motionEvent == null) {
                            Intrinsics.throwNpe();
                        }
                        motionEvent.recycle();
                    }
                    this.prevEvent = MotionEvent.obtain(event);
                    int index_0 = event.getActionIndex();
                    int cIndex_0 = event.findPointerIndex(this.primaryPointerId);
                    this.secondaryPointerId = event.getPointerId(index_0);
                    if (cIndex_0 < 0 || cIndex_0 == index_0) {
                        this.primaryPointerId = event.getPointerId(findNewPointerIndex(event, this.secondaryPointerId, -1));
                    }
                    this.primaryFirst = false;
                    // With prev and curr being the same event, this first update gives a zero
                    // focus shift and, for a non-zero span, a factor of 1.
                    updateStateByEvent(view, event);
                    // The listener's answer decides whether later moves are reported.
                    this.inProgress = this.listener.onScaleBegin(view, this);
                    break;
                default:
                    break;
            }
        } else {
            switch (action) {
                // Lifting the last finger clears state without an onScaleEnd call.
                case MotionEvent.ACTION_UP:
                    reset();
                    break;
                case MotionEvent.ACTION_MOVE:
                    updateStateByEvent(view, event);
                    // Example: starting pressures of 0.5 each sum to 1.0, so a current sum of 0.8
                    // (ratio 0.8) reports the move and 0.6 skips it. Because this is float
                    // division, a zero starting sum gives infinity, and zero over zero gives NaN,
                    // which skips the call.
                    if (this.currPressure / this.prevPressure > DetectorConfig.getSpanSlop(detectorConfig)) {
                        this.listener.onScale(view, this);
                    }
                    break;
                case MotionEvent.ACTION_CANCEL:
                    this.listener.onScaleEnd(view, this);
                    reset();
                    break;
                // Third finger: ends the gesture and starts a new one between the surviving old
                // pointer, chosen by primaryFirst, and the new pointer, with this event as the
                // baseline.
                case MotionEvent.ACTION_POINTER_DOWN:
                    this.listener.onScaleEnd(view, this);
                    int prevPrimaryId = this.primaryPointerId;
                    int prevSecondaryId = this.secondaryPointerId;
                    reset();
                    this.prevEvent = MotionEvent.obtain(event);
                    this.primaryPointerId = this.primaryFirst ? prevPrimaryId : prevSecondaryId;
                    this.secondaryPointerId = event.getPointerId(event.getActionIndex());
                    this.primaryFirst = false;
                    int cIndex1 = event.findPointerIndex(this.primaryPointerId);
                    if (cIndex1 < 0 || this.primaryPointerId == this.secondaryPointerId) {
                        this.primaryPointerId = event.getPointerId(findNewPointerIndex(event, this.secondaryPointerId, -1));
                    }
                    updateStateByEvent(view, event);
                    this.inProgress = this.listener.onScaleBegin(view, this);
                    break;
                // With more than two pointers the gesture tries to continue. A lifted tracked
                // pointer is replaced by another pointer still down and the gesture restarts,
                // while lifting an untracked finger only rebases. With two pointers, or no
                // replacement, the stream is complete.
                case MotionEvent.ACTION_POINTER_UP:
                    int pointerCount = event.getPointerCount();
                    int actionIndex = event.getActionIndex();
                    int actionPointerId = event.getPointerId(actionIndex);
                    if (pointerCount > 2) {
                        // Another finger is still down: try to continue the gesture with it
                        if (actionPointerId == this.primaryPointerId) {
                            int newIndex = findNewPointerIndex(event, this.secondaryPointerId, actionIndex);
                            if (newIndex >= 0) {
                                this.listener.onScaleEnd(view, this);
                                this.primaryPointerId = event.getPointerId(newIndex);
                                this.primaryFirst = true;
                                this.prevEvent.recycle();
                                this.prevEvent = MotionEvent.obtain(event);
                                updateStateByEvent(view, event);
                                this.inProgress = this.listener.onScaleBegin(view, this);
                                streamComplete = false;
                            } else {
                                streamComplete = true;
                            }
                        } else if (actionPointerId == this.secondaryPointerId) {
                            int newIndex = findNewPointerIndex(event, this.primaryPointerId, actionIndex);
                            if (newIndex >= 0) {
                                this.listener.onScaleEnd(view, this);
                                this.secondaryPointerId = event.getPointerId(newIndex);
                                this.primaryFirst = false;
                                this.prevEvent.recycle();
                                this.prevEvent = MotionEvent.obtain(event);
                                updateStateByEvent(view, event);
                                this.inProgress = this.listener.onScaleBegin(view, this);
                                streamComplete = false;
                            } else {
                                streamComplete = true;
                            }
                        } else {
                            streamComplete = false;
                        }
                        // Runs in every case with more than two pointers, so the baseline moves to
                        // this event even when nothing was replaced.
                        MotionEvent motionEvent3 = this.prevEvent;
                        if (motionEvent3 == null) {
                            Intrinsics.throwNpe();
                        }
                        motionEvent3.recycle();
                        this.prevEvent = MotionEvent.obtain(event);
                        updateStateByEvent(view, event);
                    } else {
                        streamComplete = true;
                    }
                    if (streamComplete) {
                        updateStateByEvent(view, event);
                        // The pointer that stays down; its position becomes the focus reported
                        // with onScaleEnd.
                        int remainingPointerId = actionPointerId == this.primaryPointerId ? this.secondaryPointerId : this.primaryPointerId;
                        int index0 = event.findPointerIndex(remainingPointerId);
                        this.focusX = event.getX(index0);
                        this.focusY = event.getY(index0);
                        this.listener.onScaleEnd(view, this);
                        reset();
                        // Set after reset so that a following second finger starts a new gesture
                        // with the remaining pointer as primary.
                        this.primaryPointerId = remainingPointerId;
                        this.primaryFirst = true;
                    }
                    break;
                default:
                    break;
            }
        }
        return true;
    }

    public final Vector2D getSpanVector() {
        return this.spanVector;
    }

    public final float getFocusX() {
        return this.focusX;
    }

    public final float getFocusY() {
        return this.focusY;
    }

    /**
     * Lazily computes both span lengths and their ratio, cached until the next event. Example: a
     * baseline span of 100 and a current span of 150 give 1.5; a zero baseline span gives infinity
     * or NaN.
     */
    public final float getScaleFactor() {
        if (this.scaleFactor == -1.0f) {
            if (this.currSpan == -1.0f) {
                this.currSpan = (float) Math.sqrt((double) ((this.currSpanVectorX * this.currSpanVectorX) + (this.currSpanVectorY * this.currSpanVectorY)));
            }
            float currSpan = this.currSpan;
            if (this.prevSpan == -1.0f) {
                this.prevSpan = (float) Math.sqrt((double) ((this.prevSpanVectorX * this.prevSpanVectorX) + (this.prevSpanVectorY * this.prevSpanVectorY)));
            }
            this.scaleFactor = currSpan / this.prevSpan;
        }
        return this.scaleFactor;
    }
}
