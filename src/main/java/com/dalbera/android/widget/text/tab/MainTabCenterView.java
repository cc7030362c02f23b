/*
 * A top-compound tab view whose compound area is fixed at 47 wide by 51 tall, replacing the 0 by 0
 * of CompoundTopTextView, and which repeats its applyState call with 1 after each state refresh.
 */
package com.dalbera.android.widget.text.tab;

import android.content.Context;
import android.util.AttributeSet;

import com.dalbera.android.widget.text.compound.CompoundTopTextView;

import app.crypto.DrawableStates;

public class MainTabCenterView extends CompoundTopTextView {

    public MainTabCenterView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void refreshDrawableState() {
        super.refreshDrawableState();
        // super also calls DrawableStates.applyState(this, 1), so it runs twice per refresh.
        DrawableStates.applyState(this, 1);
    }

    @Override
    public int getCompoundWidth() {
        return 47;
    }

    @Override
    public int getCompoundHeight() {
        return 51;
    }

}
