package com.dalbera.lib.widget.recycler.header;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Holds the footer views of a CustomRecyclerView (for example the BottomLoadingView). HeaderAdapter
 * shows it as the list's last row, inside the wrapper inflated from layout_recycle_footer.
 */
public class FooterLayout extends LinearLayout {

    public FooterLayout(Context context) {
        super(context);
    }

    public FooterLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
