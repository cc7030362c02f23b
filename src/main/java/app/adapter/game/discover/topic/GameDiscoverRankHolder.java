/*
 * Holder for a ranking section: a titled horizontal list of ranking cards, each of which fills a
 * fixed set of child views with games. bindData sets the title and replaces the card list;
 * setupViews attaches the title listener, styles the inner RecyclerView and adds a margin header.
 * A card click and a title click both end in openRankList. A card click uses the card's own
 * fields, and a title click, through GameDiscoverRankClickListener, uses the section bean's.
 */
package app.adapter.game.discover.topic;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dalbera.android.bean.game.discover.GameDiscoverRankBean;
import com.dalbera.android.bean.game.discover.GameDiscoverRankItemBean;
import com.dalbera.lib.bean.game.GameInfoAndTagBean;

import app.crypto.Dimens;
import app.items.game.GameHorizontalItemHolder;
import app.ranking.home.HomeRankPagerFragment;
import app.ui.item.GameDiscoverRankBinding;
import app.ui.item.GameDiscoverRankItemBinding;
import app.widget.holder.HorizontalListHolder;
import app.recycler.ItemViewHolder;

import net.playmods.R;

/**
 * 文件描述：游戏发现列表 排行榜的holder
 */

public class GameDiscoverRankHolder extends HorizontalListHolder<GameDiscoverRankBean, GameDiscoverRankItemBean, GameDiscoverRankBinding> {

    /**
     * Card for one ranking: shows its name and reuses the container's existing child views as game
     * rows instead of creating new ones.
     */
    public class GameDiscoverRankItemHolder extends ItemViewHolder<GameDiscoverRankItemBean, GameDiscoverRankItemBinding> {

        public GameDiscoverRankItemHolder(View itemView, RecyclerView.Adapter adapter) {
            super(itemView, adapter);
        }

        @Override
        public void bindData(GameDiscoverRankItemBean bean, int pos) {
            super.bindData(bean, pos);
            ((GameDiscoverRankItemBinding) viewBinding).titleView.setText(bean.name);
            // Fills only as many children as both the layout and the list allow. With 3 children
            // and 5 games, 3 are filled; with 3 children and 2 games, the third child is hidden.
            int childCount = Math.min(((GameDiscoverRankItemBinding) viewBinding).gameContainer.getChildCount(), bean.getGameInfoAndTagBeanList().size());
            for (int i = childCount; i < ((GameDiscoverRankItemBinding) viewBinding).gameContainer.getChildCount(); i++) {
                ((GameDiscoverRankItemBinding) viewBinding).gameContainer.getChildAt(i).setVisibility(View.GONE);
            }
            for (int i = 0; i < childCount; i++) {
                GameInfoAndTagBean item = (GameInfoAndTagBean) bean.getGameInfoAndTagBeanList().get(i);
                View itemView1 = ((GameDiscoverRankItemBinding) viewBinding).gameContainer.getChildAt(i);
                // Children are made visible again because an earlier bind with a shorter list may
                // have hidden them.
                itemView1.setVisibility(View.VISIBLE);
                // Each bind wraps the child in a new GameHorizontalItemHolder, which is not kept
                // and only sets the game's data on that view.
                GameHorizontalItemHolder itemVH = new GameHorizontalItemHolder(itemView1, adapter);
                itemVH.setData(item);
            }
        }
    }

    public GameDiscoverRankHolder(View itemView, RecyclerView.Adapter adapter) {
        super(itemView, adapter);
    }

    /**
     * Each of the three static getters returns the holder's data object; the rank click listener
     * casts it to GameDiscoverRankBean to read the title, ranking index and game-or-app index.
     */
    public static Object getBeanForTitle(GameDiscoverRankHolder holder) {
        return holder.data;
    }

    public static Object getBeanForType(GameDiscoverRankHolder holder) {
        return holder.data;
    }

    public static Object getBeanForGame(GameDiscoverRankHolder holder) {
        return holder.data;
    }

    @Override
    public ItemViewHolder createViewHolder(View view, int viewType) {
        return new GameDiscoverRankItemHolder(view, itemAdapter);
    }

    @Override
    public int getLayoutId(Context context, int pos) {
        return R.layout.fragment_game_discover_rank_horizontal_layout_item;
    }

    @Override
    public void onItemClick(View view, int pos, GameDiscoverRankItemBean bean) {
        // The base handling runs before the ranking screen opens for this card's title and
        // indices.
        super.onItemClick(view, pos, bean);
        openRankList(bean.mTitle, bean.mTypeIndex, bean.mGameOrAppIndex);
    }

    @Override
    public void bindData(GameDiscoverRankBean bean, int pos) {
        super.bindData(bean, pos);
        ((GameDiscoverRankBinding) viewBinding).titleView.setText(bean.mTitle);
        // Clearing before adding stops a rebound holder from keeping the cards of the previous
        // section.
        itemList.clear();
        itemList.addAll(bean.gameDiscoverRankItemBeans);
        itemAdapter.notifyDataSetChanged();
    }

    /**
     * Title clicks and card clicks both end here: the ranking screen opens at the ranking
     * (typeIndex) and its game or app tab (gameOrAppIndex), under the title.
     */
    public void openRankList(String title, int typeIndex, int gameOrAppIndex) {
        HomeRankPagerFragment.start(context, title, typeIndex, gameOrAppIndex);
    }

    @Override
    public void setupViews() {
        // After the base setup, the inner RecyclerView gets start padding, divider width 13, no
        // vertical drawable, a white background and a header inflated from the margin layout with
        // no parent.
        super.setupViews();
        ((GameDiscoverRankBinding) viewBinding).titleView.setOnClickListener(new GameDiscoverRankClickListener(this));
        ((GameDiscoverRankBinding) viewBinding).listLayout.recyclerView.setPaddingRelative(Dimens.horizontalPadding, 0, 0, 0);
        ((GameDiscoverRankBinding) viewBinding).listLayout.recyclerView.setDividerWidth(13.0F);
        ((GameDiscoverRankBinding) viewBinding).listLayout.recyclerView.setVerticalDrawable(null);
        ((GameDiscoverRankBinding) viewBinding).listLayout.recyclerView.setBackgroundResource(R.color.color_common_white);
        ((GameDiscoverRankBinding) viewBinding).listLayout.recyclerView.addHeaderView(inflater.inflate(R.layout.layout_margin_view, null));
    }
}
