package com.dalbera.archive.tk.widget.archive;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * The "mine" tab of the archive page: its label names the list shown (uploads, downloads or
 * shares). A tap selects the tab as any tab does, then tells the listener, which opens the list
 * chooser when the tab was already showing.
 */
public class TkMainArchiveMainTabUserLayout extends LinearLayout {

    public interface OnUserTabClickListener {
        void onUserTabClick();
    }

    public OnUserTabClickListener mListener;

    public TkMainArchiveMainTabUserLayout(Context context) {
        super(context);
    }

    public TkMainArchiveMainTabUserLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setListener(OnUserTabClickListener listener) {
        mListener = listener;
    }

    @Override
    public boolean performClick() {
        // The tab's own click (set by its TabLayout) runs first, so the listener sees the tab
        // already selected.
        boolean handled = super.performClick();
        if (mListener != null) {
            mListener.onUserTabClick();
            handled = true;
        }
        return handled;
    }
}
