package app.items.game;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dalbera.lib.bean.game.GameInfo;
import com.dalbera.lib.bean.game.GameInfoAndTagBean;

import app.crypto.ImageLoader;
import app.recycler.ItemViewHolder;
import app.ui.item.NoDownloadGameItem;

/**
 * A game cell without download button (layout_download_horizontal_item_no_down): icon with the
 * mod/bt flag, name, score, type and tags. Used in the discover grids and ranking cards.
 */
public class GameHorizontalItemHolder extends ItemViewHolder<GameInfoAndTagBean, NoDownloadGameItem> {

    /**
     * Background resource of the cell; 0 keeps the layout's own.
     */
    public int itemBackground;

    public GameHorizontalItemHolder(View itemView, RecyclerView.Adapter adapter) {
        super(itemView, adapter);
    }

    public GameHorizontalItemHolder(NoDownloadGameItem binding, RecyclerView.Adapter adapter) {
        super(binding, adapter);
    }

    public GameHorizontalItemHolder setItemBackground(int resId) {
        itemBackground = resId;
        return this;
    }

    @Override
    public void setData(GameInfoAndTagBean bean) {
        super.setData(bean);
        GameInfo game = bean.getGame();
        new ImageLoader.Builder().setContext(context).setUrl(game.getVersionInfo().icon).iconStyle().setImageView(binding.icon).load();
        binding.icon.setGameInfoFlag(game.appType);
        binding.name.setText(game.getName());
        binding.score.setText(game.getScore());
        CharSequence type = bean.getType();
        // INVISIBLE rather than GONE keeps the cells of a grid aligned.
        binding.type.setVisibility(TextUtils.isEmpty(type) ? View.INVISIBLE : View.VISIBLE);
        binding.type.setText(type);
        binding.tag.setText(bean.getTag());
        if (itemBackground > 0) {
            binding.rootLayout.setBackgroundResource(itemBackground);
        }
    }
}
