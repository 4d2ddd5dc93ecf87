package com.ralrirex.jaybhimphotoeditorhq;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;

import java.util.ArrayList;

/**
 * Opens the style dialog for the emoji category under the "Emoji" label.
 */
final class EmojiCategoryClickListener implements View.OnClickListener {
    private FrameEditingActivity activity;

    EmojiCategoryClickListener(FrameEditingActivity frameEditingActivity) {
        this.activity = frameEditingActivity;
    }

    @Override
    public final void onClick(View view) {
        // Fetched on each click, so the list reflects the activity at that moment.
        ArrayList emojiIds = FrameEditingActivity.getEmojiIds(this.activity);
        if (emojiIds == null) {
            Intrinsics.throwNpe();
        }
        FrameEditingActivity.showStyleDialog(this.activity, emojiIds, "Emoji");
    }
}
