/*
 * Custom view that draws a circle outline over a filled segment whose height follows a percentage
 * read from XML attributes and clamped to 0 to 100. onSizeChanged derives the center, radius,
 * bounding square and fill path from the view size, and onDraw only paints what it built, so
 * nothing is filled before the view has been sized.
 */
package com.ralrirex.jaybhimphotoeditorhq;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class CircleFillView extends View {
    private PointF center = new PointF();
    private RectF bounds = new RectF();
    private Path path = new Path();
    private Paint strokePaint = new Paint();
    private Paint fillPaint = new Paint();
    private int fillColor;
    private int strokeColor;
    private float strokeWidth;
    /**
     * Half the smaller side minus the stroke width truncated to int, so the outline fits inside
     * the view.
     */
    private int radius;
    private int fillPercent;

    public CircleFillView(Context context) {
        this(context, null);
    }

    public CircleFillView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, ResourceIds.styleableAttrs, 0, 0);

        // The finally block recycles the TypedArray even if a read throws.
        try {
            this.fillColor = typedArray.getColor(0, Color.WHITE);
            this.strokeColor = typedArray.getColor(1, Color.BLACK);
            this.strokeWidth = typedArray.getFloat(2, 1.0F);
            this.fillPercent = typedArray.getInteger(3, 0);
            this.fillPercent = Math.min(100, Math.max(0, this.fillPercent));
        } finally {
            typedArray.recycle();
        }

        this.fillPaint.setColor(this.fillColor);
        this.strokePaint.setColor(this.strokeColor);
        this.strokePaint.setStrokeWidth(this.strokeWidth);
        this.strokePaint.setStyle(Paint.Style.STROKE);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Fill first, then the outline, so the stroke is drawn on top of the fill's edge.
        canvas.drawPath(this.path, this.fillPaint);
        canvas.drawCircle(this.center.x, this.center.y, (float)this.radius, this.strokePaint);
    }

    @Override
    protected void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        super.onSizeChanged(width, height, oldWidth, oldHeight);
        this.center.x = this.getWidth() / 2;
        this.center.y = this.getHeight() / 2;
        this.radius = Math.min(this.getWidth(), this.getHeight()) / 2 - (int)this.strokeWidth;
        this.bounds.set(this.center.x - (float)this.radius, this.center.y - (float)this.radius, this.center.x + (float)this.radius, this.center.y + (float)this.radius);
        // Fill level: y coordinate of the horizontal chord, then the arc angle it cuts off
        float levelY = this.center.y + (float)this.radius - (float)(this.radius * 2 * this.fillPercent / 100 - 1);
        // Example with radius 100 and fillPercent 50: integer math gives 200*50/100 - 1 = 99, so
        // levelY is center.y + 1, chordX is about center.x - 99.995 and the angle is atan(0.01),
        // about 0.57 degrees.
        float chordX = this.center.x - (float)Math.sqrt(Math.pow((double)this.radius, 2.0D) - Math.pow((double)(levelY - this.center.y), 2.0D));
        float angle = (float)Math.toDegrees(Math.atan((double)((this.center.y - levelY) / (chordX - this.center.x))));
        // rewind drops the previous size's shape so arcs do not pile up across resizes.
        this.path.rewind();
        // For that example the arc starts at 179.43 degrees and sweeps -178.85, which in Android's
        // clockwise-from-three-o'clock angles passes through 90, the bottom; close() then adds the
        // chord, so the filled part lies below the level line.
        this.path.addArc(this.bounds, 180.0F - angle, 2.0F * angle - 180.0F);
        this.path.close();
    }
}
