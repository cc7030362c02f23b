/*
 * Shows recent search keywords as tags read from a cursor the presenter supplies, with a clear
 * button. It tells a listener whether any history exists, so the parent can show or hide it. Each
 * new cursor rebuilds the list, and a tap on a tag is passed on as a hot keyword click.
 */
package com.dalbera.android.fragment.game.search;

import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;

import com.dalbera.lib.fragment.base.TitleNewFragment;

import core.module.app.db.history.SearchHistoryHelper;
import core.module.app.listener.search.SearchHistoryListener;
import app.search.CursorListPresenter;
import app.search.ui.CursorListView;

import generated.view.binding.GameSearchHistoryBinding;

import java.util.ArrayList;
import java.util.List;

public class GameSearchHistoryFragment extends TitleNewFragment<CursorListPresenter,GameSearchHistoryBinding> implements CursorListView {

    /**
     * Set by the parent; each use is skipped while null.
     */
    public SearchHistoryListener mListener;
    public List<String> mSearchList = new ArrayList<>();

    @Override
    public void initView(View rootView, LayoutInflater inflater) {
        super.initView(rootView, inflater);
        // The clear button runs through HistoryClickListener, which clears the stored history.
        mViewBinding.clearView.setOnClickListener(new HistoryClickListener(this));
    }

    @Override
    public void setCursor(Cursor cursor) {
        // 当历史记录发生变化后
        cursor.moveToFirst();
        // Whether rows exist comes from the presenter, not the cursor; it decides both the
        // listener call and the clear button.
        boolean visible = mIPresenterImp.hasRows();
        if (mListener != null) {
            mListener.onHistoryVisibilityChange(visible);
        }
        mViewBinding.clearView.setVisibility(visible ? View.VISIBLE : View.GONE);
        // Rebuilt from scratch for each cursor, so old keywords never carry over.
        mSearchList.clear();
        if (visible) {
            // At most 10 keywords are shown: a 25-row cursor gives tags for rows 0 to 9, and a
            // 3-row cursor gives 3.
            int length = Math.min(cursor.getCount(), 10);
            for (int i = 0; i < length; i++) {
                cursor.moveToPosition(i);
                mSearchList.add(SearchHistoryHelper.readKeyword(cursor));
            }
            mViewBinding.historyList.setTags(mInflater, mSearchList, (position, item) -> {
                if (mListener != null) {
                    mListener.onSearchHotKeywordClick(item);
                }
            });
        }
    }

    @Override
    public String getName() {
        return "GameSearchHistoryFragment";
    }

    @Override
    public int getTitleLayoutRes() {
        return 0;
    }

    public void setOnSearchHistoryListener(SearchHistoryListener listener) {
        this.mListener = listener;
    }

}
