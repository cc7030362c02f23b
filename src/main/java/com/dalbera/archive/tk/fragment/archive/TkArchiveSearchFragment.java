/*
 * Searches archives by keyword, with two tabs that set the result ordering. Each edit stores the
 * keyword in the presenter, but a request only runs on the keyboard search action, the search
 * button or a tab choice. Clearing the field also calls loadData, whose empty-input branch empties
 * the list instead of querying. getNoDataString and getLoadingTop read the same input, so the
 * empty-state text and icon switch between an initial prompt and a no-results message. The
 * fragment registers with ArchiveEventDispatcher in initData and unregisters in onDestroy, and
 * startTkArchiveSearchActivity opens it as its own screen.
 */
package com.dalbera.archive.tk.fragment.archive;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.dalbera.archive.bean.ArchiveBean;
import net.playmods.R;
import com.dalbera.archive.tk.adapter.archive.ArchiveUserDownAdapter;
import com.dalbera.lib.annotation.StatisticMethod;
import com.dalbera.lib.app.LibApplication;

import archive.util.ArchiveEventDispatcher;
import app.base.archive.mvp.presenter.archive.TkArchiveSearchPresenter;
import app.base.archive.mvp.view.archive.TkArchiveSearchView;
import core.common.lib.utils.KeyboardUtil;
import app.launcher.ActivityLauncher;
import common.base.core.listener.OnItemClickListener;
import app.callback.SimpleTextWatcher;

import binding.archive.layout.TkArchiveSearchLayoutBinding;

public class TkArchiveSearchFragment extends TKArchiveRecycleFragment<TkArchiveSearchPresenter, ArchiveUserDownAdapter> implements TkArchiveSearchView {
    /**
     * Ordering codes indexed by tab position. Because gotoSelectTab reads SEARCH_TYPE[position],
     * only positions 0 and 1 are valid.
     */
    public static final String[] SEARCH_TYPE = {"0", "1"};
    public TkArchiveSearchLayoutBinding mViewBinding = new TkArchiveSearchLayoutBinding();

    @Override
    @StatisticMethod(eventId = "TocaTool", eventValue = "搜索存档（点击下载）")
    public void gotoDownload(Context context, ArchiveBean bean) throws NoSuchMethodException {
        // Only adds the statistics tag; the base class does the download.
        super.gotoDownload(context, bean);
    }

    @Override
    public void initData() {
        super.initData();
        ArchiveEventDispatcher.getInstance().addListener(this);
    }

    @Override
    public void initView(View view, LayoutInflater inflater) {
        super.initView(view, inflater);
        this.mViewBinding.bind(view);
        // The tab's item value decides which statistic-tagged method runs. Both end in
        // gotoSelectTab with the position.
        this.mViewBinding.tabView.setOnItemClickListener(new OnItemClickListener<Integer>() {

            public void onItemClick(View view, int position, Integer item) {
                if (item.intValue() == 0) {
                    TkArchiveSearchFragment.this.showHotTab(position);
                } else {
                    TkArchiveSearchFragment.this.showNewTab(position);
                }
            }
        });
        this.mViewBinding.tabView.setSelectView(0);
        this.mViewBinding.searchInput.addTextChangedListener(new SimpleTextWatcher() {

            @Override
            public void afterTextChanged(Editable s) {
                ((TkArchiveSearchPresenter) TkArchiveSearchFragment.this.mIPresenterImp).setKeyword(TkArchiveSearchFragment.this.mViewBinding.searchInput.getText().toString());
                // Only an emptied field calls loadData, and that path clears the results rather
                // than searching.
                if (TextUtils.isEmpty(s)) {
                    TkArchiveSearchFragment.this.loadData();
                }
            }
        });
        // 3 is EditorInfo.IME_ACTION_SEARCH. The label and options together make the keyboard's
        // action key act as search.
        this.mViewBinding.searchInput.setImeActionLabel(LibApplication.instance.getResources().getString(R.string.playmods_text_search), 3);
        this.mViewBinding.searchInput.setImeOptions(3);
        this.mViewBinding.searchInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Returns true only for the search action, which consumes it. Other actions return
                // false and keep their default handling.
                if (3 == actionId) {
                    TkArchiveSearchFragment.this.loadData();
                }
                return 3 == actionId;
            }
        });
        this.mViewBinding.searchButton.setOnClickListener(new SearchButtonClickListener(this));
        // Color value 0 is fully transparent, so the layout's background shows behind the list.
        this.mCustomRecyclerView.setBackgroundColor(0);
    }

    public static void startTkArchiveSearchActivity(Context context) {
        // Hosts this fragment in a launched screen whose title is the search-archive string.
        ActivityLauncher.startFragment(context, TkArchiveSearchFragment.class, LibApplication.instance.getResources().getString(R.string.playmods_text_search_archive));
    }

    @Override
    public String getName() {
        return "TkArchiveSearchFragment";
    }

    @Override
    public String getNoDataString() {
        // An empty input means no search has been run yet, so the initial prompt appears.
        // Otherwise the search found nothing.
        if (TextUtils.isEmpty(this.mViewBinding.searchInput.getText())) {
            return LibApplication.instance.getResources().getString(R.string.playmods_text_game_plugin_search_init);
        }
        return LibApplication.instance.getResources().getString(R.string.playmods_text_game_plugin_search_none);
    }

    @Override
    public int getLoadingTop() {
        // The hint icon shows only before a keyword is entered; 0 means no drawable.
        if (TextUtils.isEmpty(this.mViewBinding.searchInput.getText())) {
            return R.drawable.icon_tk_search_hint;
        }
        return 0;
    }

    @Override
    public int getResLayoutId() {
        return R.layout.tk_archive_search_layout;
    }

    @StatisticMethod(eventId = "TocaTool", eventValue = "搜索存档（热门存档）")
    private void showHotTab(int position) {
        gotoSelectTab(position);
    }

    @StatisticMethod(eventId = "TocaTool", eventValue = "搜索存档（最新存档）")
    private void showNewTab(int position) {
        gotoSelectTab(position);
    }

    private void gotoSelectTab(int position) {
        // For position 1, type is "1". It is stored on both the presenter and this fragment before
        // reloading, so the next request uses the new ordering.
        String type = SEARCH_TYPE[position];
        this.mIPresenterImp.setOrdering(type);
        setOrdering(type);
        loadData();
    }

    @Override
    public void loadData() {
        // With an empty keyword no request is sent. The results are cleared, the adapter is
        // refreshed and the empty state is shown, which getNoDataString turns into the initial
        // prompt.
        if (TextUtils.isEmpty(this.mViewBinding.searchInput.getText())) {
            this.mBeans.clear();
            this.mAdapter.notifyDataSetChanged();
            showNoDataOrHide();
            return;
        }
        // Hides the keyboard before loading so the results are not covered.
        KeyboardUtil.getInstance().hide(this.mContext);
        super.loadData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with addListener in initData, so the dispatcher stops notifying the destroyed
        // fragment.
        ArchiveEventDispatcher.getInstance().removeListener(this);
    }
}
