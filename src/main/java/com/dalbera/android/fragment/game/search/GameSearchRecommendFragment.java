/*
 * Builds the page shown before results: a search-history child and a hot-keyword child in two
 * frames, plus a no-result notice whose link opens the report screen. The presenter fills the hot
 * list through setHotKeywordList. History, hot-word and item clicks are all relayed to one
 * SearchKeywordListener set by the search host, and each relay is skipped while no listener is
 * set.
 */
package com.dalbera.android.fragment.game.search;

import android.view.View;

import net.playmods.R;
import com.dalbera.android.bean.game.search.GameSearchHotKeywordBean;
import com.dalbera.lib.app.LibApplication;
import com.dalbera.lib.fragment.base.TitleNewFragment;

import core.module.app.listener.search.SearchHistoryListener;
import app.search.HotKeywordPresenter;
import core.module.app.span.SpanBuilder;
import app.search.ui.HotKeywordView;
import app.model.notice.FragmentTab;
import core.module.lib.listener.SearchHotKeywordListener;
import core.module.lib.listener.SearchKeywordListener;
import android.text.method.LinkMovementMethod;

import generated.view.binding.GameSearchRecommendBinding;

import java.util.List;

public class GameSearchRecommendFragment extends TitleNewFragment<HotKeywordPresenter, GameSearchRecommendBinding> implements HotKeywordView {

    public GameSearchHotFragment mHotKeyFragment;
    public SearchKeywordListener mListener;

    @Override
    public void initData() {
        super.initData();
        // The span's click opens GameSearchReportFragment; the link movement method is needed for
        // taps on the span to reach it.
        mViewBinding.noneView.setText(SpanBuilder.build(span -> GameSearchReportFragment.startGameSearchReportActivity(mContext)));
        mViewBinding.noneView.setMovementMethod(LinkMovementMethod.getInstance());
        // 搜索历史
        GameSearchHistoryFragment historyFragment = new GameSearchHistoryFragment();
        // History is loaded lazily before it is added, and its listener is attached before any
        // cursor can arrive.
        historyFragment.lazyLoad();
        historyFragment.setOnSearchHistoryListener(new SearchHistoryListener() {
            @Override
            public void onHistoryVisibilityChange(boolean hasHistory) {
                // The history frame is shown only while the child reports rows, so an empty
                // history takes no space.
                if (hasHistory) {
                    showFragment(historyFragment);
                } else {
                    hideFragment(historyFragment);
                }
            }

            @Override
            public void onSearchHotKeywordClick(String content) throws NoSuchMethodException {
                if (mListener != null) {
                    mListener.onSearchHotKeywordClick(content);
                }
            }
        });

        // 热词
        mHotKeyFragment = new GameSearchHotFragment();
        // Title is set before the child is added, because its initView reads it.
        mHotKeyFragment.setTitle(LibApplication.instance.getResources().getString(R.string.text_search_hot_title));
        mHotKeyFragment.setOnSearchListener(new SearchHotKeywordListener() {
            @Override
            public void onSearchHotKeywordClick(String hot) throws NoSuchMethodException {
                if (mListener != null) {
                    mListener.onSearchHotKeywordClick(hot);
                }
            }
        });

        // Both children are added in one call, each in its own frame.
        addFragment(new FragmentTab(R.id.fragment_game_search_history_frame, historyFragment),
                new FragmentTab(R.id.fragment_game_search_hot_frame, mHotKeyFragment));
    }

    @Override
    public void setHotKeywordList(List<GameSearchHotKeywordBean> hot) {
        // An empty list hides the whole hot frame and leaves the child unloaded; a non-empty one
        // shows the frame and passes the list on.
        if (hot.isEmpty()) {
            findViewById(R.id.fragment_game_search_hot_frame).setVisibility(View.GONE);
        } else {
            findViewById(R.id.fragment_game_search_hot_frame).setVisibility(View.VISIBLE);
            mHotKeyFragment.setHotKeywordList(hot);
        }
        // Loading ends in both branches, since hasLoadingView is true for this page.
        hideLoadingLayout();
    }

    public void setOnSearchListener(SearchKeywordListener listener) {
        this.mListener = listener;
    }

    /**
     * Called by the search host: true when a search finds nothing, false at the start of every
     * search.
     */
    public void showSearchNone(boolean visible) {
        mViewBinding.noneView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public String getName() {
        return "GameSearchRecommendFragment";
    }

    @Override
    public int getTitleLayoutRes() {
        return 0;
    }

    @Override
    public boolean hasLoadingView() {
        return true;
    }

    @Override
    public void onItemClick(int position, GameSearchHotKeywordBean hotKeywordBean) throws NoSuchMethodException {
        // Presenter item clicks send the keyword name through the same listener as the children.
        if (mListener != null) {
            mListener.onSearchHotKeywordClick(hotKeywordBean.name);
        }
    }

}
