/*
 * Draws one bitmap through a shared Matrix and lets touches move, rotate, scale or mirror it, or
 * ask for its deletion. setImageBitmap or setImageResource must come first: setBitmap sets the
 * scale limits, loads the handle icons and places the sticker. onDraw maps the bitmap's corners
 * through the matrix, draws the border and icons there and stores the handle rects, so
 * onTouchEvent hit-tests against the last drawn frame. ACTION_DOWN picks one gesture mode,
 * ACTION_MOVE applies it as post-transforms on the matrix, and the listener hears of delete taps,
 * topRect taps, consumed events and touch end.
 */
package com.ralrirex.jaybhimphotoeditorhq.sticker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.MotionEvent;
import android.widget.ImageView;

import com.ralrirex.jaybhimphotoeditorhq.R;

public final class StickerView extends ImageView {
    /**
     * Handle icons, decoded from resources again on every setBitmap call.
     */
    private Bitmap topIcon;
    private Bitmap deleteIcon;
    private Bitmap flipIcon;
    private Bitmap resizeIcon;
    /**
     * Pivot for rotating and pinch scaling, set by updateCenter on a resize-handle down or a
     * two-finger start.
     */
    private PointF center = new PointF();
    /**
     * Half the bitmap's unscaled diagonal; distanceTo divided by it approximates the current scale
     * while rotating from the resize handle.
     */
    private double halfDiagonal;
    /**
     * Angle in degrees from the transformed top-left corner to the finger at the previous rotate
     * step.
     */
    private float startAngle;
    /**
     * Previous finger position while dragging; each move translates by the change from it.
     */
    private float lastTouchX;
    private float lastTouchY;
    /**
     * Finger distance from center at the last applied rotate step; the next step scales by the
     * ratio to it.
     */
    private float startDistance;
    /**
     * Two-finger spacing at the last applied pinch step.
     */
    private float initialSpacing;
    /**
     * ACTION_MOVE serves one of these modes, checked in the order multiTouch, isRotating,
     * isTranslating.
     */
    private boolean multiTouch = false;
    private boolean isRotating = false;
    private boolean isTranslating;
    private Bitmap stickerBitmap;
    /**
     * Bitmap-to-view transform; every gesture post-multiplies onto it and only setBitmap resets
     * it.
     */
    private Matrix matrix = new Matrix();
    private boolean inEdit = true;
    /**
     * Handle sizes in pixels, 70% of each icon's own size, set in setBitmap.
     */
    private int deleteWidth;
    private int deleteHeight;
    private int resizeWidth;
    private int resizeHeight;
    private int flipWidth;
    private int flipHeight;
    private int topWidth;
    private int topHeight;
    /**
     * Scale limits relative to the bitmap's own size; setBitmap replaces these defaults.
     */
    private float minScale = 0.5f;
    private float maxScale = 1.2f;
    /**
     * Bitmap width before scaling; the pinch step divides the drawn width by it to get the current
     * scale.
     */
    private float originalWidth = 0.0f;
    private boolean flipped = false;
    private StickerListener listener;
    /**
     * Handle hit areas in view coordinates, rewritten by every onDraw.
     */
    private Rect deleteRect = new Rect();
    private Rect resizeRect = new Rect();
    private Rect flipRect = new Rect();
    private Rect topRect = new Rect();
    private Paint strokePaint = new Paint();
    /**
     * Screen width in pixels; it sets the scale limits and both axes of the starting position.
     */
    private int screenWidth;
    private DisplayMetrics displayMetrics;

    public StickerView(Context context) {
        super(context);
        this.strokePaint.setColor(getResources().getColor(R.color.colorAccent));
        this.strokePaint.setAntiAlias(true);
        this.strokePaint.setDither(true);
        this.strokePaint.setStyle(Paint.Style.STROKE);
        this.strokePaint.setStrokeWidth(2.0f);
        this.displayMetrics = getResources().getDisplayMetrics();
        this.screenWidth = this.displayMetrics.widthPixels;
    }

    /**
     * Starts the sticker over: resets the matrix, derives the scale limits from the bitmap's
     * longer side, decodes the handle icons and sets the starting transform. A null bitmap throws
     * NullPointerException at the first getWidth call.
     */
    private void setBitmap(Bitmap bitmap) {
        this.matrix.reset();
        this.stickerBitmap = bitmap;
        this.halfDiagonal = Math.hypot((double) this.stickerBitmap.getWidth(), (double)
                this.stickerBitmap.getHeight()) / 2.0d;
        // Wide or square bitmaps are limited by width, taller ones by height. minScale shrinks the
        // longer side to an eighth of the screen width, or is 1 if it is already smaller; maxScale
        // grows it to the screen width, or is 1 if it is already wider. With a 1080 px screen and
        // a 540 px wide bitmap, i / 8 is 135, so minScale is 0.25 and maxScale is 2.
        if (this.stickerBitmap.getWidth() >= this.stickerBitmap.getHeight()) {
            int i = this.screenWidth;
            if (((float) this.stickerBitmap.getWidth()) < ((float) (i / 8)) * 1.0f) {
                this.minScale = 1.0f;
            } else {
                this.minScale = ((((float) (i / 8)) * 1.0f) / ((float) this.stickerBitmap.getWidth()));
            }
            if (((float) this.stickerBitmap.getWidth()) > ((float) this.screenWidth) * 1.0f) {
                this.maxScale = 1.0f;
            } else {
                this.maxScale = (((float) this.screenWidth) * 1.0f) / ((float) this.stickerBitmap.getWidth());
            }
        } else {
            int i2 = this.screenWidth;
            if (((float) this.stickerBitmap.getHeight()) < ((float) (i2 / 8)) * 1.0f) {
                this.minScale = 1.0f;
            } else {
                this.minScale = ((((float) (i2 / 8)) * 1.0f) / ((float) this.stickerBitmap.getHeight()));
            }
            if (((float) this.stickerBitmap.getHeight()) > ((float) this.screenWidth) * 1.0f) {
                this.maxScale = 1.0f;
            } else {
                this.maxScale = (((float) this.screenWidth) * 1.0f) / ((float) this.stickerBitmap.getHeight());
            }
        }
        this.topIcon = BitmapFactory.decodeResource(getResources(), R.mipmap.top);
        this.deleteIcon = BitmapFactory.decodeResource(getResources(), R.mipmap.delete);
        this.flipIcon = BitmapFactory.decodeResource(getResources(), R.mipmap.flip);
        this.resizeIcon = BitmapFactory.decodeResource(getResources(), R.mipmap.resize);
        // The (int) cast truncates, so a 45 px icon gives a 31 px handle.
        this.deleteWidth = (int) (((float) this.deleteIcon.getWidth()) * 0.7f);
        this.deleteHeight = (int) (((float) this.deleteIcon.getHeight()) * 0.7f);
        this.resizeWidth = (int) (((float) this.resizeIcon.getWidth()) * 0.7f);
        this.resizeHeight = (int) (((float) this.resizeIcon.getHeight()) * 0.7f);
        this.flipWidth = (int) (((float) this.flipIcon.getWidth()) * 0.7f);
        this.flipHeight = (int) (((float) this.flipIcon.getHeight()) * 0.7f);
        this.topWidth = (int) (((float) this.topIcon.getWidth()) * 0.7f);
        this.topHeight = (int) (((float) this.topIcon.getHeight()) * 0.7f);
        int width = this.stickerBitmap.getWidth();
        int height = this.stickerBitmap.getHeight();
        this.originalWidth = (float) width;
        // Starts midway between the limits; in the example above (0.25 + 2) / 2 = 1.125.
        float f = (this.minScale + this.maxScale) / 2.0f;
        // Scaling about the bitmap's own centre keeps that centre at (width / 2, height / 2), so
        // the translate then moves it to (screenWidth / 2, screenWidth / 2); both axes use the
        // screen width.
        this.matrix.postScale(f, f, (float) (width / 2), (float) (height / 2));
        this.matrix.postTranslate((float) ((this.screenWidth / 2) - (width / 2)), (float) ((this
                .screenWidth / 2) - (height / 2)));
        invalidate();
    }

    /**
     * Hit test for the resize handle with a 20 px margin on every side, using the first pointer
     * only; bounds are inclusive.
     */
    private boolean isInResizeArea(MotionEvent motionEvent) {
        int left = this.resizeRect.left - 20;
        int top = this.resizeRect.top - 20;
        int right = this.resizeRect.right + 20;
        int bottom = 20 + this.resizeRect.bottom;
        return motionEvent.getX(0) >= ((float) left) && motionEvent.getX(0) <= ((float) right) &&
                motionEvent.getY(0) >= ((float) top) && motionEvent.getY(0) <= ((float) bottom);
    }

    /**
     * Inclusive bounds test of the first pointer against rect, with no margin.
     */
    private static boolean isInsideRect(MotionEvent motionEvent, Rect rect) {
        int left = rect.left;
        int right = rect.right;
        int top = rect.top;
        int bottom = rect.bottom;
        return motionEvent.getX(0) >= ((float) left) && motionEvent.getX(0) <= ((float) right) &&
                motionEvent.getY(0) >= ((float) top) && motionEvent.getY(0) <= ((float) bottom);
    }

    // Center is the midpoint between the bitmap's top-left corner and the touch point.
    private void updateCenter(MotionEvent motionEvent) {
        float[] fArr = new float[9];
        this.matrix.getValues(fArr);
        // fArr[2] and fArr[5] are the translation terms, which is where the bitmap's (0, 0) corner
        // lands.
        float f = (fArr[0] * 0.0f) + (fArr[1] * 0.0f) + fArr[2];
        float f2 = fArr[5] + ((fArr[3] * 0.0f) + (fArr[4] * 0.0f));
        this.center.set((f + motionEvent.getX(0)) / 2.0f, (f2 + motionEvent.getY(0)) / 2.0f);
    }

    /**
     * Returns the angle in degrees, from -180 to 180 as atan2 gives it, of the first pointer seen
     * from the transformed top-left corner rather than from center.
     */
    private float angleTo(MotionEvent motionEvent) {
        float[] fArr = new float[9];
        this.matrix.getValues(fArr);
        float f = (fArr[0] * 0.0f) + (fArr[1] * 0.0f) + fArr[2];
        float f2 = fArr[5] + ((fArr[3] * 0.0f) + (fArr[4] * 0.0f));
        return (float) Math.toDegrees(Math.atan2((double) (motionEvent.getY(0) - f2),
                (double) (motionEvent.getX(0) - f)));
    }

    /**
     * Distance of the first pointer from center; rotate steps divide it by startDistance and by
     * halfDiagonal.
     */
    private float distanceTo(MotionEvent motionEvent) {
        return (float) Math.hypot((double) (motionEvent.getX(0) - this.center.x), (double)
                (motionEvent.getY(0) - this.center.y));
    }

    /**
     * Distance between the first two pointers, or 0 unless exactly two are down, so a third finger
     * reads as no pinch.
     */
    private static float getPinchSpacing(MotionEvent motionEvent) {
        if (motionEvent.getPointerCount() == 2) {
            float x = motionEvent.getX(0) - motionEvent.getX(1);
            float y = motionEvent.getY(0) - motionEvent.getY(1);
            return (float) Math.sqrt((double) ((x * x) + (y * y)));
        }
        return 0.0f;
    }

    /**
     * Every call site checks for null, so passing null silences all callbacks.
     */
    public final void setListener(StickerListener stickerListener) {
        this.listener = stickerListener;
    }

    /**
     * Only hides the border and handles. onDraw still updates the handle rects; of the hidden
     * handles, only delete stops taking touches.
     */
    public final void setInEdit(boolean state) {
        Log.e("StickerView", "setInEdit: " + state);
        this.inEdit = state;
        invalidate();
    }

    @Override
    protected final void onDraw(Canvas canvas) {
        // Until a bitmap is set nothing is drawn and the handle rects stay empty.
        if (this.stickerBitmap != null) {
            float[] fArr = new float[9];
            // Each corner below is the matrix applied to (x, y): x' = fArr[0]*x + fArr[1]*y +
            // fArr[2] and y' = fArr[3]*x + fArr[4]*y + fArr[5].
            this.matrix.getValues(fArr);
            // Corners of the transformed bitmap: top-left, top-right, bottom-left, bottom-right.
            float f = (0.0f * fArr[0]) + (0.0f * fArr[1]) + fArr[2];
            float f2 = (0.0f * fArr[3]) + (0.0f * fArr[4]) + fArr[5];
            float f3 = (fArr[0] * ((float) this.stickerBitmap.getWidth())) + (0.0f * fArr[1]) + fArr[2];
            float f4 = (fArr[3] * ((float) this.stickerBitmap.getWidth())) + (0.0f * fArr[4]) + fArr[5];
            float f5 = (0.0f * fArr[0]) + (fArr[1] * ((float) this.stickerBitmap.getHeight())) + fArr[2];
            float f6 = (0.0f * fArr[3]) + (fArr[4] * ((float) this.stickerBitmap.getHeight())) + fArr[5];
            float f7 = (fArr[0] * ((float) this.stickerBitmap.getWidth())) + (fArr[1] * ((float) this.stickerBitmap.getHeight())) + fArr[2];
            float f8 = (fArr[3] * ((float) this.stickerBitmap.getWidth())) + (fArr[4] * ((float) this.stickerBitmap.getHeight())) + fArr[5];
            canvas.save();
            canvas.drawBitmap(this.stickerBitmap, this.matrix, null);
            // Each handle rect is centred on a corner: delete on top-right, resize on
            // bottom-right, topRect on top-left and flipRect on bottom-left.
            this.deleteRect.left = (int) (f3 - ((float) (this.deleteWidth / 2)));
            this.deleteRect.right = (int) (f3 + ((float) (this.deleteWidth / 2)));
            this.deleteRect.top = (int) (f4 - ((float) (this.deleteHeight / 2)));
            this.deleteRect.bottom = (int) (f4 + ((float) (this.deleteHeight / 2)));
            this.resizeRect.left = (int) (f7 - ((float) (this.resizeWidth / 2)));
            this.resizeRect.right = (int) (f7 + ((float) (this.resizeWidth / 2)));
            this.resizeRect.top = (int) (f8 - ((float) (this.resizeHeight / 2)));
            this.resizeRect.bottom = (int) (f8 + ((float) (this.resizeHeight / 2)));
            // topRect is sized from the flip icon's dimensions, and flipRect below from the top
            // icon's.
            this.topRect.left = (int) (f - ((float) (this.flipWidth / 2)));
            this.topRect.right = (int) (f + ((float) (this.flipWidth / 2)));
            this.topRect.top = (int) (f2 - ((float) (this.flipHeight / 2)));
            this.topRect.bottom = (int) (f2 + ((float) (this.flipHeight / 2)));
            this.flipRect.left = (int) (f5 - ((float) (this.topWidth / 2)));
            this.flipRect.right = (int) (f5 + ((float) (this.topWidth / 2)));
            this.flipRect.top = (int) (f6 - ((float) (this.topHeight / 2)));
            this.flipRect.bottom = (int) (f6 + ((float) (this.topHeight / 2)));
            if (this.inEdit) {
                // Border edges in order: top, right, bottom, left.
                canvas.drawLine(f, f2, f3, f4, this.strokePaint);
                canvas.drawLine(f3, f4, f7, f8, this.strokePaint);
                canvas.drawLine(f5, f6, f7, f8, this.strokePaint);
                canvas.drawLine(f5, f6, f, f2, this.strokePaint);
                canvas.drawBitmap(this.deleteIcon, null, this.deleteRect, null);
                canvas.drawBitmap(this.resizeIcon, null, this.resizeRect, null);
                canvas.drawBitmap(this.flipIcon, null, this.flipRect, null);
                canvas.drawBitmap(this.topIcon, null, this.topRect, null);
            }
            canvas.restore();
        }
    }

    /**
     * Only a down outside the sticker and its handles returns false, which lets the gesture pass to
     * views below.
     */
    @Override
    public final boolean onTouchEvent(MotionEvent motionEvent) {
        // Return value: true consumes the event and also triggers listener.onTouched at the end.
        boolean z;
        switch (motionEvent.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Handles are checked in this order, so where they overlap, delete (in edit mode
                // only) wins, then resize, flip and topRect.
                if (this.inEdit && isInsideRect(motionEvent, this.deleteRect)) {
                    // The view does not remove itself; it only reports the tap and consumes it.
                    if (this.listener != null) {
                        this.listener.onDelete();
                    }
                    z = true;
                } else if (isInResizeArea(motionEvent)) {
                    // Rotating and scaling both come from dragging this handle. startDistance must
                    // be measured after updateCenter, because it is the distance from the new
                    // center.
                    this.isRotating = true;
                    this.startAngle = angleTo(motionEvent);
                    updateCenter(motionEvent);
                    this.startDistance = distanceTo(motionEvent);
                    z = true;
                } else if (isInsideRect(motionEvent, this.flipRect)) {
                    PointF pointF = new PointF();
                    float[] fArr = new float[9];
                    this.matrix.getValues(fArr);
                    float f = (0.0f * fArr[0]) + (0.0f * fArr[1]) + fArr[2];
                    float f2 = (0.0f * fArr[3]) + (0.0f * fArr[4]) + fArr[5];
                    // f3 and f4 map the bottom-right corner; f4 leaves out the y translation,
                    // which the next line adds back, so pointF is the midpoint of the top-left and
                    // bottom-right corners, the sticker's centre.
                    float f3 = (fArr[0] * this.stickerBitmap.getWidth()) + (fArr[1] * this.stickerBitmap.getHeight()) + fArr[2];
                    float f4 = (fArr[3] * this.stickerBitmap.getWidth()) + (fArr[4] * this.stickerBitmap.getHeight());
                    pointF.set((f + f3) / 2.0f, (fArr[5] + f4 + f2) / 2.0f);
                    // Mirrors left-right about a vertical screen line through that centre, so the
                    // sticker stays in place; the centre lies on that line, so a second tap
                    // mirrors back to the previous transform.
                    this.matrix.postScale(-1.0f, 1.0f, pointF.x, pointF.y);
                    this.flipped = !this.flipped;
                    invalidate();
                    z = true;
                } else if (isInsideRect(motionEvent, this.topRect)) {
                    // bringToFront reorders this view among its parent's children so it draws
                    // above its siblings.
                    bringToFront();
                    if (this.listener != null) {
                        this.listener.onSelected(this);
                    }
                    z = true;
                } else {
                    float[] fArr2 = new float[9];
                    this.matrix.getValues(fArr2);
                    float f = (0.0f * fArr2[0]) + (0.0f * fArr2[1]) + fArr2[2];
                    float f2 = (0.0f * fArr2[3]) + (0.0f * fArr2[4]) + fArr2[5];
                    float f3 = (fArr2[0] * this.stickerBitmap.getWidth()) + (0.0f * fArr2[1]) + fArr2[2];
                    float f4 = (fArr2[3] * this.stickerBitmap.getWidth()) + (0.0f * fArr2[4]) + fArr2[5];
                    float f5 = (0.0f * fArr2[0]) + (fArr2[1] * this.stickerBitmap.getHeight()) + fArr2[2];
                    float f6 = (0.0f * fArr2[3]) + (fArr2[4] * this.stickerBitmap.getHeight()) + fArr2[5];
                    float f7 = (fArr2[0] * this.stickerBitmap.getWidth()) + (fArr2[1] * this.stickerBitmap.getHeight()) + fArr2[2];
                    float f8 = fArr2[5] + ((fArr2[3] * this.stickerBitmap.getWidth()) + (fArr2[4] * this.stickerBitmap.getHeight()));
                    // Corners in order around the edge, top-left, top-right, bottom-right,
                    // bottom-left, so neighbouring indices share a side.
                    float[] fArr3 = new float[4];
                    float[] fArr4 = new float[4];
                    fArr3[0] = f;
                    fArr3[1] = f3;
                    fArr3[2] = f7;
                    fArr3[3] = f5;
                    fArr4[0] = f2;
                    fArr4[1] = f4;
                    fArr4[2] = f8;
                    fArr4[3] = f6;
                    float x = motionEvent.getX(0);
                    float y = motionEvent.getY(0);
                    // hypot to hypot4 are the top, right, bottom and left side lengths; hypot5 to
                    // hypot8 are the touch's distances to each corner.
                    double hypot = Math.hypot((double) (fArr3[0] - fArr3[1]), (double) (fArr4[0] - fArr4[1]));
                    double hypot2 = Math.hypot((double) (fArr3[1] - fArr3[2]), (double) (fArr4[1] - fArr4[2]));
                    double hypot3 = Math.hypot((double) (fArr3[3] - fArr3[2]), (double) (fArr4[3] - fArr4[2]));
                    double hypot4 = Math.hypot((double) (fArr3[0] - fArr3[3]), (double) (fArr4[0] - fArr4[3]));
                    double hypot5 = Math.hypot((double) (x - fArr3[0]), (double) (y - fArr4[0]));
                    double hypot6 = Math.hypot((double) (x - fArr3[1]), (double) (y - fArr4[1]));
                    double hypot7 = Math.hypot((double) (x - fArr3[2]), (double) (y - fArr4[2]));
                    double hypot8 = Math.hypot((double) (x - fArr3[3]), (double) (y - fArr4[3]));
                    // Semi-perimeters of the triangles the touch forms with each side.
                    double d = (hypot + hypot5 + hypot6) / 2.0d;
                    double d2 = (hypot2 + hypot6 + hypot7) / 2.0d;
                    double d3 = (hypot3 + hypot7 + hypot8) / 2.0d;
                    double d4 = (hypot4 + hypot8 + hypot5) / 2.0d;
                    // Heron's formula: the touch is inside when the four triangles add up to the sticker's area.
                    double sqrt = Math.sqrt((d - hypot) * d * (d - hypot5) * (d - hypot6))
                            + Math.sqrt((d2 - hypot2) * d2 * (d2 - hypot6) * (d2 - hypot7))
                            + Math.sqrt((d3 - hypot3) * d3 * (d3 - hypot7) * (d3 - hypot8));
                    // hypot * hypot2 is the sticker's area. For a 100 x 50 sticker touched at its
                    // centre, the long-side triangles are 100 * 25 / 2 = 1250 each and the
                    // short-side ones 50 * 50 / 2 = 1250 each, totalling 5000, so the touch counts
                    // as inside; outside points give a larger sum. The tolerance is a fixed 0.5
                    // square pixels whatever the sticker's size.
                    if (Math.abs(hypot * hypot2
                            - (Math.sqrt((d4 - hypot8) * ((d4 - hypot4) * d4) * (d4 - hypot5)) + sqrt)) < 0.5d) {
                        // lastTouch is the baseline for the first move's delta.
                        this.isTranslating = true;
                        this.lastTouchX = motionEvent.getX(0);
                        this.lastTouchY = motionEvent.getY(0);
                        z = true;
                    } else {
                        // Returning false on a down means this view receives no further events of
                        // this gesture.
                        z = false;
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                Log.e("StickerView", "onTouchEvent: ACTION_UP Called");
                // onTouchUp fires on every UP or CANCEL that reaches this view, whatever mode was
                // active.
                if (this.listener != null) {
                    this.listener.onTouchUp();
                }
                // With all modes cleared, the next gesture needs a new ACTION_DOWN to choose one.
                this.isRotating = false;
                this.isTranslating = false;
                this.multiTouch = false;
                z = true;
                break;
            case MotionEvent.ACTION_MOVE:
                if (this.multiTouch) {
                    float pinchSpacing = getPinchSpacing(motionEvent);
                    // The spacing change since the last applied step, and spacing under 20 px gives
                    // 1. With initialSpacing 200 and spacing 300 the factor is 1.5. initialSpacing
                    // is then rebased, so fingers held still scale no further.
                    float f = pinchSpacing != 0.0f && !(pinchSpacing < 20.0f) ? pinchSpacing / this.initialSpacing : 1.0f;
                    // Approximate scale after this step: the horizontal distance between the
                    // bottom-left and bottom-right handle rects as last drawn, times f, over the
                    // unscaled width. With originalWidth 400, a 200 px span and f 0.9 it is 180 /
                    // 400 = 0.45. The distance is horizontal only, so near 90 degrees of rotation
                    // it approaches 0 and shrinking is refused.
                    float abs2 = (((float) Math.abs(this.flipRect.left - this.resizeRect.left)) * f) / this.originalWidth;
                    // A step pushing further past a limit is cancelled and initialSpacing is kept,
                    // so the fingers must come back past their old spacing before scaling resumes.
                    if (abs2 <= this.minScale && f < 1.0f || abs2 >= this.maxScale && f > 1.0f) {
                        f = 1.0f;
                    } else {
                        this.startDistance = distanceTo(motionEvent);
                        if (f != 1.0f) {
                            this.initialSpacing = pinchSpacing;
                        }
                    }
                    // center lies midway between the top-left corner and the first finger, not
                    // between the two fingers.
                    this.matrix.postScale(f, f, this.center.x, this.center.y);
                    invalidate();
                    z = true;
                } else if (this.isRotating) {
                    // center lies midway between the top-left corner and the finger, so the corner
                    // sits on the circle about center through the finger; for a finger moving
                    // along that circle, the angle change seen from the corner is half the change
                    // seen from center, hence the factor 2. When the angle wraps past ±180 the 360
                    // degree jump doubles to 720, two whole turns, so nothing visibly jumps.
                    this.matrix.postRotate((angleTo(motionEvent) - this.startAngle) * 2.0f, this.center.x, this.center.y);
                    // Re-measured after the rotation so the next step applies only new movement.
                    this.startAngle = angleTo(motionEvent);
                    // Scale factor since the last applied step. distanceTo / halfDiagonal
                    // approximates the absolute scale, because a down on the bottom-right handle
                    // puts the finger about half the drawn diagonal from center; with halfDiagonal
                    // 250 and the finger 150 px from center it reads 0.6.
                    float distanceTo = distanceTo(motionEvent) / this.startDistance;
                    if (distanceTo(motionEvent) / this.halfDiagonal <= this.minScale && distanceTo < 1.0f
                            || distanceTo(motionEvent) / this.halfDiagonal >= this.maxScale && distanceTo > 1.0f) {
                        distanceTo = 1.0f;
                        // At a limit the scale is held, and once the finger leaves the enlarged
                        // resize area rotating stops for the rest of this gesture.
                        if (!isInResizeArea(motionEvent)) {
                            this.isRotating = false;
                        }
                    } else {
                        this.startDistance = distanceTo(motionEvent);
                    }
                    this.matrix.postScale(distanceTo, distanceTo, this.center.x, this.center.y);
                    invalidate();
                    z = true;
                } else if (this.isTranslating) {
                    float x2 = motionEvent.getX(0);
                    float y2 = motionEvent.getY(0);
                    // Moves by the finger's change since the previous move event.
                    this.matrix.postTranslate(x2 - this.lastTouchX, y2 - this.lastTouchY);
                    this.lastTouchX = x2;
                    this.lastTouchY = y2;
                    invalidate();
                    z = true;
                } else {
                    // Moves with no active mode are still consumed.
                    z = true;
                }
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                // Two fingers more than 20 px apart start a pinch; closer fingers, or three or
                // more (spacing 0), leave no mode active until the next down.
                if (getPinchSpacing(motionEvent) > 20.0f) {
                    this.initialSpacing = getPinchSpacing(motionEvent);
                    this.multiTouch = true;
                    updateCenter(motionEvent);
                } else {
                    this.multiTouch = false;
                }
                // Any extra finger ends rotating or dragging, even when no pinch starts.
                this.isTranslating = false;
                this.isRotating = false;
                z = true;
                break;
            default:
                // ACTION_POINTER_UP lands here, so multiTouch stays set after one finger lifts;
                // the remaining finger then reads spacing 0 and factor 1, and neither scales nor
                // drags until all fingers lift.
                z = true;
                break;
        }
        // onTouched follows every consumed event, including the delete tap and every move.
        if (z && this.listener != null) {
            this.listener.onTouched(this);
        }
        return z;
    }

    @Override
    public final void setImageBitmap(Bitmap bitmap) {
        // Does not call super, so ImageView holds no drawable; only onDraw's own drawing shows the
        // bitmap.
        setBitmap(bitmap);
    }

    @Override
    public final void setImageResource(int i) {
        // Takes the same path as setImageBitmap with the decoded resource.
        setBitmap(BitmapFactory.decodeResource(getResources(), i));
    }
}
