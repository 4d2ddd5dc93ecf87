/*
 * Animation listener that hides the activity's scroll layout once an animation finishes. It
 * reaches the activity through its owning FrameEditingClickListener, and its start and repeat
 * callbacks only check their argument.
 */
package com.ralrirex.jaybhimphotoeditorhq;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;
import android.view.animation.Animation;
import android.widget.RelativeLayout;

public final class HideLayoutAnimationListener implements Animation.AnimationListener {
    private FrameEditingClickListener owner;

    HideLayoutAnimationListener(FrameEditingClickListener owner) {
        this.owner = owner;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        // Hiding waits for the end so the animation stays visible while it runs. A null layout is
        // skipped.
        Intrinsics.checkParameterIsNotNull(animation, "animation");
        RelativeLayout scrollLayout = this.owner.activity.getScrollLayout();
        if (scrollLayout != null) {
            // GONE rather than INVISIBLE, so the layout also stops taking up space.
            scrollLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
        // There is nothing to do on repeat or start. The check only throws if the animation is
        // null.
        Intrinsics.checkParameterIsNotNull(animation, "animation");
    }

    @Override
    public final void onAnimationStart(Animation animation) {
        Intrinsics.checkParameterIsNotNull(animation, "animation");
    }
}
