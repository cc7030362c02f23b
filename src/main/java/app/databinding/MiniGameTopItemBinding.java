/*
 * Binds one row of the top mini games. The row's LinearLayout background holds the rank image and
 * the game's icon, name and player count. Those three game views are grouped in a nested GameInfo.
 * bind fills every field from the given view, and inflate passes this layout to the base class's
 * inflate.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import net.playmods.R;

import app.ui.item.FragmentBinding;

/**
 * Binds layout_mini_game_top_game_item, one row of the top games: rank badge (rankView), the
 * game (gameInfo: icon, name, player count) and the row background (backgroundView).
 */
public class MiniGameTopItemBinding extends FragmentBinding {
    public LinearLayout backgroundView;
    public ImageView rankView;
    /**
     * Created once with the binding, so each bind only refills its three views and callers may
     * keep a reference to gameInfo across rebinds.
     */
    public GameInfo gameInfo = new GameInfo();

    /**
     * The game part of the row.
     */
    public static class GameInfo {
        public ImageView iconView;
        public TextView nameView;
        public TextView playerNumView;
    }

    @Override
    public View getView() {
        return backgroundView;
    }

    @Override
    public MiniGameTopItemBinding bind(View view, View root, int viewType) {
        if (view == null) {
            view = root;
        }
        // All lookups below search inside this background view, so the rank and game views must be
        // its descendants.
        this.backgroundView = (LinearLayout) view;
        this.rankView = (ImageView) view.findViewById(R.id.layout_mini_game_top_game_item_rank);
        this.gameInfo.iconView = (ImageView) view.findViewById(R.id.layout_mini_game_top_game_item_icon);
        this.gameInfo.nameView = (TextView) view.findViewById(R.id.layout_mini_game_top_game_item_name);
        this.gameInfo.playerNumView = (TextView) view.findViewById(R.id.layout_mini_game_top_game_item_player_num);
        return this;
    }

    @Override
    public MiniGameTopItemBinding inflate(LayoutInflater inflater) {
        // The cast assumes the base inflate returns this same binding object.
        return (MiniGameTopItemBinding) inflate(inflater, R.layout.layout_mini_game_top_game_item);
    }
}
