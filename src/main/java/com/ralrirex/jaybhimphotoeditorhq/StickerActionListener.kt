package com.ralrirex.jaybhimphotoeditorhq

import android.annotation.SuppressLint
import com.ralrirex.jaybhimphotoeditorhq.sticker.StickerListener
import com.ralrirex.jaybhimphotoeditorhq.sticker.StickerView

class StickerActionListener internal constructor(private val activity: FrameEditingActivity, private val sticker: StickerView) : StickerListener {

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouched(stickerView: StickerView) {
        // This detaches movableImage's touch handling while a sticker is being edited; the !!
        // throws if it is null.
        activity.movableImage!!.setOnTouchListener(null)
        // Clearing the previous sticker first keeps only one sticker in edit mode.
        if (activity.currentStickerView != null) {
            activity.currentStickerView!!.isInEdit = false
        }
        activity.currentStickerView = stickerView
        activity.currentStickerView?.isInEdit = true
    }

    override fun onTouchUp() {
        FrameEditingActivity.scheduleDelayedWork(activity)
    }

    override fun onSelected(stickerView: StickerView) {

        val from = activity.stickerView?.indexOf(stickerView)
        val end = activity.stickerView?.size?.minus(1)

        // For example, [a, b, c] with a selected becomes [b, c, a]; a sticker that is already last
        // stays in place.
        if (from != end) {
            // move the selected sticker to the end of the list
            val moved = activity.stickerView?.removeAt(from!!) as StickerView
            activity.stickerView?.add(activity.stickerView!!.size, moved)
        }
    }

    override fun onDelete() {
        // This removes this listener's own sticker, both from the list and from the frame.
        activity.stickerView?.remove(sticker)
        activity.mainFrame?.removeView(sticker)
    }

}// end -  StickerActionListener class
