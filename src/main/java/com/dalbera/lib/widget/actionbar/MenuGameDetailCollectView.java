/*
 * Collect icon for an action bar that combines a checked flag and a selected flag into the
 * drawable's state set, so one state-list drawable can show all four combinations.
 */
package com.dalbera.lib.widget.actionbar;

import android.content.Context;

import app.ui.actionbar.ActionIconView;

public class MenuGameDetailCollectView extends ActionIconView {

    public boolean mCheck;
    public boolean mSelect;

    public MenuGameDetailCollectView(Context context) {
        super(context);
    }

    @Override
    public void setSelected(boolean value) {
        // Skips the View implementation: it stores the flag and reapplies the drawable state
        // through setCheck.
        mSelect = value;
        setCheck(mCheck);
    }

    @Override
    public boolean isCheck() {
        return mCheck;
    }

    @Override
    public void refreshDrawable() {
        if (getDrawable() == null) {
            return;
        }
        if (this.mCheck && mSelect) {
            // Both flags give the state set {checked, selected}; neither gives an empty set, which
            // clears earlier states.
            getDrawable().setState(new int[]{android.R.attr.state_checked, android.R.attr.state_selected});
        } else if (this.mCheck) {
            getDrawable().setState(new int[]{android.R.attr.state_checked});
        } else if(this.mSelect) {
            getDrawable().setState(new int[]{android.R.attr.state_selected});
        } else {
            getDrawable().setState(new int[0]);
        }
        super.refreshDrawable();
    }

    @Override
    public void setCheck(boolean value) {
        if (this.mCheck != value) {
            this.mCheck = value;
        }
        // Refreshes and invalidates even when the value is unchanged, which setSelected relies on.
        refreshDrawable();
        invalidate();
    }
}
