/*
 * Binds the category popup, whose top view is the TabWidget itself: bind casts it and getView
 * returns it, so there is nothing to look up. inflate inflates the popup layout unattached.
 */
package app.ui.item;

import android.view.LayoutInflater;
import android.view.View;

import com.dalbera.lib.widget.tabwidget.TabWidget;

import net.playmods.R;

/**
 * Binds popup_game_module_category: the tab list of categories.
 */
public final class GameModuleCategoryPopupBinding extends FragmentBinding {
    public TabWidget list;

    @Override
    public View getView() {
        return list;
    }

    @Override
    public GameModuleCategoryPopupBinding bind(View view, View root, int viewType) {
        if (view == null) {
            view = root;
        }
        // A top view of another type throws ClassCastException; null stays null.
        this.list = (TabWidget) view;
        return this;
    }

    @Override
    public GameModuleCategoryPopupBinding bind(View view) {
        return bind(view, view, getViewType());
    }

    @Override
    public GameModuleCategoryPopupBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.popup_game_module_category, null, false), null, 0);
    }
}
