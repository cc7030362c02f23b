/*
 * Shows one game from a home feed item through an inner GameSingleHolder built on the download
 * part of the binding, placed under a cover image. initListeners creates that holder and makes
 * this block its action listener. A tap on the row or on the cover ends in onItemAction, which
 * opens the detail page by game id and reports a statistic named after the feed item. bindData
 * hides the block and returns early when there is no game.
 */
package app.ui.home.holder;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dalbera.android.bean.game.discover.GameDiscoverItemBean;
import com.dalbera.lib.annotation.StatisticBean;
import com.dalbera.lib.bean.game.GameInfo;
import com.dalbera.lib.bean.game.GameInfoAndTagBean;

import app.callback.PositionedActionListener;
import app.crypto.ImageLoader;
import app.navigate.DetailNavigator;
import app.recycler.ItemViewHolder;
import app.statistics.details.HomeStatistics;
import app.ui.game.GameSingleHolder;
import app.ui.item.HomeSingleItem;

import net.playmods.R;

/**
 * One featured game (gameSingleBean of the item): its large cover, then its row with the download
 * button. A tap on the cover or the row opens the game's detail page. Hidden without a game.
 */
public class HomeSingleGameBlock extends ItemViewHolder<GameDiscoverItemBean, HomeSingleItem> implements PositionedActionListener<GameInfoAndTagBean> {

    public GameSingleHolder gameHolder;

    public HomeSingleGameBlock(HomeSingleItem binding, RecyclerView.Adapter adapter) {
        super(binding, adapter);
    }

    public HomeSingleGameBlock(View itemView, RecyclerView.Adapter adapter) {
        super(itemView, adapter);
    }

    @Override
    public void initListeners() {
        super.initListeners();
        // The inner holder shares this block's adapter, but it is bound by hand from bindData
        // rather than by the adapter.
        gameHolder = new GameSingleHolder(binding.download, adapter);
        gameHolder.setOnItemActionListener(this);
        binding.cover.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap before any bind, or on an item without a game, does nothing.
                if (data != null && data.gameSingleBean != null) {
                    onItemAction(v, position, data.gameSingleBean);
                }
            }
        });
    }

    @Override
    public void bindData(GameDiscoverItemBean bean) {
        super.bindData(bean);
        GameInfoAndTagBean game = bean.gameSingleBean;
        binding.getView().setVisibility(game == null ? View.GONE : View.VISIBLE);
        if (game == null) {
            return;
        }
        GameInfo info = game.getGame();
        // Uses the cover image, or the banner when the cover is empty. When both are empty the
        // default drawable is shown, and that same drawable is the placeholder while an image
        // loads.
        String cover = TextUtils.isEmpty(info.coverImage) ? info.banner : info.coverImage;
        if (TextUtils.isEmpty(cover)) {
            binding.cover.setImageResource(R.drawable.icon_home_cover_default);
        } else {
            new ImageLoader.Builder().setContext(context).setUrl(cover).setPlaceholder(R.drawable.icon_home_cover_default)
                    .setImageView(binding.cover).load();
        }
        gameHolder.bindData(game);
    }

    @Override
    public void onItemAction(View view, int position, GameInfoAndTagBean game) {
        // The numeric game id is turned into the string the navigator takes.
        DetailNavigator.openDetailById(context, String.valueOf(game.getGame().id));
        // The statistic label is the bound feed item's name, not the game's name.
        HomeStatistics.a(new StatisticBean(data.name));
    }
}
