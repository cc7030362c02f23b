/*
 * Click listener for one action view that passes its menu item to the listener stored in the
 * layout's mMenuItemClickListener, read at click time rather than when this object is built.
 */
package com.dalbera.lib.widget.actionbar;

import android.view.MenuItem;
import android.view.View;

public class MenuItemClickListener implements View.OnClickListener{

    private final MenuItem menuItem;
    private final ActionBasicLayout actionBasicLayout;

    public MenuItemClickListener(ActionBasicLayout actionBasicLayout, MenuItem menuItem) {
        this.actionBasicLayout = actionBasicLayout;
        this.menuItem = menuItem;
    }

    @Override
    public void onClick(View v) {
        actionBasicLayout.mMenuItemClickListener.onMenuItemClick(menuItem);
    }
}
