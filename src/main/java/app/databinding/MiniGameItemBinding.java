/*
 * Binds one recently played mini game cell, a LinearLayout root with an icon and a name. Both are
 * found by id inside the root. inflate goes through the base class's inflate with this layout.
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
 * Binds layout_mini_game_item, one recently played mini game: icon and name.
 */
public class MiniGameItemBinding extends FragmentBinding {
    public LinearLayout rootLayout;
    public ImageView iconView;
    public TextView nameView;

    @Override
    public View getView() {
        return rootLayout;
    }

    @Override
    public MiniGameItemBinding bind(View view, View root, int viewType) {
        if (view == null) {
            view = root;
        }
        // The cast requires the bound view to be a LinearLayout; the icon and name fields stay
        // null if their ids are absent.
        this.rootLayout = (LinearLayout) view;
        this.iconView = (ImageView) view.findViewById(R.id.layout_mini_game_item_icon);
        this.nameView = (TextView) view.findViewById(R.id.layout_mini_game_item_name);
        return this;
    }

    @Override
    public MiniGameItemBinding inflate(LayoutInflater inflater) {
        // The cast assumes the base inflate returns this same binding object.
        return (MiniGameItemBinding) inflate(inflater, R.layout.layout_mini_game_item);
    }
}
