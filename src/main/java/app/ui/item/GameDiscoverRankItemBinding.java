/*
 * Binds one ranking card: bind takes the top view and finds the title and the game container under
 * it by id. inflate inflates the card layout with no parent and binds it with a null root, so the
 * card comes back unattached.
 */
package app.ui.item;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import net.playmods.R;

/**
 * Binds fragment_game_discover_rank_horizontal_layout_item, one ranking card: title and
 * gameContainer, whose children are game cells (layout_download_horizontal_item_no_down).
 */
public class GameDiscoverRankItemBinding extends FragmentBinding {
    public View root;
    public TextView titleView;
    public ViewGroup gameContainer;

    @Override
    public View getView() {
        return root;
    }

    @Override
    public GameDiscoverRankItemBinding bind(View view, View root, int viewType) {
        if (view == null) {
            view = root;
        }
        this.root = view;
        titleView = view.findViewById(R.id.game_discover_rank_card_title);
        // Assigned to ViewGroup through the generic findViewById; a view of another type here
        // throws ClassCastException, and a missing id leaves null.
        gameContainer = view.findViewById(R.id.game_discover_rank_card_games);
        return this;
    }

    @Override
    public GameDiscoverRankItemBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.fragment_game_discover_rank_horizontal_layout_item, null, false), null, 0);
    }
}
