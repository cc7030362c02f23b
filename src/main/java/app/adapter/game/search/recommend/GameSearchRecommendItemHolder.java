/*
 * Shows a recommended-games module as a title over a horizontal grid of game rows, three rows
 * high. initViews sizes the rows and wires the title click, which reaches showAd through
 * ClickListener. onBind only sets the title; the rows are filled when refreshGameList is called.
 * Tapping a row opens that game's detail page by its id.
 */
package app.adapter.game.search.recommend;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalbera.android.bean.ad.AdBean;
import com.dalbera.android.bean.game.discover.GameDiscoverItemBean;
import com.dalbera.lib.app.LibApplication;
import com.dalbera.lib.bean.game.GameInfoAndTagBean;

import app.fragment.game.category.GameCategoryPagerFragment;
import app.navigate.DetailNavigator;
import app.crypto.Dimens;

import app.core.lib.adapter.holder.TransparentHolder;
import app.core.lib.widget.holder.BaseItemHolder;
import app.recycler.ItemViewHolder;
import com.dalbera.lib.widget.recycler.ScrollEventAdapter;

import ui.layout.binding.SearchRecommendBinding;

import net.playmods.R;

/**
 * 搜索推荐列表 Item Holder
 */
public class GameSearchRecommendItemHolder extends BaseItemHolder<GameDiscoverItemBean, GameInfoAndTagBean, SearchRecommendBinding> {

    public static final String TAG = "b";
    /**
     * With a horizontal GridLayoutManager, the span count is the number of rows.
     */
    public static final int SPAN_COUNT = 3;
    public static final int VIEW_TYPE_AD = 1;

    /**
     * Both are built in initViews, and createHolder assumes they already exist. Each instance is
     * shared by every row of its type, so changing one changes them all.
     */
    public ViewGroup.LayoutParams itemLayoutParams;
    public ViewGroup.LayoutParams adLayoutParams;


    public GameSearchRecommendItemHolder(View itemView, RecyclerView.Adapter adapter) {
        super(itemView, adapter);
    }

    public static void invokeShowAd(GameSearchRecommendItemHolder holder) {
        holder.showAd();
    }


    private void showAd() {
        // Nothing is launched while no data is bound.
        if (data == null) return;
        GameCategoryPagerFragment.launchWithAd(this.context, (AdBean) data);
    }

    @Override
    public ItemViewHolder createHolder(View itemView, int viewType) {
        // Ad rows take adLayoutParams, and every other view type takes itemLayoutParams.
        if (VIEW_TYPE_AD == viewType) {
            itemView.setLayoutParams(adLayoutParams);
        } else {
            itemView.setLayoutParams(itemLayoutParams);
        }
        final TransparentHolder binder = new TransparentHolder(itemView, adapter);
        binder.setBackgroundRes(R.drawable.drawable_selector_transparent);
        return binder;
    }


    @Override
    public RecyclerView.LayoutManager createLayoutManager() {
        return new GridLayoutManager(context, SPAN_COUNT, GridLayoutManager.HORIZONTAL, false);
    }

    @Override
    public void initViews(SearchRecommendBinding bind) {
        super.initViews(bind);

        // For example, a screenWidth of 1080, a margin of 48 and an itemOffset of 96 give items
        // 936 wide and ads 1032 wide, both itemHeight tall.
        final int itemWidth = (LibApplication.instance.screenWidth - Dimens.margin - Dimens.itemOffset);
        itemLayoutParams = new ViewGroup.LayoutParams(itemWidth, Dimens.itemHeight);
        final int adWidth = LibApplication.instance.screenWidth - Dimens.margin;
        adLayoutParams = new ViewGroup.LayoutParams(adWidth, Dimens.itemHeight);

        this.bind.titleView.setOnClickListener(new ClickListener(this));
        this.bind.listContainer.recyclerView.setPaddingRelative(Dimens.margin, 0, 0, 0);
        this.bind.listContainer.recyclerView.setDividerWidth(0);
        this.bind.listContainer.recyclerView.setVerticalDrawable(null);

        final ScrollEventAdapter loadMoreListener = new ScrollEventAdapter();
        this.bind.listContainer.recyclerView.addOnScrollListener(loadMoreListener);
    }

    @Override
    public void onItemClick(View view, int position, GameInfoAndTagBean bean) {
        // The numeric game id is converted to a string for the navigator.
        DetailNavigator.openDetailById(getContext(), String.valueOf(bean.getGame().id));
    }

    public void refreshGameList() {
        // With null data, the current rows stay as they are.
        if (data == null) return;

        // Clearing before refilling makes repeated calls replace the rows instead of appending to
        // them.
        list.clear();
        list.addAll(data.getGameItemList());
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onBind(GameDiscoverItemBean datas) {
        super.onBind(datas);
        this.bind.titleView.setText(datas.name);
    }

    @Override
    public int getLayoutId(Context context, int viewType) {
        return R.layout.layout_download_horizontal_item_no_down;
    }
}
