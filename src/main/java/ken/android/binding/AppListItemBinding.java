/*
 * Binds one row of the installed-app list, either onto a view it is given or onto the root, and
 * hands back itself so the caller can fill the row.
 */
package ken.android.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.ui.item.FragmentBinding;

import net.playmods.R;

/**
 * Binds fragment_app_list_item: an installed app's icon, name and version, and its selection mark.
 */
public final class AppListItemBinding extends FragmentBinding {
    public LinearLayout rootLayout;
    public ImageView icon;
    public TextView name;
    public TextView version;
    public ImageView select;

    /**
     * Null until bind has run.
     */
    @Override
    public View getView() {
        return rootLayout;
    }

    @Override
    public AppListItemBinding bind(View view, View root, int viewType) {
        // With no view given, the root view is bound instead.
        if (view == null) {
            view = root;
        }
        // The bound view must be a LinearLayout, or this cast fails.
        rootLayout = (LinearLayout) view;
        icon = rootLayout.findViewById(R.id.fragment_app_list_item_icon);
        name = rootLayout.findViewById(R.id.fragment_app_list_item_name);
        version = rootLayout.findViewById(R.id.fragment_app_list_item_version);
        select = rootLayout.findViewById(R.id.fragment_app_list_item_check);
        // Returning this lets the caller chain bind with filling the row.
        return this;
    }

    @Override
    public AppListItemBinding inflate(LayoutInflater inflater) {
        // Inflates the row layout through the base's inflate and narrows the result to this
        // binding.
        return (AppListItemBinding) inflate(inflater, R.layout.fragment_app_list_item);
    }
}
