/*
 * Action icon view that adds nothing to ActionIconView beyond a context-only constructor.
 */
package com.dalbera.android.widget.toolbar.menu;

import android.content.Context;

import app.ui.actionbar.ActionIconView;

public class RalviVioDetailMenu extends ActionIconView {
    public RalviVioDetailMenu(Context context) {
        super(context);
    }
}
