/*
 * Shows a titled block of recommended games and chooses its layout from the size of the
 * recommendation list. With one or two games it binds them straight into the fixed item views g
 * and h inside f and hides the horizontal list e.b. With zero or three or more games it hides f
 * and fills the inherited child list that feeds a three-row horizontal grid. initHolder must run
 * before getBaseNewHolder, because it builds the layout params that child views receive. Item
 * clicks open a game by its id through GameDetailRouter.m, and the title view d calls
 * GameDetailRouter.q.
 */
package com.dalbera.android.adapter.game.detail;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import net.playmods.R;
import com.dalbera.android.adapter.game.GameItemHorizontalNoDownHolder;
import com.dalbera.android.bean.game.GameInfoAndTagBean;
import com.dalbera.android.bean.game.detail.GameDetailItemBean;
import com.dalbera.lib.app.LibApplication;
import com.dalbera.lib.widget.recycler.BaseNewHolder;
import com.dalbera.lib.widget.recycler.HorizontalHolder;
import com.dalbera.lib.widget.recycler.ScrollEventAdapter;

import e.i.b.n.s.GameDetailRouter;
import app.crypto.ScreenHelper;

import f.a.a.i1;

import java.util.List;

public class GameDetailRecommendHolder extends
    HorizontalHolder<GameDetailItemBean, GameInfoAndTagBean, i1> {

    /**
     * In a horizontal GridLayoutManager the span count is the number of rows, so items fill three
     * rows before a new column starts.
     */
    public static final int SPAN_COUNT = 3;
    /**
     * View type that getBaseNewHolder maps to mLayoutParams2; every other type gets mLayoutParams.
     */
    public static final int TYPE_MAX = 1;

    /**
     * Both param sets stay null until initHolder assigns them, and every child view made by
     * getBaseNewHolder shares one of these two instances.
     */
    public ViewGroup.LayoutParams mLayoutParams;
    public ViewGroup.LayoutParams mLayoutParams2;

    public GameDetailRecommendHolder(View itemView, RecyclerView.Adapter adapter) {
        super(itemView, adapter);
    }

    @Override
    public BaseNewHolder getBaseNewHolder(View view, int type) {
        // TYPE_MAX items take the wider params. Both widths come from the screen width, minus 13
        // or minus 54 via ScreenHelper.
        if (TYPE_MAX == type) {
            view.setLayoutParams(mLayoutParams2);
        } else {
            view.setLayoutParams(mLayoutParams);
        }
        // Each child holder gets the same transparent selector background as the fixed views bound
        // in setEntityData.
        GameItemHorizontalNoDownHolder holder = new GameItemHorizontalNoDownHolder(view, mAdapter);
        holder.setItemBackground(R.drawable.drawable_selector_transparent);
        return holder;
    }

    @Override
    public int getItemLayoutId(Context context, int type) {
        // One layout serves every type; the type only changes which layout params the view gets.
        return R.layout.layout_download_horizontal_item_no_down;
    }

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        return new GridLayoutManager(mContext, SPAN_COUNT, GridLayoutManager.HORIZONTAL, false);
    }

    /**
     * Only toggles visibility by size, with the same three branches as setEntityData; it binds no
     * data and leaves mChildList alone, and it returns this so calls can be chained. An empty list
     * falls into the last branch and shows the grid.
     */
    public GameDetailRecommendHolder setRecommendList(List<GameInfoAndTagBean> list) {
        int size = list.size();
        if (size == 1) {
            mViewBinding.e.b.setVisibility(View.GONE);
            mViewBinding.h.b.setVisibility(View.GONE);
            mViewBinding.f.setVisibility(View.VISIBLE);
        } else if (size == 2) {
            mViewBinding.h.b.setVisibility(View.VISIBLE);
            mViewBinding.f.setVisibility(View.VISIBLE);
            mViewBinding.e.b.setVisibility(View.GONE);
        } else {
            mViewBinding.f.setVisibility(View.GONE);
            mViewBinding.e.b.setVisibility(View.VISIBLE);
        }
        return this;
    }

    @Override
    public void initHolder(i1 binding) {
        super.initHolder(binding);
        // Both param sets share this 94dp height and differ only in width.
        int itemHeight = ScreenHelper.getInstance().dp2px(94f);
        mLayoutParams = new ViewGroup.LayoutParams(
            LibApplication.instance.screenWidth - ScreenHelper.getInstance().dp2px(54f), itemHeight);
        mLayoutParams2 = new ViewGroup.LayoutParams(
            LibApplication.instance.screenWidth - ScreenHelper.getInstance().dp2px(13f), itemHeight);

        mViewBinding.d.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GameDetailRouter.q(mContext);
            }
        });

        // A 13dp start padding on the list, with no end padding.
        mViewBinding.e.b
            .setPaddingRelative(ScreenHelper.getInstance().dp2px(13f), 0, 0, 0);
        // A zero divider width and a null vertical drawable leave no separators between grid
        // items.
        mViewBinding.e.b.setDividerWidth(0f);
        mViewBinding.e.b.setVerticalDrawable(null);

        ScrollEventAdapter adapter = new ScrollEventAdapter();
        mViewBinding.e.b.addOnScrollListener(adapter);
    }

    @Override
    public void setEntityData(GameDetailItemBean data) {
        super.setEntityData(data);
        mViewBinding.d.setText(data.title);
        // The size picks the branch, for example 1 binds only g with item 0 and hides h; 2 binds g
        // with item 0 and h with item 1; 0 or 5 hides f and goes to the grid.
        int size = data.recommendList.size();
        if (size == 1) {
            // A new holder wraps the existing view g on every bind and sends its clicks back to
            // this holder's onItemClick.
            GameItemHorizontalNoDownHolder holder =
                new GameItemHorizontalNoDownHolder(mViewBinding.g, mAdapter);
            holder.setEntityData(data.recommendList.get(0), 0);
            holder.setOnItemClickListener(this);
            holder.setItemBackground(R.drawable.drawable_selector_transparent);

            mViewBinding.h.b.setVisibility(View.GONE);
            mViewBinding.f.setVisibility(View.VISIBLE);
            mViewBinding.e.b.setVisibility(View.GONE);
        } else if (size == 2) {
            GameItemHorizontalNoDownHolder holder =
                new GameItemHorizontalNoDownHolder(mViewBinding.g, mAdapter);
            holder.setItemBackground(R.drawable.drawable_selector_transparent);
            holder.setOnItemClickListener(this);
            holder.setEntityData(data.recommendList.get(0), 0);

            holder =
                new GameItemHorizontalNoDownHolder(mViewBinding.h, mAdapter);
            holder.setItemBackground(R.drawable.drawable_selector_transparent);
            holder.setOnItemClickListener(this);
            holder.setEntityData(data.recommendList.get(1), 1);

            mViewBinding.h.b.setVisibility(View.VISIBLE);
            mViewBinding.f.setVisibility(View.VISIBLE);
            mViewBinding.e.b.setVisibility(View.GONE);
        } else {
            // The grid path replaces the whole child list and refreshes the entire adapter, so the
            // earlier items are dropped.
            mViewBinding.f.setVisibility(View.GONE);
            mViewBinding.e.b.setVisibility(View.VISIBLE);
            mChildList.clear();
            mChildList.addAll(data.recommendList);
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onItemClick(View itemView, int position, GameInfoAndTagBean data) {
        // The game id is passed to the router as a string; getGame() must be non-null for the
        // click to work.
        GameDetailRouter.m(getContext(), String.valueOf(data.getGame().id));
    }
}
