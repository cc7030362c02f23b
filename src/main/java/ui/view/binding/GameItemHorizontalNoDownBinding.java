package ui.view.binding;

import android.view.View;
import android.widget.TextView;

import com.dalbera.android.widget.game.GameIconView;

import net.playmods.R;

/**
 * Binding of a game cell without download button (layout_download_horizontal_item_no_down): icon,
 * name, score, type and tags. It also binds the same parts inside a row with a download button
 * (layout_download_horizontal_item), where the icon and name are that row's own.
 */
public class GameItemHorizontalNoDownBinding extends LayoutBinding {

    public View itemLayout;
    public GameIconView iconIv;
    public TextView nameTv;
    public TextView scoreTv;
    public TextView typeTv;
    public TextView tagTv;

    @Override
    public int getLayoutId() {
        return R.layout.layout_download_horizontal_item_no_down;
    }

    @Override
    public void onBind(View root) {
        itemLayout = root;
        iconIv = (GameIconView) find(root, R.id.layout_download_horizontal_item_no_down_game_icon, R.id.layout_download_horizontal_item_icon);
        nameTv = (TextView) find(root, R.id.layout_download_horizontal_item_no_down_game_name, R.id.layout_download_horizontal_item_name);
        scoreTv = (TextView) root.findViewById(R.id.layout_download_horizontal_item_no_down_score);
        typeTv = (TextView) root.findViewById(R.id.layout_download_horizontal_item_no_down_type);
        tagTv = (TextView) root.findViewById(R.id.layout_download_horizontal_item_no_down_tag);
    }

    /**
     * The view with the first id, else the one with the second.
     */
    static View find(View root, int id, int fallbackId) {
        View view = root.findViewById(id);
        return view != null ? view : root.findViewById(fallbackId);
    }
}
