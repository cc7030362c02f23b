/*
 * Binds a discover module of title and game grid with the same ids and steps as the one-row
 * module; only the inflated layout differs. The list view found by id goes to a new
 * ListLayoutBinding with a null root, so each bind replaces listLayout.
 */
package app.ui.item;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import ui.binding.item.ListLayoutBinding;

import net.playmods.R;

/**
 * Binds fragment_game_discover_item_layout, a discover module: title (also the "more" button)
 * and a grid of games.
 */
public class GameDiscoverItemBinding extends FragmentBinding {
    public View root;
    public TextView titleView;
    public ListLayoutBinding listLayout;

    @Override
    public View getView() {
        return root;
    }

    @Override
    public GameDiscoverItemBinding bind(View view, View root, int viewType) {
        if (view == null) {
            view = root;
        }
        this.root = view;
        titleView = view.findViewById(R.id.game_discover_title);
        listLayout = new ListLayoutBinding().bind(view.findViewById(R.id.game_discover_list), null, 0);
        return this;
    }

    @Override
    public GameDiscoverItemBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.fragment_game_discover_item_layout, null, false), null, 0);
    }
}
