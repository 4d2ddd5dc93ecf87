/*
 * Responds to touch, selection and delete events from a StickerView and keeps the activity's
 * current sticker and sticker list in step. A touch leaves only the touched sticker in edit mode,
 * and selection moves that sticker to the end of the list. Delete always removes the sticker given
 * at construction, not one passed to the event, from both the list and mainFrame.
 */
package com.ralrirex.jaybhimphotoeditorhq

import android.annotation.SuppressLint
import com.ralrirex.jaybhimphotoeditorhq.sticker.StickerListener
import com.ralrirex.jaybhimphotoeditorhq.sticker.StickerView

class StickerActionCallback internal constructor(private val activity: FrameEditingActivity, private val sticker: StickerView) : StickerListener {

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouched(view: StickerView) {

        FrameEditingActivity.getMovableImage(activity)!!.setOnTouchListener(null)

        if (FrameEditingActivity.getCurrentStickerView(activity) != null) {
            FrameEditingActivity.getCurrentStickerView(activity)!!.setInEdit(false)
        }

        FrameEditingActivity.setCurrentStickerView(activity, view)
        FrameEditingActivity.getCurrentStickerView(activity)?.setInEdit(true)
    }

    override fun onDelete() {
        FrameEditingActivity.getStickerViews(activity)?.remove(sticker)
        activity.mainFrame?.removeView(sticker)
    }

    override fun onTouchUp() {
        FrameEditingActivity.scheduleDelayedWork(activity)
    }

    override fun onSelected(stickerView: StickerView) {
        val from = FrameEditingActivity.getStickerViews(activity)?.indexOf(stickerView)
        val end = FrameEditingActivity.getStickerViews(activity)?.size?.minus(1)

        // For the list [a, b, c], selecting a gives from 0 and end 2, so a is removed and added
        // back at index 2, giving [b, c, a]. A null list makes both values null, and the move is
        // skipped.
        if (from != end) {
            // move the selected sticker to the end of the list
            val moved = FrameEditingActivity.getStickerViews(activity)?.removeAt(from!!) as StickerView
            FrameEditingActivity.getStickerViews(activity)?.add(FrameEditingActivity.getStickerViews(activity)!!.size, moved)
        }
    }

}// end - StickerActionCallback class
