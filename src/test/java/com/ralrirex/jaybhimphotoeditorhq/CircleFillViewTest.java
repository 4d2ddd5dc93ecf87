/*
 * Draws a CircleFillView, built from a hand-made attribute set and laid out at 100 by 100, into a
 * bitmap and samples single pixels. Native graphics mode makes the canvas render real pixels for
 * getPixel.
 */
package com.ralrirex.jaybhimphotoeditorhq;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.AttributeSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** J12: a circle outline filled from the bottom to a percent, styled by its attributes. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CircleFillViewTest {
    private static final int FILL = 0xFFFF0000;
    private static final int STROKE = 0xFF0000FF;

    @Test
    public void attributesStyleTheCircleFilledToThePercent() {
        // The view reads its typed array by index into this array, so the four attributes must
        // stay in this order.
        assertArrayEquals(new int[]{R.attr.circleFillColor, R.attr.circleStrokeColor,
                R.attr.circleStrokeWidth, R.attr.circleFillPercent}, ResourceIds.styleableAttrs);

        Bitmap half = draw("50");
        // At 50% the fill stops mid-height: y 80 is red and y 20 is not. y 4 is expected to fall
        // inside the 4-wide outline at the top. The corner (2, 2) lies outside the circle and
        // stays fully transparent.
        assertEquals(FILL, half.getPixel(50, 80));
        assertNotEquals(FILL, half.getPixel(50, 20));
        assertEquals(STROKE, half.getPixel(50, 4));
        assertEquals(0, half.getPixel(2, 2));
    }

    @Test
    public void percentIsClampedToZeroAndHundred() {
        // A value of 150 is expected to clamp to 100, filling both sample heights.
        Bitmap full = draw("150");
        assertEquals(FILL, full.getPixel(50, 20));
        assertEquals(FILL, full.getPixel(50, 80));

        // A value of -20 clamps to 0, so even y 80 stays unfilled.
        Bitmap empty = draw("-20");
        assertNotEquals(FILL, empty.getPixel(50, 80));
    }

    private static Bitmap draw(String percent) {
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.circleFillColor, "#FF0000")
                .addAttribute(R.attr.circleStrokeColor, "#0000FF")
                .addAttribute(R.attr.circleStrokeWidth, "4")
                .addAttribute(R.attr.circleFillPercent, percent)
                .build();
        CircleFillView view = new CircleFillView(Robolectric.buildActivity(MainActivity.class).get(), attrs);
        view.layout(0, 0, 100, 100);
        Bitmap bitmap = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }
}
