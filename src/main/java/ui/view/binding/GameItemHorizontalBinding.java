package ui.view.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.widget.game.download.HorizontalDownloadButton;

import net.playmods.R;

/**
 * Binding of a game row with its download button (layout_download_horizontal_item) as the old
 * game lists use it: the info line, the rank line that can replace it, the delete icon and the
 * button. The icon, name and tags are bound by {@link GameItemHorizontalNoDownBinding}.
 */
public class GameItemHorizontalBinding extends LayoutBinding {

    public View itemLayout;
    public View infoLayout;
    public View rankLayout;
    public ImageView rankIv;
    public TextView rankTv;
    public ImageView delIv;
    public HorizontalDownloadButton downBtn;

    @Override
    public int getLayoutId() {
        return R.layout.layout_download_horizontal_item;
    }

    @Override
    public void onBind(View root) {
        itemLayout = root;
        infoLayout = root.findViewById(R.id.layout_download_horizontal_item_info);
        rankLayout = root.findViewById(R.id.layout_download_horizontal_item_rank);
        rankIv = (ImageView) root.findViewById(R.id.layout_download_horizontal_item_rank_icon);
        rankTv = (TextView) root.findViewById(R.id.layout_download_horizontal_item_rank_text);
        delIv = (ImageView) root.findViewById(R.id.layout_download_horizontal_item_del);
        downBtn = (HorizontalDownloadButton) root.findViewById(R.id.layout_download_horizontal_item_down_btn);
    }
}
