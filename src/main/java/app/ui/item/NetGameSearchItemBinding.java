/*
 * Binds one game row of the mod request search: bind keeps the given view, or root when view is
 * null, as rootLayout and finds the icon, name and version views by id, and inflate goes through
 * the base layout-id inflate.
 */
package app.ui.item;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import net.playmods.R;

/**
 * Binds fragment_net_game_search_item, one game of the mod request game search: icon, name and
 * version.
 */
public final class NetGameSearchItemBinding extends FragmentBinding {
    public View rootLayout;
    public ImageView iconView;
    public TextView nameView;
    public TextView versionView;

    @Override
    public View getView() {
        return rootLayout;
    }

    @Override
    public NetGameSearchItemBinding bind(View view, View root, int viewType) {
        if (view == null) {
            view = root;
        }
        rootLayout = view;
        // findViewById returns null for an id the layout lacks, so a missing view shows up later
        // as a null field, not here.
        iconView = view.findViewById(R.id.fragment_net_game_search_item_icon);
        nameView = view.findViewById(R.id.fragment_net_game_search_item_name);
        versionView = view.findViewById(R.id.fragment_net_game_search_item_version);
        return this;
    }

    @Override
    public NetGameSearchItemBinding inflate(LayoutInflater inflater) {
        return (NetGameSearchItemBinding) inflate(inflater, R.layout.fragment_net_game_search_item);
    }
}
