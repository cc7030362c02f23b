/*
 * Text view for a recommended game's name that behaves like AppCompatTextView: its onDraw only
 * defers to the superclass.
 */
package com.dalbera.android.widget.game.detail;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

public class GameDetailRecommendItemNameView extends AppCompatTextView {

    public GameDetailRecommendItemNameView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }


}
