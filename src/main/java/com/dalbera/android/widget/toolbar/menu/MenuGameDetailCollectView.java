/*
 * Toolbar menu view that keeps a check flag and a select flag and maps them onto its drawable's
 * state, so a state-list drawable can show four looks. setSelected stores the select flag and then
 * calls setCheck, which rebuilds the drawable state and invalidates, so both setters end in a
 * redraw.
 */
package com.dalbera.android.widget.toolbar.menu;

import android.content.Context;

import e.l.d.e0.a.b;

public class MenuGameDetailCollectView extends b {

    public boolean mCheck;

    public boolean mSelect;

    public MenuGameDetailCollectView(Context context) {
        super(context);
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
        // Each of the four flag combinations gets its own state array, and the empty array in the
        // last branch returns the drawable to its default state.
        if (mCheck && mSelect) {
            getDrawable().setState(
                    new int[] {
                            android.R.attr.state_checked, android.R.attr.state_selected
                    }
            );
        } else if (mCheck) {
            getDrawable().setState(new int[] {
                    android.R.attr.state_checked
            });
        } else if (mSelect) {
            getDrawable().setState(new int[] {
                    android.R.attr.state_selected
            });
        } else {
            getDrawable().setState(new int[] {
            });
        }
        // The parent refresh runs only after the new state has been set on the drawable.
        super.refreshDrawable();
    }

    @Override
    public void setCheck(boolean check) {
        if (mCheck != check) {
            mCheck = check;
        }
        // Refresh runs even when the value did not change, which setSelected relies on to apply a
        // new select flag.
        refreshDrawable();
        invalidate();
    }

    @Override
    public void setSelected(boolean selected) {
        mSelect = selected;
        // Passing the current check value back in triggers the refresh without changing the check
        // flag.
        setCheck(mCheck);
    }
}
