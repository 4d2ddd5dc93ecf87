/*
 * Runnable that attaches a PhotoTouchHandler to the activity's movable image. It then asks the
 * activity to remove its controls and calls clearHandler with null.
 */
package com.ralrirex.jaybhimphotoeditorhq;

import kotlin.jvm.internal.Intrinsics;
import android.widget.ImageView;

import com.ralrirex.jaybhimphotoeditorhq.gesture.PhotoTouchHandler;

final class SetTouchListenerTask implements Runnable {
    private FrameEditingActivity activity;

    SetTouchListenerTask(FrameEditingActivity frameEditingActivity) {
        this.activity = frameEditingActivity;
    }

    @Override
    public final void run() {
        ImageView movableImage = FrameEditingActivity.getMovableImage(this.activity);
        // A null image throws here, before the controls are removed or the handler is cleared.
        if (movableImage == null) {
            Intrinsics.throwNpe();
        }
        movableImage.setOnTouchListener(new PhotoTouchHandler(this.activity));
        FrameEditingActivity.removeControls(this.activity);
        // Runs last, after the touch handler is attached.
        FrameEditingActivity.clearHandler(this.activity, null);
    }
}
