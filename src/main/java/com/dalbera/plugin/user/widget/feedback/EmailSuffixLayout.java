package com.dalbera.plugin.user.widget.feedback;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import common.base.core.listener.OnItemClickListener;

/**
 * A row of tappable items (the e-mail domains offered under the feedback contact field): a tap on
 * a child reports the child, its index and the index again as the item.
 */
public class EmailSuffixLayout extends LinearLayout {

    public EmailSuffixLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Sets the listener on every child present now; with clickable set, the children are also
     * made clickable.
     */
    public void setOnItemClickListener(boolean clickable, final OnItemClickListener<Integer> listener) {
        for (int i = 0; i < getChildCount(); i++) {
            final int index = i;
            View child = getChildAt(i);
            if (clickable) {
                child.setClickable(true);
            }
            child.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onItemClick(v, index, index);
                }
            });
        }
    }
}
