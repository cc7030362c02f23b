package com.dalbera.lib.widget.recycler.header;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Holds the header views of a CustomRecyclerView. HeaderAdapter shows it as the list's first row,
 * inside the wrapper inflated from layout_recycle_header.
 */
public class HeaderLayout extends LinearLayout {

    public HeaderLayout(Context context) {
        super(context);
    }

    public HeaderLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
