/*
 * Shows one discover module: a title view c and a three-row horizontal grid of games built the
 * same way as the detail screen's recommendation grid. Every bind replaces the grid's child list
 * with the module's games. Tapping the title passes mT to the category pager through
 * ClickMoreListener, and tapping an item opens that game's detail by id. Both click paths carry
 * StatisticMethod event labels.
 */
package com.dalbera.android.adapter.game.discover;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import net.playmods.R;
import com.dalbera.android.adapter.game.GameItemHorizontalNoDownHolder;
import com.dalbera.android.bean.game.GameInfoAndTagBean;
import com.dalbera.android.bean.game.discover.GameDiscoverItemBean;
import app.fragment.game.category.GameCategoryPagerFragment;
import com.dalbera.lib.annotation.StatisticMethod;
import com.dalbera.lib.app.LibApplication;
import com.dalbera.lib.widget.recycler.BaseNewHolder;
import com.dalbera.lib.widget.recycler.HorizontalHolder;
import com.dalbera.lib.widget.recycler.ScrollEventAdapter;

import e.i.b.n.s.GameDetailRouter;
import app.crypto.ScreenHelper;

import f.a.a.s1;

public class GameDiscoverItemHolder extends
    HorizontalHolder<GameDiscoverItemBean, GameInfoAndTagBean, s1> {

    /**
     * In the horizontal grid this is the number of rows.
     */
    public static final int SPAN_COUNT = 3;
    /**
     * View type that gets the wider mLayoutParams2 in getBaseNewHolder.
     */
    public static final int TYPE_MAX = 1;

    /**
     * Null until initHolder runs, so child views must not be created before it.
     */
    public ViewGroup.LayoutParams mLayoutParams;
    public ViewGroup.LayoutParams mLayoutParams2;

    public GameDiscoverItemHolder(View itemView, RecyclerView.Adapter adapter) {
        super(itemView, adapter);
    }

    @Override
    public BaseNewHolder getBaseNewHolder(View view, int type) {
        if (TYPE_MAX == type) {
            view.setLayoutParams(mLayoutParams2);
        } else {
            view.setLayoutParams(mLayoutParams);
        }
        GameItemHorizontalNoDownHolder holder = new GameItemHorizontalNoDownHolder(view, mAdapter);
        holder.setItemBackground(R.drawable.drawable_selector_transparent);
        return holder;
    }

    @Override
    public int getItemLayoutId(Context context, int type) {
        return R.layout.layout_download_horizontal_item_no_down;
    }

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        return new GridLayoutManager(mContext, SPAN_COUNT, GridLayoutManager.HORIZONTAL, false);
    }

    @Override
    public void initHolder(s1 binding) {
        super.initHolder(binding);
        // The 94dp height is shared by both param sets; the widths are the screen width minus 54dp
        // and minus 13dp.
        int itemHeight = ScreenHelper.getInstance().dp2px(94f);
        mLayoutParams = new ViewGroup.LayoutParams(
            LibApplication.instance.screenWidth - ScreenHelper.getInstance().dp2px(54f), itemHeight);
        mLayoutParams2 = new ViewGroup.LayoutParams(
            LibApplication.instance.screenWidth - ScreenHelper.getInstance().dp2px(13f), itemHeight);

        // The static listener holds only this holder and forwards the click to clickMore, so the
        // annotated method handles title taps.
        mViewBinding.c.setOnClickListener(new ClickMoreListener(this));

        // Same list styling as the recommendation holder: 13dp start padding and no dividers.
        mViewBinding.d.b
            .setPaddingRelative(ScreenHelper.getInstance().dp2px(13f), 0, 0, 0);
        mViewBinding.d.b.setDividerWidth(0f);
        mViewBinding.d.b.setVerticalDrawable(null);

        ScrollEventAdapter adapter = new ScrollEventAdapter();
        mViewBinding.d.b.addOnScrollListener(adapter);
    }

    @Override
    public void setEntityData(GameDiscoverItemBean data) {
        super.setEntityData(data);
        mViewBinding.c.setText(data.name);

        // Unlike the recommendation holder, this always uses the grid, even for one or two games;
        // the list is replaced and the whole adapter refreshed.
        mChildList.clear();
        mChildList.addAll(data.getGameItemList());
        mAdapter.notifyDataSetChanged();
    }

    public static final String TAG = GameDiscoverItemHolder.class.getSimpleName();

    /**
     * Returns without doing anything when mT is null, for example if the title is tapped before
     * any bind.
     */
    @StatisticMethod(eventId = "Discover", eventKey = "Discover", eventValue = "发现_模块_更多")
    final void clickMore() {
        if (mT == null) {
            return;
        }
        GameCategoryPagerFragment.launchWithAd(mContext, mT);
    }

    @StatisticMethod(eventId = "Discover", eventKey = "Discover", eventValue = "发现_模块_显示内容")
    @Override
    public void onItemClick(View itemView, int position, GameInfoAndTagBean data) {
        // Item taps open the game's detail using its id as a string.
        GameDetailRouter.m(getContext(), String.valueOf(data.getGame().id));
    }

    /**
     * Nested static listener that keeps an explicit holder reference and calls clickMore on each
     * click.
     */
    private static class ClickMoreListener implements View.OnClickListener {

        private final GameDiscoverItemHolder holder;

        ClickMoreListener(GameDiscoverItemHolder holder) {
            this.holder = holder;
        }

        @Override
        public void onClick(View v) {
            holder.clickMore();
        }
    }
}
