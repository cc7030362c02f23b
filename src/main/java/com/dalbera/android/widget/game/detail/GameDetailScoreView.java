/*
 * Text view for a game's score that adds no behaviour to AppCompatTextView.
 */
package com.dalbera.android.widget.game.detail;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

public class GameDetailScoreView extends AppCompatTextView {

    public GameDetailScoreView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

    }
}
