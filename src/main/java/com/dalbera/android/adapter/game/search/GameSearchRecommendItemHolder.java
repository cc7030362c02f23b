/*
 * Shows a titled section of games laid out as a sideways-scrolling grid with three rows.
 * initHolder builds two sets of item sizes and wires the title and the list. getBaseNewHolder then
 * gives each new row one of those sizes, chosen by view type. setEntityData here only sets the
 * title. The rows come from refresh, which copies the bound item's games into mChildList. A row
 * tap opens that game's detail page, and a title tap opens the category screen for the bound item.
 */
package com.dalbera.android.adapter.game.search;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import net.playmods.R;
import com.dalbera.android.adapter.game.GameItemHorizontalNoDownHolder;
import com.dalbera.android.bean.ad.AdBean;
import com.dalbera.android.bean.game.GameInfoAndTagBean;
import com.dalbera.android.bean.game.discover.GameDiscoverItemBean;
import app.fragment.game.category.GameCategoryPagerFragment;
import com.dalbera.lib.app.LibApplication;
import com.dalbera.lib.widget.recycler.BaseNewHolder;
import com.dalbera.lib.widget.recycler.HorizontalHolder;
import com.dalbera.lib.widget.recycler.ScrollEventAdapter;

import app.crypto.ScreenHelper;
import app.json.JsonParser;
import app.navigate.DetailNavigator;

import generated.view.binding.GameSearchRecommendBinding;

/**
 * <p> 功能描述：GameSearchRecommendHolder，玩家都在搜索管理 </p>
 */
public class GameSearchRecommendItemHolder extends HorizontalHolder<GameDiscoverItemBean,
        GameInfoAndTagBean, GameSearchRecommendBinding> {

    /**
     * GameSearchRecommendItemHolder mTag
     */
    public static final String TAG = "GameSearchRecommendItemHolder";
    /**
     * 网格列表的span数
     */
    public static final int SPAN_COUNT = 3;

    /**
     * View type that gets the wider mLayoutParams2 in getBaseNewHolder; every other type gets
     * mLayoutParams.
     */
    public static final int TYPE_MAX = 1;

    /**
     * layoutParams和LayoutParams2
     */
    public ViewGroup.LayoutParams mLayoutParams;
    /**
     * Both params are null until initHolder runs, and getBaseNewHolder needs them to be set.
     */
    public ViewGroup.LayoutParams mLayoutParams2;


    @Override
    public void setEntityData(GameDiscoverItemBean item) {
        super.setEntityData(item);
        this.mViewBinding.titleView.setText(item.name);
    }

    @Override
    public int getItemLayoutId(Context context, int viewType) {
        return R.layout.layout_download_horizontal_item_no_down;
    }

    @Override
    public BaseNewHolder getBaseNewHolder(View itemView, int viewType) {
        // viewType==TYPE_MAX设置LayoutParams2
        if (TYPE_MAX == viewType) {
            // Example: on a 1080px-wide screen where 1dp is 3px, this row is 1080-39=1041px wide
            // and the other type is 1080-162=918px wide, both 282px tall.
            itemView.setLayoutParams(this.mLayoutParams2);
        } else {
            itemView.setLayoutParams(this.mLayoutParams);
        }
        // The row background is set to a transparent selector after the holder is built, so it
        // replaces the row holder's default background.
        GameItemHorizontalNoDownHolder gameItemHorizontalNoDownHolder = new GameItemHorizontalNoDownHolder(itemView, this.mAdapter);
        gameItemHorizontalNoDownHolder.setItemBackground(R.drawable.drawable_selector_transparent);
        return gameItemHorizontalNoDownHolder;
    }

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        // HORIZONTAL with SPAN_COUNT rows fills each column top to bottom, three games per column,
        // and then scrolls to the next column.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this.mContext,
                SPAN_COUNT, GridLayoutManager.HORIZONTAL, false);
        return gridLayoutManager;
    }

    @Override
    public void onItemClick(View view, int position, GameInfoAndTagBean gameInfoAndTagBean) {
        // The numeric game id goes to the detail navigator as a string.
        DetailNavigator.openDetailById(getContext(), String.valueOf(gameInfoAndTagBean.getGame().id));
    }

    public void refresh() {
        // With nothing bound yet there is no source list, so the old rows are kept as they are.
        if (mT == null) {
            return;
        }
        mChildList.clear();
        // The item holds the shared game beans; the rows bind this package's bean, so the games
        // are copied into it through their JSON form.
        mChildList.addAll(JsonParser.getInstance().parseList(JsonParser.getInstance().toJson(mT.getGameItemList()), GameInfoAndTagBean.class));
        // The whole list is replaced, so the adapter is told that all data changed.
        mAdapter.notifyDataSetChanged();
    }

    /**
     * 初始化
     *
     */
    @Override
    public void initHolder(GameSearchRecommendBinding binding) {
        // The superclass sets up the binding first; the code below depends on mViewBinding.
        super.initHolder(binding);
        // 设置item的宽高
        int width = LibApplication.instance.screenWidth - ScreenHelper.getInstance().dipToPx(54);
        int height = ScreenHelper.getInstance().dipToPx(94);
        this.mLayoutParams = new ViewGroup.LayoutParams(width, height);

        int width_2 = LibApplication.instance.screenWidth - ScreenHelper.getInstance().dipToPx(13);
        int height_2 = ScreenHelper.getInstance().dipToPx(94);
        this.mLayoutParams2 = new ViewGroup.LayoutParams(width_2, height_2);

        // 更多
        this.mViewBinding.titleView.setOnClickListener(new GameSearchRecommendMoreListener(this));
        // 设置recyclerView的左边距
        mViewBinding.listLayout.recyclerView.setPaddingRelative(ScreenHelper.getInstance().dipToPx(13), 0, 0, 0);
        // A divider width of zero makes adjacent columns touch; row sizes alone control the
        // spacing.
        mViewBinding.listLayout.recyclerView.setDividerWidth(0);
        mViewBinding.listLayout.recyclerView.setVerticalDrawable(null);
        final ScrollEventAdapter scrollEventAdapter = new ScrollEventAdapter();
        mViewBinding.listLayout.recyclerView.addOnScrollListener(scrollEventAdapter);
    }


    /**
     * 点击跳转一级分区
     *
     */
    final void clickMore() {
        // mT is read as an AdBean, so the bound section item is what gets handed to the category
        // screen.
        AdBean adBean = this.mT;
        // A title tap before any item is bound does nothing.
        if (adBean == null) {
            return;
        }
        // 跳转到一级分区详情
        GameCategoryPagerFragment.launchWithAd(this.mContext, adBean);

    }

    /**
     * Only the superclass is set up here; the view-specific wiring happens in initHolder.
     */
    public GameSearchRecommendItemHolder(View itemView, RecyclerView.Adapter async_parent_adapter) {
        super(itemView, async_parent_adapter);
    }
}
