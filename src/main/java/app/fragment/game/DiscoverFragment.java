package app.fragment.game;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dalbera.android.bean.ad.AdBean;
import com.dalbera.android.bean.game.discover.GameDiscoverItemBean;
import com.dalbera.android.bean.game.discover.GameDiscoverRankBean;
import com.dalbera.android.bean.home.HomeItemBean;
import com.dalbera.lib.annotation.StatisticBean;
import com.dalbera.lib.app.LibApplication;
import com.dalbera.lib.bean.ArrayDataBean;

import app.adapter.game.discover.topic.AdHolder;
import app.adapter.game.discover.topic.GameDiscoverHorizontalHolder;
import app.adapter.game.discover.topic.GameDiscoverItemHolder;
import app.adapter.game.discover.topic.GameDiscoverRankHolder;
import app.adapter.game.discover.topic.GameDiscoverTopicHolder;
import app.bean.AdItem;
import app.bean.ResultBean;
import app.cache.MainAdCache;
import app.core.client.adapter.ad.AdViewHolder;
import app.fragment2.BaseFragment;
import app.fragment2.BaseListFragment;
import app.fragment2.ViewPager2Fragment;
import app.game.discover.AdList;
import app.game.discover.GameDiscoverList;
import app.game.discover.GameDiscoverRankList;
import app.main.client.view.game.discover.AdListView;
import app.main.client.view.game.discover.GameDiscoverRankView;
import app.main.client.view.game.discover.GameDiscoverView;
import app.paging.DataUtils;
import app.recycler.ItemViewHolder;
import app.statistics.details.DiscoverStatistics;
import app.ui.home.holder.HorizontalDonateRankingHolder;
import app.ui.item.DiscoverBinding;
import app.ui.item.HomeBannerBinding;

import java.util.ArrayList;
import java.util.List;

import net.playmods.R;

/**
 * Discover tab. The list shows the discover modules from the server (GameDiscoverList: game grids
 * and rows, topics, donation rankings), led by the PlayMods and Google Play ranking rows
 * (GameDiscoverRankList); an image ad pager (AdHeaderFragment) is the list header. The banner
 * and popup ads come with the first module page; a popup ad is shown once per ad.
 */
public class DiscoverFragment extends BaseListFragment<GameDiscoverList, GameDiscoverItemBean, DiscoverBinding> implements GameDiscoverView {

    /**
     * Row types: modules whose games fill a three-row grid or a single row, topics, donation
     * rankings (the bean's own view types) and ranking rows.
     */
    public static final int TYPE_MODULE_GRID = 1;
    public static final int TYPE_MODULE_ROW = 2;
    public static final int TYPE_TOPICS = HomeItemBean.TYPE_COMPILATIONS_LIST;
    public static final int TYPE_DONATION_RANKING = HomeItemBean.TYPE_DONATION_RANKING;
    public static final int TYPE_RANKING = 1003;

    public AdHeaderFragment headerFragment = new AdHeaderFragment();

    /**
     * Loads the ranking rows; made once the list exists.
     */
    public GameDiscoverRankList rankList;

    /**
     * The latest ranking rows, kept at the top of the list across module refreshes.
     */
    public final List<GameDiscoverRankBean> rankRows = new ArrayList<>();

    @Override
    public String getStatName() {
        return "GameDiscoverFragment";
    }

    /**
     * No title bar of its own: the main screen's header is the tab's title bar.
     */
    @Override
    public int getLayoutRes() {
        return 0;
    }

    @Override
    public BaseFragment getHeaderFragment() {
        return headerFragment;
    }

    @Override
    public void onViewCreatedSetup(View view, LayoutInflater inflater) {
        super.onViewCreatedSetup(view, inflater);
        recyclerView.setDividerHeight(10f);
        recyclerView.setHorizontalDrawable(null);
        rankList = new GameDiscoverRankList();
        rankList.setActivity(activity);
        rankList.setHandler(handler);
        rankList.setView(new RankRowsView());
        rankList.init();
    }

    /**
     * The ranking rows load (and reload) together with the modules.
     */
    @Override
    public void loadPresenterData() {
        super.loadPresenterData();
        if (rankList != null) {
            rankList.loadData();
        }
    }

    @Override
    public int getItemViewTypeAt(int position) {
        GameDiscoverItemBean item = dataList.get(position);
        if (item instanceof GameDiscoverRankBean) {
            return TYPE_RANKING;
        }
        int viewType = item.getViewType();
        if (viewType == TYPE_TOPICS || viewType == TYPE_DONATION_RANKING || viewType == AdItem.VIEW_TYPE_AD) {
            return viewType;
        }
        return GameDiscoverItemBean.TYPE_GAME_LIST.equals(item.style) ? TYPE_MODULE_ROW : TYPE_MODULE_GRID;
    }

    @Override
    public int getItemLayoutId(Context context, int viewType) {
        switch (viewType) {
            case TYPE_RANKING:
                return R.layout.fragment_game_discover_rank_layout;
            case TYPE_TOPICS:
                return R.layout.fragment_game_discover_topic_layout;
            case TYPE_DONATION_RANKING:
                return R.layout.fragment_home_item_horizontal_donate_ranking;
            case AdItem.VIEW_TYPE_AD:
                return R.layout.fragment_home_recommend_ad;
            case TYPE_MODULE_ROW:
                return R.layout.fragment_game_discover_horizontal_layout;
            default:
                return R.layout.fragment_game_discover_item_layout;
        }
    }

    @Override
    public ItemViewHolder createViewHolder(View view, int viewType) {
        switch (viewType) {
            case TYPE_RANKING:
                return new GameDiscoverRankHolder(view, adapter);
            case TYPE_TOPICS:
                return new GameDiscoverTopicHolder(view, adapter);
            case TYPE_DONATION_RANKING:
                return new HorizontalDonateRankingHolder(view, adapter).setDonateStatistic(true);
            case AdItem.VIEW_TYPE_AD:
                return new AdViewHolder(view, adapter);
            case TYPE_MODULE_ROW:
                return new GameDiscoverHorizontalHolder(view, adapter);
            default:
                return new GameDiscoverItemHolder(view, adapter);
        }
    }

    /**
     * A first module page (the same test as the base class's) is shown under the ranking rows.
     */
    @Override
    public void requestPage(ResultBean<ArrayDataBean<GameDiscoverItemBean>> result, boolean refresh) {
        if ((presenter.isRefresh() || (presenter.getCurrentPage() <= 1 && !isLoadingMore))
                && result.data != null && result.data.list != null) {
            result.data.list.addAll(0, rankRows);
        }
        super.requestPage(result, refresh);
    }

    /**
     * Puts new ranking rows in place of the old ones at the top of the list.
     */
    public void showRankRows(List<GameDiscoverRankBean> rows) {
        for (int i = dataList.size() - 1; i >= 0; i--) {
            if (dataList.get(i) instanceof GameDiscoverRankBean) {
                dataList.remove(i);
            }
        }
        rankRows.clear();
        rankRows.addAll(rows);
        // Until the modules arrive the rows wait; the first module page brings them along.
        if (!dataList.isEmpty()) {
            dataList.addAll(0, rankRows);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void setBannerAds(ResultBean<List<AdBean>> bannerAds) {
        headerFragment.setAds(DataUtils.isValid(bannerAds) ? bannerAds.data : null);
    }

    /**
     * Shows the first popup ad not shown before, if any.
     */
    @Override
    public void setPopupAds(ResultBean<List<AdBean>> popupAds) {
        if (!DataUtils.isValid(popupAds) || activity == null) {
            return;
        }
        for (AdBean ad : popupAds.data) {
            if (MainAdCache.getInstance().addShownAd(activity, ad)) {
                LibApplication.instance.showAd(activity, ad);
                return;
            }
        }
    }

    @Override
    public void onScrolledPosition(RecyclerView recyclerView, int dx, int dy) {
    }

    /**
     * Screen side of the ranking rows' presenter: each reply replaces the rows.
     */
    public class RankRowsView implements GameDiscoverRankView {

        @Override
        public void requestPage(ResultBean<ArrayDataBean<GameDiscoverRankBean>> result, boolean refresh) {
            showRankRows(result.data != null && result.data.list != null ? result.data.list : new ArrayList<GameDiscoverRankBean>());
        }

        @Override
        public void requestRefresh(ResultBean<ArrayDataBean<GameDiscoverRankBean>> result) {
        }

        @Override
        public void requestMore(ResultBean<ArrayDataBean<GameDiscoverRankBean>> result) {
        }

        @Override
        public void onRequestStart() {
        }

        @Override
        public void reset() {
        }

        @Override
        public List<GameDiscoverRankBean> getItems() {
            return rankRows;
        }
    }

    /**
     * The image ad pager over the discover list. A tap opens the ad's target; with no ads the
     * pager is hidden.
     */
    public static class AdHeaderFragment extends ViewPager2Fragment<AdList, AdBean, HomeBannerBinding> implements AdListView {

        public AdHeaderFragment() {
        }

        @Override
        public int getLayoutRes() {
            return 0;
        }

        /**
         * Shows the ads (none for null); they may come before the pager exists.
         */
        public void setAds(List<AdBean> ads) {
            items.clear();
            if (ads != null) {
                items.addAll(ads);
            }
            if (presenter != null) {
                presenter.setItems(items);
            }
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
            updateVisibility();
        }

        public void updateVisibility() {
            if (binding != null && binding.getView() != null) {
                binding.getView().setVisibility(items.isEmpty() ? View.GONE : View.VISIBLE);
            }
        }

        @Override
        public void onViewCreated(View view, LayoutInflater inflater) {
            super.onViewCreated(view, inflater);
            updateVisibility();
        }

        @Override
        public int getItemLayoutId(Context context, int index) {
            return R.layout.fragment_game_discover_header_ad_item;
        }

        @Override
        public ItemViewHolder createPageView(View itemView, int viewType) {
            return new AdHolder(itemView, adapter);
        }

        @Override
        public void onPageSelected(int position) {
            presenter.setCurrentIndex(position);
        }

        @Override
        public void onItemAction(View view, int position, AdBean ad) {
            AdBean.checkAndGoto(activity, ad);
            DiscoverStatistics.a(new StatisticBean(DiscoverStatistics.posterLabel));
        }
    }
}
