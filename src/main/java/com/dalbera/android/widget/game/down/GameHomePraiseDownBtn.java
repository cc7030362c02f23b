/*
 * Download button drawn with a blue rectangle cover and white text. Both are set after the
 * superclass constructor, replacing any values it set.
 */
package com.dalbera.android.widget.game.down;

import android.content.Context;
import android.util.AttributeSet;

import net.playmods.R;

public class GameHomePraiseDownBtn extends GameDownloadHorizontalIBtn {

    public GameHomePraiseDownBtn(Context context, AttributeSet attrs) {
        super(context, attrs);

        coverDrawable = getResources().getDrawable(R.drawable.drawable_selector_blue_rect_cover);
        normalTextColor = getResources().getColor(R.color.color_common_white);
    }
}
