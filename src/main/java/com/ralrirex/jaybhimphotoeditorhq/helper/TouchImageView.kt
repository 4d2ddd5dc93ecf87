/*
 * Zoom and pan change the view's own scaleX, scaleY and translation, not an image matrix. Each
 * event reaches the ScaleGestureDetector first. onTouchEvent then sets whether the parent may
 * intercept, and pans one-finger moves while zoomed.
 */
package com.ralrirex.jaybhimphotoeditorhq.helper

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.widget.ImageView

/**
 * An image view that zooms with a pinch (1x to 4x) and pans while zoomed. Unzoomed, a one-finger
 * swipe is left to the parent, so the pager still turns pages.
 */
class TouchImageView(context: Context, attrs: AttributeSet?) : ImageView(context, attrs) {
    private var lastX = 0f
    private var lastY = 0f
    private val scaleDetector = ScaleGestureDetector(context, object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        override fun onScale(detector: ScaleGestureDetector): Boolean {
            // Compounds on the current scale: at 3.5x a factor of 1.2 gives 4.2, which is clamped
            // to 4.
            val scale = (scaleX * detector.scaleFactor).coerceIn(1f, 4f)
            scaleX = scale
            scaleY = scale
            if (scale == 1f) {
                translationX = 0f
                translationY = 0f
            }
            return true
        }
    })

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        scaleDetector.onTouchEvent(event)
        val zoomed = scaleX > 1f
        parent?.requestDisallowInterceptTouchEvent(zoomed || event.pointerCount > 1)
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                // Raw screen coordinates are used because translating the view moves its own
                // coordinate frame under the finger.
                lastX = event.rawX
                lastY = event.rawY
            }
            MotionEvent.ACTION_MOVE -> if (zoomed && !scaleDetector.isInProgress) {
                translationX += event.rawX - lastX
                translationY += event.rawY - lastY
                lastX = event.rawX
                lastY = event.rawY
            }
        }
        // Returning true from ACTION_DOWN is what keeps the rest of the gesture coming to this
        // view.
        return true
    }
}
