package app.ui.item;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.dalbera.android.widget.game.GameIconView;

import net.playmods.R;

/**
 * Binds layout_download_horizontal_item_no_down, a game cell without download button: icon,
 * name, score, type and tags.
 */
public class GameHorizontalItemBinding extends FragmentBinding {
    public View rootLayout;
    public GameIconView icon;
    public TextView name;
    public TextView score;
    public TextView type;
    public TextView tag;

    @Override
    public View getView() {
        return rootLayout;
    }

    @Override
    public GameHorizontalItemBinding bind(View view, View root, int viewType) {
        if (view == null) {
            view = root;
        }
        this.rootLayout = view;
        icon = view.findViewById(R.id.layout_download_horizontal_item_no_down_game_icon);
        name = view.findViewById(R.id.layout_download_horizontal_item_no_down_game_name);
        score = view.findViewById(R.id.layout_download_horizontal_item_no_down_score);
        type = view.findViewById(R.id.layout_download_horizontal_item_no_down_type);
        tag = view.findViewById(R.id.layout_download_horizontal_item_no_down_tag);
        return this;
    }

    @Override
    public GameHorizontalItemBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.layout_download_horizontal_item_no_down, null, false), null, 0);
    }
}
