/*
 * Animation listener that clears the transient-state flag on the holder's logo view once an
 * animation ends, so adapter views may treat it as recyclable again; start and repeat events do
 * nothing.
 */
package com.ralrirex.jaybhimphotoeditorhq.adapter;

import android.view.animation.Animation;

public final class AnimationEndResetListener implements Animation.AnimationListener {
    private AppViewHolder holder;


    AnimationEndResetListener(AppViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        // Framework transient-state calls are counted, so this false only balances one earlier
        // true.
        holder.getLogo().setHasTransientState(false);
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }
}
