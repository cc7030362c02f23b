/*
 * Binds the small game info row, either on its own or nested inside a game card, by looking up its
 * icon and two text views under the given view.
 */
package ui.binding.item;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import app.ui.item.FragmentBinding;
import com.dalbera.android.widget.game.GameIconView;

import net.playmods.R;

/**
 * Binds layout_game_info_row: small icon, name and sub name of a game.
 */
public class GameInfoRowBinding extends FragmentBinding {
    public View root;
    public GameIconView iconView;
    public TextView nameText;
    public TextView subNameText;

    @Override
    public View getView() {
        return root;
    }

    @Override
    public GameInfoRowBinding bind(View view, View root, int viewType) {
        // A null view falls back to root; GameListItemBinding passes the found child view with a
        // null root.
        if (view == null) {
            view = root;
        }
        this.root = view;
        iconView = view.findViewById(R.id.game_info_row_icon);
        nameText = view.findViewById(R.id.game_info_row_name);
        subNameText = view.findViewById(R.id.game_info_row_sub_name);
        return this;
    }

    @Override
    public GameInfoRowBinding inflate(LayoutInflater inflater) {
        // Inflated with no parent and unattached, then bound like any other view.
        return bind(inflater.inflate(R.layout.layout_game_info_row, null, false), null, 0);
    }
}
