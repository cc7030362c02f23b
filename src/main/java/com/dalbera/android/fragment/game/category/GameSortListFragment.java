/*
 * Sorted game list, shown as one page of the category pager. The presenter passes the available
 * sort types to setGameSortTypeBeanList, which builds one tab per type in list order and selects
 * the first. Tapping a tab clears the current rows and reloads the list with that tab's sort type.
 * Tab index and list index therefore stay aligned.
 */
package com.dalbera.android.fragment.game.category;

import android.view.LayoutInflater;
import android.view.View;

import net.playmods.R;
import com.dalbera.android.bean.game.category.GameSortTypeBean;
import com.dalbera.android.fragment.game.GameListFragment;

import base.common.app.listener.game.category.SortListView;
import base.common.app.presenter.game.category.SortListPresenter;
import base.common.lib.drawable.TabBackgroundDrawable;
import common.base.core.listener.OnItemClickListener;

import ui.binding.layout.GameSearchResultBinding;
import ui.binding.layout.GameSearchTabItemBinding;

import java.util.List;

public class GameSortListFragment extends GameListFragment<SortListPresenter, GameSearchResultBinding> implements SortListView {


    @Override
    public void initView(View rootView, LayoutInflater layoutInflater) {
        super.initView(rootView, layoutInflater);
        mCustomRecyclerView.setBackgroundResource(R.color.color_common_white);
        mCustomRecyclerView.setDividerHeight(0.0F);
    }

    @Override
    public void setGameSortTypeBeanList(final List<GameSortTypeBean> list) {
        int length = list.size();
        // An empty list hides the tab strip and leaves the presenter's sort type unchanged. A
        // single type also hides the strip, but still sets that type and adds its tab.
        if (length == 0) {
            mViewBinding.tabScrollView.setVisibility(View.GONE);
            return;
        } else if (length < 2) {
            mViewBinding.tabScrollView.setVisibility(View.GONE);
        } else {
            mViewBinding.tabScrollView.setVisibility(View.VISIBLE);
        }
        mIPresenterImp.setSortType(list.get(0));
        for (GameSortTypeBean data : list) {
            GameSearchTabItemBinding binding = new GameSearchTabItemBinding();
            binding.inflate(mInflater);
            binding.root.setText(data.name);
            mViewBinding.tabBar.addView(binding.root);
        }
        mViewBinding.tabBar.setBackgroundDrawable(new TabBackgroundDrawable(0xFFEEEFF4));
        mViewBinding.tabBar.setOnItemClickListener(new OnItemClickListener<Integer>() {
            @Override
            public void onItemClick(View view, int position, Integer integer) {
                try {
                    // Rows are cleared before reloading, so results from the previous sort are not
                    // mixed with the new ones. GameSortListFragment.super calls the inherited
                    // loadData. Exceptions are printed and the tap is otherwise ignored.
                    if (!mBeans.isEmpty()) {
                        mBeans.clear();
                        mAdapter.notifyDataSetChanged();
                    }
                    mIPresenterImp.setSortType(list.get(position));
                    GameSortListFragment.super.loadData();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // Highlights the first tab, matching the sort type set from list.get(0) above.
        mViewBinding.tabBar.setSelectView(0);
    }

    @Override
    public String getName() {
        return "GameSortListFragment";
    }
}
