/*
 * Binds a ranking row: bind keeps the top view, finds the title and hands the list view to a new
 * ListLayoutBinding, using the same ids as the other discover modules. inflate inflates the
 * ranking layout unattached and binds it with a null root.
 */
package app.ui.item;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import ui.binding.item.ListLayoutBinding;

import net.playmods.R;

/**
 * Binds fragment_game_discover_rank_layout, a ranking row of the discover tab: title and a row
 * of ranking cards.
 */
public class GameDiscoverRankBinding extends FragmentBinding {
    public View root;
    public TextView titleView;
    public ListLayoutBinding listLayout;

    @Override
    public View getView() {
        return root;
    }

    @Override
    public GameDiscoverRankBinding bind(View view, View root, int viewType) {
        if (view == null) {
            view = root;
        }
        this.root = view;
        titleView = view.findViewById(R.id.game_discover_title);
        listLayout = new ListLayoutBinding().bind(view.findViewById(R.id.game_discover_list), null, 0);
        return this;
    }

    @Override
    public GameDiscoverRankBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.fragment_game_discover_rank_layout, null, false), null, 0);
    }
}
