/*
 * Builds a row of game cells, one for each list entry that has a game. The list comes from
 * setItems when one was set, else from the item's recommendList. Each bind empties and refills the
 * container. A tap opens the game's detail and logs which kind of list it came from. Only the
 * developer kind shows "more", which opens the publisher's list.
 */
package app.detail.holder;

import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dalbera.android.bean.game.detail.GameDetailItemBean;
import com.dalbera.lib.bean.game.GameInfo;
import com.dalbera.lib.bean.game.GameInfoAndTagBean;

import java.util.List;

import app.crypto.ImageLoader;
import app.navigate.DetailNavigator;
import app.statistics.details.StatisticsDetails;
import app.ui.item.GameDiscoverHorizontalItemBinding;

/**
 * A row of games related to this one (similar games, or more from its developer); a tap opens the
 * game. For the developer's games "more" opens all of them.
 */
public class RelatedListViewHolder extends InfoSectionHolder {

    /**
     * Once set, it stays for later binds until replaced, and it takes precedence over the item's
     * own list.
     */
    public List<GameInfoAndTagBean> items;

    public RelatedListViewHolder(View itemView, RecyclerView.Adapter adapter) {
        super(itemView, adapter);
    }

    /**
     * The games to show; without them the item's own list shows.
     */
    public RelatedListViewHolder setItems(List<GameInfoAndTagBean> items) {
        this.items = items;
        return this;
    }

    @Override
    public void bindData(GameDetailItemBean item) {
        super.bindData(item);
        binding.title.setText(item.title);
        // Final so the click listeners below can use it to pick the statistics call.
        final boolean developer = item.getViewType() == GameDetailItemBean.VIEW_TYPE_DEVELOPER;
        List<GameInfoAndTagBean> games = items != null ? items : item.recommendList;
        binding.container.removeAllViews();
        if (games != null) {
            LayoutInflater inflater = LayoutInflater.from(context);
            for (GameInfoAndTagBean bean : games) {
                final GameInfo game = bean.getGame();
                // Entries without a game are skipped, so 5 entries with one missing game give 4
                // cells.
                if (game == null) {
                    continue;
                }
                GameDiscoverHorizontalItemBinding cell = new GameDiscoverHorizontalItemBinding().inflate(inflater);
                // Without version info no icon is loaded, and the freshly inflated cell keeps its
                // layout default.
                if (game.getVersionInfo() != null) {
                    new ImageLoader.Builder().setContext(context).setUrl(game.getVersionInfo().icon).setImageView(cell.iconView).load();
                }
                cell.iconView.setGameInfoFlag(game.appType);
                cell.nameView.setText(game.name);
                cell.subNameView.setText(game.getSubName());
                cell.root.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        DetailNavigator.openDetailById(v.getContext(), String.valueOf(game.id));
                        if (developer) {
                            StatisticsDetails.v0();
                        } else {
                            StatisticsDetails.s0();
                        }
                    }
                });
                binding.container.addView(cell.root);
            }
        }
        // The listener is attached in both cases but only reachable when the developer row makes
        // "more" visible.
        binding.more.setVisibility(developer ? View.VISIBLE : View.GONE);
        binding.more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openList(v.getContext(), "publisher", String.valueOf(item.publisherId), item.publisherName);
            }
        });
    }
}
