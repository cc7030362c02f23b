package com.dalbera.lib.widget.tabwidget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import net.playmods.R;

import app.callback.PositionedActionListener;
import app.presenter.PagerListener;

/**
 * Row of tabs over a pager, with an indicator line under the selected tab. The tabs are made from
 * {@link #setStringArray(String[])} or added as child views by the page; either way a tap on a
 * tab selects it and is reported to the pager ({@link #setOnTabWidgetAction}: onIndexChanged, or
 * onTabReselect for the selected tab) and to the item listener (position as data).
 * <p>
 * The pager drives the indicator through {@link #scrollIndicator(int, int, float)} while it
 * scrolls. In a HorizontalScrollView, {@link #getScrollOffset(int)} gives the scroll that centres a
 * tab.
 */
public class TabWidget extends LinearLayout {

    public PagerListener tabWidgetAction;
    public PositionedActionListener<Integer> itemClickListener;

    /**
     * The selected tab, or -1 before the first selection.
     */
    public int selectedIndex = -1;
    /**
     * Where the indicator is drawn, in tabs: 1.5 is halfway between tabs 1 and 2.
     */
    public float indicatorPosition;
    public boolean center;

    public final Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final int indicatorHeight;
    public final int tabPadding;
    public final ColorStateList tabTextColor;

    public TabWidget(Context context) {
        this(context, null);
    }

    public TabWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setWillNotDraw(false);
        int blue = getResources().getColor(R.color.color_blue);
        indicatorPaint.setColor(blue);
        indicatorHeight = dp(2);
        tabPadding = dp(12);
        tabTextColor = new ColorStateList(
                new int[][]{new int[]{android.R.attr.state_selected}, new int[]{}},
                new int[]{blue, 0xFF757575});
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    public void setOnTabWidgetAction(PagerListener action) {
        this.tabWidgetAction = action;
    }

    public void setOnItemClickListener(PositionedActionListener<Integer> listener) {
        this.itemClickListener = listener;
    }

    /**
     * Tabs share the width equally instead of sitting side by side at their own width.
     */
    public void setCenter(boolean center) {
        this.center = center;
        for (int i = 0; i < getChildCount(); i++) {
            applyTabLayout(getChildAt(i));
        }
        requestLayout();
    }

    /**
     * Makes one text tab per title, replacing the tabs there were; the first tab is selected.
     */
    public void setStringArray(String[] titles) {
        removeAllViews();
        selectedIndex = -1;
        if (titles == null) {
            return;
        }
        for (String title : titles) {
            TextView tab = new TextView(getContext());
            tab.setText(title);
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(tabPadding, 0, tabPadding, 0);
            tab.setTextColor(tabTextColor);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            addView(tab, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        }
        setSelectView(0);
    }

    private void applyTabLayout(View tab) {
        LayoutParams params = (LayoutParams) tab.getLayoutParams();
        if (params == null) {
            return;
        }
        params.width = center ? 0 : LayoutParams.WRAP_CONTENT;
        params.weight = center ? 1 : 0;
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        if (center) {
            applyTabLayout(child);
        }
        child.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onTabClick(v);
            }
        });
    }

    /**
     * A tapped tab becomes the selected one; tapping the selected tab again is a reselect.
     */
    public void onTabClick(View tab) {
        int index = indexOfChild(tab);
        if (index < 0) {
            return;
        }
        boolean reselect = index == selectedIndex;
        setSelectView(index);
        if (itemClickListener != null) {
            itemClickListener.onItemAction(tab, index, index);
        }
        if (tabWidgetAction != null) {
            if (reselect) {
                tabWidgetAction.onTabReselect();
            } else {
                tabWidgetAction.onIndexChanged(index);
            }
        }
    }

    /**
     * Marks the tab at index selected (bold text) and the others not, and moves the indicator
     * under it.
     */
    public void setSelectView(int index) {
        selectedIndex = index;
        indicatorPosition = index;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.setSelected(i == index);
            if (child instanceof TextView) {
                ((TextView) child).getPaint().setFakeBoldText(i == index);
                child.invalidate();
            }
        }
        invalidate();
    }

    /**
     * Follows the pager: the indicator moves offset of the way from tab position to the next one,
     * and the tab nearest to it becomes the selected one.
     */
    public void scrollIndicator(int currentItem, int position, float offset) {
        float target = position + offset;
        int nearest = Math.round(target);
        if (nearest != selectedIndex && nearest >= 0 && nearest < getChildCount()) {
            setSelectView(nearest);
        }
        indicatorPosition = target;
        invalidate();
    }

    /**
     * The text of the tab at index, or "" when it has none.
     */
    public String getTabName(int index) {
        View child = getChildAt(index);
        if (child instanceof TextView) {
            return String.valueOf(((TextView) child).getText());
        }
        return "";
    }

    /**
     * The horizontal scroll of the parent that puts the tab at index in its middle; never below 0.
     */
    public int getScrollOffset(int index) {
        View child = getChildAt(index);
        if (child == null) {
            return 0;
        }
        int viewport = getParent() instanceof View ? ((View) getParent()).getWidth() : getWidth();
        return Math.max(0, child.getLeft() + child.getWidth() / 2 - viewport / 2);
    }

    public int getTabOffsetX(int index) {
        return getScrollOffset(index);
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        int count = getChildCount();
        if (count == 0 || indicatorPosition < 0) {
            return;
        }
        int index = Math.min((int) indicatorPosition, count - 1);
        float fraction = indicatorPosition - index;
        View tab = getChildAt(index);
        float left = tab.getLeft();
        float right = tab.getRight();
        if (fraction > 0 && index + 1 < count) {
            View next = getChildAt(index + 1);
            left += (next.getLeft() - left) * fraction;
            right += (next.getRight() - right) * fraction;
        }
        canvas.drawRect(left, getHeight() - indicatorHeight, right, getHeight(), indicatorPaint);
    }
}
