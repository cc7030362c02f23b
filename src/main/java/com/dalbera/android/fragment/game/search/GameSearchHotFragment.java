/*
 * Shows hot search keywords as text views under a title, built in loadData from a list the parent
 * hands over. setTitle must come before the view is created, since initView reads mTitle.
 * setHotKeywordList starts the build through lazyLoad. Clicks go through HotKeywordClickListener
 * to the listener set here.
 */
package com.dalbera.android.fragment.game.search;

import android.view.LayoutInflater;
import android.view.View;

import net.playmods.R;
import com.dalbera.android.bean.game.search.GameSearchHotKeywordBean;
import com.dalbera.lib.fragment.base.TitleNewFragment;

import app.search.HeaderlessPresenter;
import app.search.ui.HeaderlessView;
import core.module.lib.listener.SearchKeywordListener;

import generated.view.binding.GameSearchHotBinding;
import generated.view.binding.GameSearchHotItemBinding;

import java.util.List;

public class GameSearchHotFragment extends TitleNewFragment<HeaderlessPresenter, GameSearchHotBinding> implements HeaderlessView {

    /**
     * Null until setHotKeywordList runs; loadData builds nothing while it is null.
     */
    public List<GameSearchHotKeywordBean> mHotKeywordList;
    public SearchKeywordListener mOnSearchListener;
    public String mTitle;

    @Override
    public String getName() {
        return "GameSearchHotFragment";
    }

    @Override
    public void initView(View rootView, LayoutInflater inflater) {
        super.initView(rootView, inflater);
        mViewBinding.titleView.setText(mTitle);
    }

    @Override
    public boolean hasLoadingView() {
        // No loading view of its own; the recommend page shows and hides loading.
        return false;
    }

    @Override
    public void loadData() {
        if (mHotKeywordList != null) {
            for (int i = 0; i < mHotKeywordList.size(); i++) {
                GameSearchHotKeywordBean keywordBean = mHotKeywordList.get(i);
                GameSearchHotItemBinding binding = new GameSearchHotItemBinding();
                binding.inflate(mInflater);
                binding.keywordView.setText(keywordBean.name);
                // Each view gets its own listener holding the bean, so a click reports that
                // keyword's name.
                binding.keywordView.setOnClickListener(new HotKeywordClickListener(this,keywordBean));
                // 处理热词样式
                if (keywordBean.isHot()) {
                    binding.keywordView.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.icon_search_type_hot, 0, 0, 0);
                } else if (keywordBean.isNew()) {
                    binding.keywordView.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.icon_search_type_new, 0, 0, 0);
                } else {
                    binding.keywordView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
                }
                // Views are appended to the container in list order.
                mViewBinding.keywordContainer.addView(binding.keywordView);
            }
        }
    }

    public void setHotKeywordList(List<GameSearchHotKeywordBean> list) {
        this.mHotKeywordList = list;
        // The build is left to lazyLoad rather than calling loadData directly.
        lazyLoad();
    }

    public void setOnSearchListener(SearchKeywordListener listener) {
        this.mOnSearchListener = listener;
    }

    public void setTitle(String title) {
        this.mTitle = title;
    }

}
