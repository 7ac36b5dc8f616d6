/*
 * Draws a filled, anti-aliased circle of diameter size, centred in its bounds, but only while
 * checked. The host view's drawable state updates checked through onStateChange, which redraws
 * only when the value actually flips. The intrinsic width and height both equal size.
 */
package com.cyvarel.reminder.views;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

/**
 * A WeekButton background: a circle of size px in color, drawn while its view is checked.
 */
public class CheckableDrawable extends Drawable {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int size;
    private boolean checked;

    public CheckableDrawable(int color, boolean checked, int size) {
        paint.setColor(color);
        this.checked = checked;
        this.size = size;
    }

    @Override
    public void draw(Canvas canvas) {
        if (checked) {
            // The radius is half of size, so with size 40 and 40-pixel bounds the circle is 20
            // across from the centre and touches every edge.
            canvas.drawCircle(getBounds().exactCenterX(), getBounds().exactCenterY(), size / 2f, paint);
        }
    }

    /**
     * Returning true makes the view pass its state to onStateChange; otherwise the circle would
     * never follow the checked state.
     */
    @Override
    public boolean isStateful() {
        return true;
    }

    @Override
    protected boolean onStateChange(int[] state) {
        boolean nowChecked = false;
        for (int s : state) {
            if (s == android.R.attr.state_checked) {
                nowChecked = true;
            }
        }
        // Returning false when nothing changed tells the framework that no redraw is needed.
        if (nowChecked == checked) {
            return false;
        }
        checked = nowChecked;
        invalidateSelf();
        return true;
    }

    @Override
    public int getIntrinsicWidth() {
        return size;
    }

    @Override
    public int getIntrinsicHeight() {
        return size;
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        // Translucent because everything outside the circle, or the whole area while unchecked, is
        // left transparent.
        return PixelFormat.TRANSLUCENT;
    }
}
