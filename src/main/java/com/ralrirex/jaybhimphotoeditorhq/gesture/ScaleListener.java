/*
 * Callbacks from ScaleDetector: the return value of onScaleBegin decides whether the gesture runs,
 * the return value of onScale is ignored, and onScaleEnd closes a gesture.
 */
package com.ralrirex.jaybhimphotoeditorhq.gesture;

import android.view.View;

public interface ScaleListener {
    boolean onScaleBegin(View view, ScaleDetector scaleDetector);

    boolean onScale(View view, ScaleDetector scaleDetector);

    void onScaleEnd(View view, ScaleDetector scaleDetector);
}
