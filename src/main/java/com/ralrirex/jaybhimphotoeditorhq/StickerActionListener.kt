/*
 * Ties a StickerView's events to the sticker state held on the activity. When a sticker is
 * touched, edit mode passes from the previous current sticker to the touched one. Selecting a
 * sticker moves it to the end of the sticker list. Deleting removes the sticker this listener was
 * built with from the list and from mainFrame, whatever view raised the event.
 */
package com.ralrirex.jaybhimphotoeditorhq

import android.annotation.SuppressLint
import com.ralrirex.jaybhimphotoeditorhq.sticker.StickerListener
import com.ralrirex.jaybhimphotoeditorhq.sticker.StickerView

class StickerActionListener internal constructor(private val activity: FrameEditingActivity, private val sticker: StickerView) : StickerListener {

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouched(stickerView: StickerView) {
        FrameEditingActivity.getMovableImage(activity)!!.setOnTouchListener(null)
        if (FrameEditingActivity.getCurrentStickerView(activity) != null) {
            FrameEditingActivity.getCurrentStickerView(activity)!!.setInEdit(false)
        }
        FrameEditingActivity.setCurrentStickerView(activity, stickerView)
        FrameEditingActivity.getCurrentStickerView(activity)?.setInEdit(true)
    }

    override fun onTouchUp() {
        FrameEditingActivity.scheduleDelayedWork(activity)
    }

    override fun onSelected(stickerView: StickerView) {

        val from = FrameEditingActivity.getStickerViews(activity)?.indexOf(stickerView)
        val end = FrameEditingActivity.getStickerViews(activity)?.size?.minus(1)

        // The selected sticker is expected to be in the list, because removeAt uses its index. For
        // the list [a, b], selecting b gives from and end both equal to 1, so nothing moves.
        if (from != end) {
            // move the selected sticker to the end of the list
            val moved = FrameEditingActivity.getStickerViews(activity)?.removeAt(from!!) as StickerView
            FrameEditingActivity.getStickerViews(activity)?.add(FrameEditingActivity.getStickerViews(activity)!!.size, moved)
        }
    }

    override fun onDelete() {
        FrameEditingActivity.getStickerViews(activity)?.remove(sticker)
        activity.mainFrame?.removeView(sticker)
    }

}// end -  StickerActionListener class
