/*
 * Binds one game cell: bind takes the top view, or root when view is null, and finds the cover
 * icon, name and sub name under it by id. inflate inflates the cell layout unattached with a null
 * root.
 */
package app.ui.item;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.dalbera.android.widget.game.GameIconView;

import net.playmods.R;

/**
 * Binds one game cell of fragment_home_item_card8 (fragment_home_item_card8_game): cover icon,
 * name and sub name.
 */
public class GameInfoItemBinding extends FragmentBinding {
    public View rootLayout;
    public GameIconView cover;
    public TextView name;
    public TextView subName;

    @Override
    public View getView() {
        return rootLayout;
    }

    @Override
    public GameInfoItemBinding bind(View view, View root, int viewType) {
        if (view == null) {
            view = root;
        }
        this.rootLayout = view;
        // findViewById gives null for a missing id, so these fields can be null without any error
        // in bind.
        cover = view.findViewById(R.id.game_info_item_cover);
        name = view.findViewById(R.id.game_info_item_name);
        subName = view.findViewById(R.id.game_info_item_sub_name);
        return this;
    }

    @Override
    public GameInfoItemBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.fragment_home_item_card8_game, null, false), null, 0);
    }
}
