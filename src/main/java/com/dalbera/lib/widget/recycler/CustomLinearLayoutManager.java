package com.dalbera.lib.widget.recycler;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * LinearLayoutManager that survives an adapter whose change notifications do not match its
 * positions. In a CustomRecyclerView the content adapter notifies the list directly, without the
 * header offset, so a layout pass may meet a stale position; that pass is dropped instead of
 * crashing and the next one lays out the current data.
 */
public class CustomLinearLayoutManager extends LinearLayoutManager {

    public static final String TAG = "CustomLinearLayoutManager";

    public CustomLinearLayoutManager(Context context) {
        super(context);
    }

    public CustomLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    public CustomLinearLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            Log.w(TAG, "layout skipped: " + e.getMessage());
        }
    }

    /**
     * Predictive animations need exact change positions, which the header wrapper does not give.
     */
    @Override
    public boolean supportsPredictiveItemAnimations() {
        return false;
    }
}
