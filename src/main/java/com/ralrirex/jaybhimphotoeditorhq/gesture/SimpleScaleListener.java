/*
 * Default ScaleListener that accepts every gesture start and does nothing on moves or at the end.
 * onScaleEnd is final, so subclasses such as PhotoScaleListener can override only the other two.
 */
package com.ralrirex.jaybhimphotoeditorhq.gesture;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;

public class SimpleScaleListener implements ScaleListener {
    @Override
    public boolean onScaleBegin(View view, ScaleDetector detector) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        Intrinsics.checkParameterIsNotNull(detector, "detector");
        return true;
    }

    @Override
    public boolean onScale(View view, ScaleDetector detector) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        Intrinsics.checkParameterIsNotNull(detector, "detector");
        return false;
    }

    @Override
    public final void onScaleEnd(View view, ScaleDetector detector) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        Intrinsics.checkParameterIsNotNull(detector, "detector");
    }
}
