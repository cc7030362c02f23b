/*
 * A LinearLayout that measures its height as its minimum height plus scrollOffset and starts
 * scrolled up by that offset. setScoreEnable decides whether later setScrollY calls take effect.
 */
package app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;

import app.crypto.Dimens;

public class OffsetLinearLayout extends LinearLayout {
    public int scrollOffset = Dimens.headerOffset;
    public boolean scoreEnabled = true;

    public OffsetLinearLayout(Context context, @Nullable AttributeSet set) {
        super(context, set);
        setScrollY(-scrollOffset);
    }

    public void setScrollOffset(int offset, boolean restore) {
        scrollOffset = offset;
        // With restore true the current scroll position is kept, and only the measured height
        // changes on the next layout.
        if (!restore) {
            setScrollY(-scrollOffset);
        }
        requestLayout();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = ViewCompat.getMinimumHeight(this);
        // EXACTLY forces this height whatever the parent offered. For example, a minimum height of
        // 100 and an offset of 40 give 140.
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(scrollOffset + height, MeasureSpec.EXACTLY);

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

    }

    public void setScoreEnable(boolean enable) {
        this.scoreEnabled = enable;
    }

    @Override
    public void setScrollY(int value) {
        if (scoreEnabled) {
            super.setScrollY(value);
        }
    }
}
