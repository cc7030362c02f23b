/*
 * Holds the three views of the ranking filter popup: inflate loads the layout through the base
 * class, bind fills the fields, and getView returns the root that FilterPopup puts into its
 * PopupWindow.
 */
package app.core.client.popup;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import net.playmods.R;

import app.ui.item.FragmentBinding;

/**
 * Binds popup_ranking_filter: the section list (sectionLayout) over a dimmed area (dimView) that
 * fills the rest of the popup.
 */
public class FilterPopupBinding extends FragmentBinding {
    public LinearLayout rootLayout;
    public LinearLayout sectionLayout;
    public View dimView;

    @Override
    public View getView() {
        return rootLayout;
    }

    @Override
    public FilterPopupBinding bind(View view, View root, int viewType) {
        // A null view falls back to root; either way the outer view must be a LinearLayout, or the
        // cast below throws.
        if (view == null) {
            view = root;
        }
        this.rootLayout = (LinearLayout) view;
        this.sectionLayout = (LinearLayout) view.findViewById(R.id.popup_ranking_filter_sections);
        this.dimView = view.findViewById(R.id.popup_ranking_filter_dim);
        return this;
    }

    @Override
    public FilterPopupBinding inflate(LayoutInflater inflater) {
        return (FilterPopupBinding) inflate(inflater, R.layout.popup_ranking_filter);
    }
}
