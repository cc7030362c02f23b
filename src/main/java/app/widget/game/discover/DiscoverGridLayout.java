/*
 * Lays out children in two rows that grow horizontally: each column holds two children, one on top
 * and one below, and columns move left to right by a fixed item width. onMeasure sets that width
 * from the screen width, and onLayout reads it, so onLayout relies on a prior measure pass. Each
 * row gets half of the view's height.
 */
package app.widget.game.discover;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import net.playmods.R;
import com.dalbera.lib.app.LibApplication;

import app.crypto.Dimens;
import app.crypto.ScreenHelper;

public class DiscoverGridLayout extends LinearLayout {

    public static final String TAG = DiscoverGridLayout.class.getSimpleName();

    public static final int DEFAULT_COLUMNS = 3;
    public int columns = DEFAULT_COLUMNS;
    /**
     * Width of one column, set in onMeasure to the screen width minus the start padding and the
     * item inset. It stays 0 until the first measure pass.
     */
    public int itemWidth;
    public boolean isRtl = LibApplication.instance.isRtl();

    public DiscoverGridLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        final TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.GameDiscoverItemLayout);
        // Reads attribute index 0 of the styleable; when the attribute is absent, the default of 3
        // is kept.
        columns = a.getInteger(0, DEFAULT_COLUMNS);
        a.recycle();
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        // A columns value of 0 falls back
        // to 3.
        if (columns == 0)
            columns = DEFAULT_COLUMNS;
        // Each row is half the laid-out height. With an odd height, the last pixel row is left
        // unused.
        int maxH = getHeight() / 2;
        int childCnt = getChildCount();
        if (childCnt == 0)
            return;

        int itemT = 0;
        int itemB = itemT + maxH;
        int rowCnt = 0;
        int colCnt = 0;

        int padding = getPaddingStart();

        // Children are placed two per column, top then bottom
        for (int i = 0; i < childCnt; i++) {
            View child = getChildAt(i);
            // rowCnt holds the column index (i / 2) and colCnt the row within that column (i % 2).
            // For example, child 5 lands in column 2, bottom row.
            rowCnt = i / 2;
            colCnt = i % 2;

            if (colCnt == 0)
                itemT = 0;

            if (colCnt == 1)
                itemT += maxH;

            itemB = itemT + maxH;

            // Columns start after the start padding. With itemWidth 300 and padding 16, column 2
            // spans x from 616 to 916.
            int itemL = rowCnt * itemWidth + padding;
            int itemR = itemL + itemWidth;
            child.layout(itemL, itemT, itemR, itemB);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (columns == 0)
            columns = DEFAULT_COLUMNS;
        // Every column takes the screen width less the start padding and the inset, whatever the
        // parent's width spec allows.
        int w = ScreenHelper.getInstance().getScreenWidth() - getPaddingStart() - Dimens.discoverItemInset;
        itemWidth = w;
        w = MeasureSpec.makeMeasureSpec(w, MeasureSpec.EXACTLY);
        int h = MeasureSpec.getSize(heightMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        // Only an exact, positive height spec is used. An AT_MOST, unspecified or zero height
        // falls back to the default item height.
        if (MeasureSpec.EXACTLY != heightMode || h <= 0)
            h = Dimens.discoverItemHeight;
        // Each child is measured at exactly half of h; for example, h = 400 gives 200-pixel rows.
        int childH = MeasureSpec.makeMeasureSpec(h / 2, MeasureSpec.EXACTLY);

        int childCnt = getChildCount();
        // Two children per column, rounded up: 7 children give 4.
        int totalColumns = (childCnt + 1) / 2;
        for (int i = 0; i < childCnt; i++) {
            View child = getChildAt(i);
            measureChild(child, w, childH);
        }
        // Width is the column count times itemWidth plus both paddings. For example, 7 children at
        // 300 px with 16 px paddings give 4 * 300 + 32 = 1232.
        int width = totalColumns * itemWidth + getPaddingStart() + getPaddingEnd();
        int height = h;
        setMeasuredDimension(width, height);
    }
}
