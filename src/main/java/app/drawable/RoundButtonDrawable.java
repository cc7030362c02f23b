package app.drawable;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.ColorDrawable;

import androidx.annotation.NonNull;

import java.util.Arrays;

/**
 * Pill-shaped button background: the corner radius is half the height, so the short ends are fully
 * round.
 */
public class RoundButtonDrawable extends ColorDrawable {

    public Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public int color;
    public RectF rect = new RectF();

    public RoundButtonDrawable() {
    }

    public RoundButtonDrawable(int color) {
        super(color);
        this.color = color;
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        // Integer division: an odd height of 41 gives a radius of 20.
        canvas.drawRoundRect(rect, getBounds().height()/2, getBounds().height()/2, paint);
    }

    @Override
    public void onBoundsChange(Rect bounds) {
        rect.set(bounds);
    }

    /**
     * An empty state array restores the base colour. A pressed state keeps only one alpha bit, so
     * an opaque 0xFF alpha becomes 0x10. Any other state restores the base colour.
     */
    @Override
    public boolean setState(@NonNull int[] state) {
        if (state.length==0){
            //默认
            paint.setColor(color);
        }else if (containsState(state, android.R.attr.state_pressed)){
            paint.setColor(color & 0x10ffffff);
        }else {
            paint.setColor(color);
        }
        // Always reports a change, so the drawable is redrawn on every state update.
        return true;
    }

    private static boolean containsState(int[] state, int attr) {
        for (int s : state) {
            if (s == attr) {
                return true;
            }
        }
        return false;
    }
}
