package app.drawable;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Locale;

import app.crypto.ScreenHelper;
import net.playmods.R;

/**
 * A game's score as a star followed by the number ("★ 4.5"), centred in the height of its bounds
 * (GameInfoLayout draws it after its text).
 */
public class StarDrawable extends Drawable {

    public Drawable star;
    public int starSize;
    public Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public String text = "";

    /**
     * @param starSizeDp size of the star in dp
     * @param textSizeSp size of the score in sp
     */
    public StarDrawable(Context context, int starSizeDp, int textSizeSp) {
        star = context.getResources().getDrawable(R.drawable.icon_star_big).mutate();
        starSize = ScreenHelper.getInstance().dp2px(starSizeDp);
        paint.setTextSize(ScreenHelper.getInstance().sp2px(textSizeSp));
        paint.setColor(Color.GRAY);
    }

    /**
     * A white star and score, for dark backgrounds.
     */
    public void setWhiteStar(boolean white) {
        if (white) {
            star.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);
            paint.setColor(Color.WHITE);
        }
    }

    public void setScore(float score) {
        text = String.format(Locale.ENGLISH, "%.1f", score);
        invalidateSelf();
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        int left = getBounds().left + starSize / 2;
        int top = getBounds().top + (getBounds().height() - starSize) / 2;
        star.setBounds(left, top, left + starSize, top + starSize);
        star.draw(canvas);
        float baseline = getBounds().exactCenterY() - (paint.ascent() + paint.descent()) / 2;
        canvas.drawText(text, left + starSize * 3 / 2f, baseline, paint);
    }

    @Override
    public void setAlpha(int alpha) {
    }

    @Override
    public void setColorFilter(@Nullable ColorFilter colorFilter) {
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
