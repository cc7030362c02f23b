/*
 * Draws a byte count as a bold number centred horizontally near the bottom of its bounds, with a
 * smaller unit label at the number's top right. formatSize must run first to fill text and unit.
 * draw then measures the number at the value text size and places the unit relative to it, caching
 * both vertical positions in the public fields on the first draw.
 */
package app.drawable;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.crypto.Dimens;

public class FormattedSizeDrawable extends Drawable {

    public Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public float unitX = 0;
    public float unitY = 0;
    public String unit = "";
    public float textX;
    public float textY;
    public String text = "";

    public FormattedSizeDrawable() {
        paint.setColor(Color.WHITE);
    }

    /**
     * Picks the largest power-of-1024 unit the size reaches and keeps one decimal above bytes:
     * 1536 gives text "1.5" and unit "KB". A size under 1024, negative included, shows as a plain
     * integer. The comma swap keeps a dot decimal in locales where String.format writes a comma.
     */
    public void formatSize(long size) {
        if (size < 1024) {
            text = String.valueOf(size);
            unit = "B";
        } else if (size < 1024 * 1024) {
            float unit24 = (float) size / 1024;
            text = String.format("%.1f", unit24).replace(",", ".");
            unit = "KB";
        } else if (size < 1024 * 1024 * 1024) {
            float unit24 = (float) (size) / (1024 * 1024);
            text = String.format("%.1f", unit24).replace(",", ".");
            unit = "MB";
        } else {
            float unit24 = (float) (size) / (1024 * 1024 * 1024);
            text = String.format("%.1f", unit24).replace(",", ".");
            unit = "GB";
        }
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        canvas.save();
        paint.setTextSize(Dimens.valueTextSize);
        paint.setFakeBoldText(true);
        float textLen = paint.measureText(text);
        // Centres the number horizontally: with a width of 200 and a 60-pixel number, textX is 70.
        textX = (getBounds().width() - textLen) / 2;
        if (textY == 0) {
            textY = getBounds().height() - Dimens.valueBottomOffset;
        }
        canvas.drawText(text, textX, textY, paint);
        // ascent is negative, so this lifts the unit's baseline to the top of the number. It must
        // be read before the text size switches to the unit size.
        if (unitY == 0) {
            unitY = textY + paint.ascent();
        }
        paint.setTextSize(Dimens.unitTextSize);
        paint.setFakeBoldText(false);
        unitX = textX + textLen - Dimens.unitOffset;
        canvas.drawText(unit, unitX, unitY, paint);
        canvas.restore();
    }

    @Override
    public void setAlpha(int alpha) {

    }

    @Override
    public void setColorFilter(@Nullable ColorFilter colorFilter) {

    }

    @Override
    public int getOpacity() {
        return PixelFormat.UNKNOWN;
    }

    @Override
    public int getIntrinsicHeight() {
        return getBounds().height();
    }

    @Override
    public int getIntrinsicWidth() {
        return getBounds().width();
    }

    @Override
    public void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);

    }
}
