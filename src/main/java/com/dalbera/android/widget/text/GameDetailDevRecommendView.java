/*
 * Text view that paints two drawables over its text after the normal draw: one flush with the left
 * edge and one flush with the right edge, both with their tops 20 dp below the view's top. The
 * offset and both drawables are loaded once per instance, in field initializers.
 */
package com.dalbera.android.widget.text;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import net.playmods.R;

import app.crypto.ScreenHelper;

public class GameDetailDevRecommendView extends AppCompatTextView {

    /**
     * 20 dp converted to pixels once, when the view is built.
     */
    public int mTop = ScreenHelper.getInstance().dipToPx(20);
    public Drawable mDoubleSignLeftDrawable = getResources().getDrawable(R.drawable.icon_double_sign_left);
    public Drawable mDoubleSignRightDrawable = getResources().getDrawable(R.drawable.icon_double_sign_right);

    public GameDetailDevRecommendView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width, height;
        width = 0;
        // Left icon starts at x 0 whatever the padding, so it may overlap text unless padding
        // leaves room.
        height = mTop;
        mDoubleSignLeftDrawable.setBounds(width, height,
                width + mDoubleSignLeftDrawable.getIntrinsicWidth(),
                height + mDoubleSignLeftDrawable.getIntrinsicHeight());
        mDoubleSignLeftDrawable.draw(canvas);

        // Right icon ends exactly at the view's right edge: with a width of 300 px and a 24 px
        // icon it spans 276 to 300.
        width = getWidth() - mDoubleSignRightDrawable.getIntrinsicWidth();
        height = mTop;
        mDoubleSignRightDrawable.setBounds(width, height,
                width + mDoubleSignRightDrawable.getIntrinsicWidth(),
                height + mDoubleSignRightDrawable.getIntrinsicHeight());
        mDoubleSignRightDrawable.draw(canvas);
    }
}
