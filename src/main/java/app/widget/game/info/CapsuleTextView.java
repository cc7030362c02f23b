/*
 * A text view that draws two filled rounded capsules, one on each side of the centred text, each
 * set off from the text by gap. onLayout fixes the capsules' shared vertical span, and onDraw sets
 * the horizontal span for each side before drawing. Both capsules reuse the same RectF.
 */
package app.widget.game.info;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import app.crypto.Dimens;

import net.playmods.R;

public class CapsuleTextView extends AppCompatTextView {

    public Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public RectF rect = new RectF();

    public float gap = 0;
    public float pillWidth = 0;
    public float pillHeight = 0;


    public CapsuleTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(getResources().getColor(R.color.color_yellow));
        // The gap reuses the capsule height value, so the space between the text and each capsule
        // equals the capsule's height.
        gap = Dimens.capsuleHeight;
        pillWidth = Dimens.capsuleWidth;
        pillHeight = Dimens.capsuleHeight;
    }

    @Override
    public void onDraw(Canvas canvas) {
        canvas.save();

        // One capsule on each side of the centered text
        float left = (getWidth() - getPaint().measureText(getText().toString())) / 2 - gap - pillWidth;
        rect.left = left;
        rect.right = rect.left + pillWidth;

        // The corner radii come from the rect height set in onLayout, so this drawing relies on a
        // prior layout pass.
        canvas.drawRoundRect(rect, rect.height(), rect.height(), paint);
        // The right capsule starts gap pixels after the text ends. With the same numbers, it spans
        // 156 to 168.
        left = (getWidth() + getPaint().measureText(getText().toString())) / 2 + gap;
        rect.left = left;
        rect.right = rect.left + pillWidth;
        canvas.drawRoundRect(rect, rect.height(), rect.height(), paint);
        canvas.restore();
        // The text is drawn after the capsules, so it sits on top of them.
        super.onDraw(canvas);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Centres the capsule within the padded content height. With height 40, top and bottom
        // padding of 4 and a pill of 12, the top is (40 - 8 - 12) / 2 + 4 = 14.
        float top1 = (getHeight() - getPaddingTop() - getPaddingBottom() - pillHeight) / 2 + getPaddingTop();
        rect.top = top1;
        rect.bottom = rect.top + pillHeight;
    }
}
