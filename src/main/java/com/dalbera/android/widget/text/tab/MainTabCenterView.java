package com.dalbera.android.widget.text.tab;

import android.content.Context;
import android.util.AttributeSet;

import com.dalbera.android.widget.text.compound.CompoundTopTextView;

import e.h.d.w.e0;

public class MainTabCenterView extends CompoundTopTextView {

    public MainTabCenterView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void refreshDrawableState() {
        super.refreshDrawableState();
        // super also calls e0.l(this, 1), so it runs twice per refresh.
        e0.l(this, 1);
    }

    @Override
    public int getCompoundWidth() {
        // Compound area is 47 wide by 51 tall.
        return 47;
    }

    @Override
    public int getCompoundHeight() {
        return 51;
    }

}
