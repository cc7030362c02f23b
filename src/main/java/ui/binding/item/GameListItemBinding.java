/*
 * Binds one game card: the large icon and a nested GameInfoRowBinding over the card's info child.
 * The info row's views are reached through info, as in info.nameText.
 */
package ui.binding.item;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import app.ui.item.FragmentBinding;

import net.playmods.R;

/**
 * Binds fragment_home_item_card_horizontal_game_item, one game card: a large icon and an info row.
 */
public class GameListItemBinding extends FragmentBinding {
    public View root;
    public ImageView icon;
    public GameInfoRowBinding info;

    @Override
    public View getView() {
        return root;
    }

    @Override
    public GameListItemBinding bind(View view, View root, int viewType) {
        if (view == null) {
            view = root;
        }
        this.root = view;
        icon = view.findViewById(R.id.home_game_item_icon);
        // The info row is a child of this card, bound in place rather than inflated, so the card
        // layout must contain home_game_item_info.
        info = new GameInfoRowBinding().bind(view.findViewById(R.id.home_game_item_info), null, 0);
        return this;
    }

    @Override
    public GameListItemBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.fragment_home_item_card_horizontal_game_item, null, false), null, 0);
    }
}
