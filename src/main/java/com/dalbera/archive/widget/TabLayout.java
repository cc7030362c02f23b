package com.dalbera.archive.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import common.base.core.listener.OnItemClickListener;

/**
 * A row (or column) of tabs made of its child views. Children tagged "divider" in the layout
 * are separators between tabs; every other child is a tab. Tapping a tab, or selecting it with
 * {@link #setSelectView(int)}, marks it selected and tells the listener: position = the tab's
 * number among the tabs, item = its index among all children (separators included).
 */
public class TabLayout extends LinearLayout {

    public static final String TAG_DIVIDER = "divider";

    public OnItemClickListener<Integer> mOnItemClickListener;
    /**
     * Tab number of the selected tab, -1 before the first selection.
     */
    public int mSelectPosition = -1;

    public TabLayout(Context context) {
        super(context);
    }

    public TabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnItemClickListener(OnItemClickListener<Integer> listener) {
        mOnItemClickListener = listener;
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        if (isDivider(child)) {
            return;
        }
        child.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = getTabPosition(v);
                if (position >= 0) {
                    setSelectView(position);
                }
            }
        });
    }

    private static boolean isDivider(View child) {
        return TAG_DIVIDER.equals(child.getTag());
    }

    /**
     * Number of tabs, separators not counted.
     */
    public int getTabCount() {
        int count = 0;
        for (int i = 0; i < getChildCount(); i++) {
            if (!isDivider(getChildAt(i))) {
                count++;
            }
        }
        return count;
    }

    /**
     * The tab with the given number, or null.
     */
    public View getTabAt(int position) {
        int count = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (isDivider(child)) {
                continue;
            }
            if (count == position) {
                return child;
            }
            count++;
        }
        return null;
    }

    /**
     * The number of the tab, or -1 when it is not one of this layout's tabs.
     */
    public int getTabPosition(View tab) {
        int count = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (isDivider(child)) {
                continue;
            }
            if (child == tab) {
                return count;
            }
            count++;
        }
        return -1;
    }

    /**
     * Selects the tab with the given number and tells the listener; numbers outside the tabs are
     * ignored.
     */
    public void setSelectView(int position) {
        View tab = getTabAt(position);
        if (tab == null) {
            return;
        }
        mSelectPosition = position;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.setSelected(child == tab);
            if (!isDivider(child)) {
                // Tabs not selected are shown dimmed.
                child.setAlpha(child == tab ? 1f : 0.6f);
            }
        }
        if (mOnItemClickListener != null) {
            mOnItemClickListener.onItemClick(tab, position, indexOfChild(tab));
        }
    }

    public int getSelectPosition() {
        return mSelectPosition;
    }
}
