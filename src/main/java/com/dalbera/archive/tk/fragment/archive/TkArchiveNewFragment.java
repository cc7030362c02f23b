/*
 * Shows a paged archive list filtered by a type picked from a scrollable row of tabs, on top of
 * TKArchiveRecycleFragment and its presenter. initView binds the layout and wires the tab row and
 * the search button. initData registers the fragment with ArchiveEventDispatcher and selects tab
 * 0, and onDestroy removes it again. A tab click scrolls the tab strip, passes the matching type
 * string to the presenter and reloads the list, except while mSelect is still -1. The download,
 * use and start-game actions delegate to base-class helpers, and each is tagged for statistics.
 */
package com.dalbera.archive.tk.fragment.archive;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.dalbera.archive.bean.ArchiveBean;
import net.playmods.R;
import com.dalbera.archive.tk.adapter.archive.ArchiveUserDownAdapter;
import com.dalbera.lib.annotation.StatisticMethod;

import archive.util.ArchiveEventDispatcher;
import app.base.archive.mvp.presenter.archive.TkArchiveNewPresenter;
import app.base.archive.mvp.view.archive.TkArchiveNewView;
import common.base.core.listener.OnItemClickListener;

import binding.archive.layout.TkArchiveTopLayoutBinding;

public class TkArchiveNewFragment extends TKArchiveRecycleFragment<TkArchiveNewPresenter, ArchiveUserDownAdapter> implements TkArchiveNewView {
    /**
     * Indexed by the tab's item value: item 0 maps to the empty type and items 1 to 3 to the named
     * types. A larger value throws ArrayIndexOutOfBoundsException, which the tab handler's catch
     * absorbs.
     */
    public static String[] archiveTypeList = new String[]{"", "both", "human", "building"};
    public TkArchiveTopLayoutBinding mViewBinding = new TkArchiveTopLayoutBinding();
    /**
     * Stays -1 until the first tab selection is handled, and afterwards holds the last selected
     * item value.
     */
    public int mSelect = -1;

    @Override
    public String getName() {
        return "TkArchiveNewFragment";
    }

    @Override
    public int getResLayoutId() {
        return R.layout.tk_archive_top_layout;
    }

    @Override
    public void initData() {
        super.initData();
        ArchiveEventDispatcher.getInstance().addListener(this);
        // Starts the screen on archiveTypeList[0].
        this.mViewBinding.header.tabView.setSelectView(0);
    }

    @Override
    public void initView(View view, LayoutInflater inflater) {
        super.initView(view, inflater);
        // Must come before the listener setup below, because every header view used there is read
        // from this binding.
        this.mViewBinding.bind(view);
        this.mViewBinding.header.tabView.setOnItemClickListener(new OnItemClickListener<Integer>() {

            public void onItemClick(View view, int position, Integer item) {
                try {
                    View v;
                    int x = 0;
                    // Scroll so that the tab before the selected one sits at the left edge
                    if (!(item.intValue() == 0 || (v = TkArchiveNewFragment.this.mViewBinding.header.tabContainer.getChildAt(item.intValue() - 1)) == null)) {
                        // For item 2, x is the left edge of child 1, so tab 1 stays visible to the
                        // left of tab 2. Item 0, or a missing child, leaves x at 0.
                        x = v.getLeft();
                    }
                    TkArchiveNewFragment.this.mViewBinding.header.tabScrollView.scrollTo(x, 0);
                    String type = TkArchiveNewFragment.archiveTypeList[item.intValue()];
                    ((TkArchiveNewPresenter) TkArchiveNewFragment.this.mIPresenterImp).setArchiveType(type);
                    // While mSelect is still -1, the first selection only records the type. Every
                    // later selection reloads the list with the new type.
                    if (TkArchiveNewFragment.this.mSelect != -1) {
                        TkArchiveNewFragment.this.reLoadData();
                    }
                    TkArchiveNewFragment.this.mSelect = item.intValue();
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
            }
        });
        this.mViewBinding.header.searchButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Opens the search screen through the search fragment's static launcher.
                TkArchiveSearchFragment.startTkArchiveSearchActivity(TkArchiveNewFragment.this.mContext);
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with addListener in initData, so the dispatcher does not keep a reference to the
        // destroyed fragment.
        ArchiveEventDispatcher.getInstance().removeListener(this);
    }

    @Override
    @StatisticMethod(eventId = "TocaTool", eventValue = "最新存档（点击下载）")
    public void gotoDownload(Context context, ArchiveBean bean) throws NoSuchMethodException {
        // Tagged for statistics; the download itself is done by the base helper.
        gotoDownArchive(context, bean);
    }

    @Override
    @StatisticMethod(eventId = "TocaTool", eventValue = "最新存档（点击使用）")
    public void gotoUse(Context context, ArchiveBean bean) {
        // Tagged for statistics; applying the archive is delegated to the base helper.
        gotoUseArchive(context, bean);
    }

    @StatisticMethod(eventId = "TocaTool", eventValue = "最新存档（进入游戏）")
    @Override
    public void startGame() {
        // Tagged for statistics, then starts the game through the base helper.
        startGameNow();
    }
}
