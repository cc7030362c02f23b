/*
 * Binds one game of a discover row: bind takes the top view, or root when view is null, and looks
 * up the icon, name and sub name by id. inflate inflates the item layout with no parent and binds
 * it with a null root, so the view comes back unattached.
 */
package app.ui.item;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.dalbera.android.widget.game.GameIconView;

import net.playmods.R;

/**
 * Binds fragment_game_discover_horizontal_layout_item, one game of a discover row.
 */
public class GameDiscoverHorizontalItemBinding extends FragmentBinding {
    public View root;
    public GameIconView iconView;
    public TextView nameView;
    public TextView subNameView;

    @Override
    public View getView() {
        return root;
    }

    @Override
    public GameDiscoverHorizontalItemBinding bind(View view, View root, int viewType) {
        if (view == null) {
            view = root;
        }
        // With view and root both null, the lookups below throw NullPointerException.
        this.root = view;
        iconView = view.findViewById(R.id.game_discover_item_icon);
        nameView = view.findViewById(R.id.game_discover_item_name);
        subNameView = view.findViewById(R.id.game_discover_item_sub_name);
        return this;
    }

    @Override
    public GameDiscoverHorizontalItemBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.fragment_game_discover_horizontal_layout_item, null, false), null, 0);
    }
}
