/*
 * Binds one official community entry: bind keeps the given view, or root when view is null, as
 * rootLayout and finds the icon and name by id, and inflate goes through the base layout-id
 * inflate.
 */
package app.ui.item;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import net.playmods.R;

/**
 * Binds fragment_official_community_layout_item, one official community (icon and name).
 */
public final class OfficialCommunityItemBinding extends FragmentBinding {
    public View rootLayout;
    public ImageView icon;
    public TextView name;

    @Override
    public View getView() {
        return rootLayout;
    }

    @Override
    public OfficialCommunityItemBinding bind(View view, View root, int viewType) {
        if (view == null) {
            view = root;
        }
        // rootLayout is what getView returns, so the whole row, not the icon or name, is the
        // binding's view.
        rootLayout = view;
        icon = view.findViewById(R.id.fragment_official_community_layout_item_icon);
        name = view.findViewById(R.id.fragment_official_community_layout_item_name);
        return this;
    }

    @Override
    public OfficialCommunityItemBinding inflate(LayoutInflater inflater) {
        return (OfficialCommunityItemBinding) inflate(inflater, R.layout.fragment_official_community_layout_item);
    }
}
