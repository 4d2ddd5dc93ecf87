package com.ralrirex.jaybhimphotoeditorhq

import android.annotation.SuppressLint
import com.ralrirex.jaybhimphotoeditorhq.sticker.StickerListener
import com.ralrirex.jaybhimphotoeditorhq.sticker.StickerView

class StickerActionCallback internal constructor(private val activity: FrameEditingActivity, private val sticker: StickerView) : StickerListener {

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouched(view: StickerView) {

        // This detaches movableImage's touch handling during sticker editing; the !! throws if it
        // is null.
        activity.movableImage!!.setOnTouchListener(null)

        // The previous sticker leaves edit mode first, so at most one sticker is in edit mode.
        if (activity.currentStickerView != null) {
            activity.currentStickerView!!.isInEdit = false
        }

        activity.currentStickerView = view
        activity.currentStickerView?.isInEdit = true
    }

    override fun onDelete() {
        // Only the sticker given at construction is removed, both from the list and from
        // mainFrame.
        activity.stickerView?.remove(sticker)
        activity.mainFrame?.removeView(sticker)
    }

    override fun onTouchUp() {
        FrameEditingActivity.scheduleDelayedWork(activity)
    }

    override fun onSelected(stickerView: StickerView) {
        val from = activity.stickerView?.indexOf(stickerView)
        val end = activity.stickerView?.size?.minus(1)

        // For example, [a, b, c] with a selected becomes [b, c, a]; nothing moves when the sticker
        // is already last.
        if (from != end) {
            // move the selected sticker to the end of the list
            val moved = activity.stickerView?.removeAt(from!!) as StickerView
            activity.stickerView?.add(activity.stickerView!!.size, moved)
        }
    }

}// end - StickerActionCallback class
