/*
 * App picker list with a debounced search and either single selection or multiple selection up to
 * a cap. Rows arrive through showSearchResultList or insertOrUpdateItemBean rather than loadData.
 * When an AppChoiceListener is set, searching, the empty-state texts and the limit notice go
 * through it. onItemSelect keeps three pieces of selection state in step: each bean's isSelect
 * flag, mSelectPkgMap keyed by package name, and mAppChoiceItemBean for the single-choice case.
 */
package com.dalbera.lib.fragment.settings;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import net.playmods.R;
import com.dalbera.lib.adapter.settings.LocalAppItemHolder;
import com.dalbera.lib.bean.ArrayDataBean;
import com.dalbera.lib.bean.ResponseBean;
import com.dalbera.lib.bean.setting.AppChoiceItemBean;
import com.dalbera.lib.fragment.RecycleNewFragment;
import app.callback.SimpleTextWatcher;
import com.dalbera.lib.interfaces.settings.AppChoiceListener;
import com.dalbera.lib.model.settings.AppChoiceModel;
import com.dalbera.lib.presenter.settings.AppChoicePresenter;
import app.crypto.HandlerUtils;
import app.crypto.EventTracker;
import com.dalbera.lib.widget.recycler.BaseNewHolder;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import ken.android.binding.AppListBinding;

public class AppChoiceListFragment extends RecycleNewFragment<AppChoicePresenter, AppChoiceItemBean, AppListBinding> implements AppChoiceModel {

    /**
     * 选择监听器
     */
    public AppChoiceListener mOnAppChoiceListListener;
    /**
     * 选择数量上限，1为单个，>1为多个指定数量
     */
    public int maxCount = 1;

    /**
     * 选中的应用包名 -> bean的集合
     */
    public final ConcurrentHashMap<String, AppChoiceItemBean> mSelectPkgMap = new ConcurrentHashMap<>();

    /**
     * 当前选中的bean数据
     * 单选用
     */
    public AppChoiceItemBean mAppChoiceItemBean;

    @Override
    public void initView(View contentView, LayoutInflater inflater) {
        super.initView(contentView, inflater);
        // Each edit toggles the clear button, shows loading and restarts a 1000 ms timer. Typing
        // three letters quickly therefore triggers one search, a second after the last key,
        // instead of three.
        mViewBinding.searchInput.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(s)) {
                    mViewBinding.searchClear.setVisibility(View.GONE);
                }
                else {
                    mViewBinding.searchClear.setVisibility(View.VISIBLE);
                }
                showLoading();
                HandlerUtils.removeCallbacks(mHandler, mSearchDelayRun);
                HandlerUtils.postDelayed(mHandler, mSearchDelayRun, 1000L);
            }
        });
        mViewBinding.searchClear.setOnClickListener(new ClearSearchListener(this));
        // Typing stays disabled until onRequestSuccess switches the input to plain text, so no
        // search can start before the first list result arrives.
        mViewBinding.searchInput.setInputType(InputType.TYPE_NULL);
        mCustomRecyclerView.setDividerHeight(0F);
        mCustomRecyclerView.setHorizontalDrawable(null);
    }

    @Override
    public void loadData() {
        // Only refreshes the empty state; no request is made here, because the list is pushed in
        // through the public methods below.
        showNoDataOrHide();
    }

    @Override
    public BaseNewHolder getItemBaseHolder(View layoutView, int layoutId) {
        return new LocalAppItemHolder(layoutView, mAdapter);
    }

    @Override
    public int getItemLayoutId(Context context, int position) {
        return R.layout.fragment_app_list_item;
    }

    @Override
    public void onItemClick(View v, int position, AppChoiceItemBean appChoiceItemBean) {
        // Tapping a selected row always deselects it. For an unselected row with maxCount 1, the
        // previous choice is deselected first and then this row is selected. With maxCount 3 and
        // three packages already in the map, the size check fails and the limit toast is shown
        // instead.
        if (appChoiceItemBean.isSelect) {
            onItemSelect(appChoiceItemBean, false);
        }
        else {
            if (maxCount == 1 || maxCount != mSelectPkgMap.size()) {
                if (maxCount == 1 && mAppChoiceItemBean != null) {
                    onItemSelect(mAppChoiceItemBean, false);
                }
                onItemSelect(appChoiceItemBean, true);
            }
            else {
                EventTracker.getInstance().showToast(getNoticeSelectMax());
            }
        }
    }

    @Override
    public void onRequestSuccess(ResponseBean<ArrayDataBean<AppChoiceItemBean>> model, boolean isRefresh) {
        super.onRequestSuccess(model, isRefresh);
        mViewBinding.searchInput.setInputType(InputType.TYPE_CLASS_TEXT);
    }

    public void setOnAppChoiceListListener(AppChoiceListener onAppChoiceListListener) {
        this.mOnAppChoiceListListener = onAppChoiceListListener;
    }

    @Override
    public CharSequence getNoDataString() {
        if (mOnAppChoiceListListener != null) {
            // Uses the listener's empty-list text when the search box is empty and its no-match
            // text otherwise.
            return TextUtils.isEmpty(mViewBinding.searchInput.getText()) ? getAppEmptyNotice() : getSearchNoneNotice();
        }
        return super.getNoDataString();
    }

    @Override
    public CharSequence getAppEmptyNotice() {
        // Calls the listener without a null check, so a listener must be set; getNoDataString
        // reaches this only after checking for one.
        return mOnAppChoiceListListener.getAppEmptyNotice();
    }

    @Override
    public CharSequence getSearchNoneNotice() {
        return mOnAppChoiceListListener.getSearchNoneNotice();
    }

    /**
     * Reads the search text when the timer fires, not when it was scheduled, so the search always
     * uses the latest input.
     */
    public Runnable mSearchDelayRun = new Runnable() {
        @Override
        public void run() {
            searchApp(mViewBinding.searchInput.getText().toString());
        }
    };

    @Override
    public void searchApp(String key) {
        if (mOnAppChoiceListListener != null) {
            mOnAppChoiceListListener.searchApp(key);
        }
    }

    public void selectItem(AppChoiceItemBean appChoiceItemBean, boolean select) {
        if (select) {
            mAppChoiceItemBean = appChoiceItemBean;
            // Keyed by package name, so selecting a second bean with the same package replaces the
            // first entry.
            mSelectPkgMap.put(mAppChoiceItemBean.packageName, mAppChoiceItemBean);
        }
        else {
            // Deselecting any bean clears the single-choice reference, even in multiple mode,
            // where that reference may point at a different bean.
            mAppChoiceItemBean = null;
            mSelectPkgMap.remove(appChoiceItemBean.packageName);
        }
    }

    /**
     * 设置最大选择数量，默认1为单个
     */
    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }

    public ConcurrentHashMap<String, AppChoiceItemBean> getSelectPkgMap() {
        return mSelectPkgMap;
    }

    @Override
    public String getNoticeSelectMax() {
        return mOnAppChoiceListListener != null ? mOnAppChoiceListListener.getNoticeSelectMax() : "";
    }

    public void showSearchResultList(List<AppChoiceItemBean> beans, AppChoiceItemBean selectAppBean) {
        // The work is posted rather than run inline. The preselected bean is marked and recorded
        // first, so the list shown afterwards already reflects it.
        post(new Runnable() {
            @Override
            public void run() {
                if (selectAppBean != null) {
                    selectAppBean.isSelect = true;
                    selectItem(selectAppBean, true);
                }
                // Once the view exists, results are delivered as a refresh through
                // onRequestSuccess, which also unlocks the search input; before that, they are
                // only appended to mBeans.
                if (mContentView != null) {
                    onRequestSuccess(new ResponseBean.Builder<ArrayDataBean<AppChoiceItemBean>>().setData(beans).build(), true);
                }
                else {
                    mBeans.addAll(beans);
                }
            }
        });
    }

    public void insertOrUpdateItemBean(AppChoiceItemBean bean) {
        // Ignored until the view exists. The bean is always inserted as a new row at position 0,
        // and then the empty state is refreshed.
        if (mContentView != null) {
            mBeans.add(0, bean);
            mAdapter.notifyItemInserted(0);
            showNoDataOrHide();
        }
    }

    public void removeItemBean(AppChoiceItemBean bean) {
        // Removes only the first row equal to the bean, notifies the adapter at that index,
        // refreshes the empty state and drops the bean from the selection.
        if (mBeans.isEmpty()) {
            return;
        }
        for (int i = 0; i < mBeans.size(); i++) {
            AppChoiceItemBean itemBean = mBeans.get(i);
            if (itemBean.equals(bean)) {
                mBeans.remove(i);
                mAdapter.notifyItemRemoved(i);
                showNoDataOrHide();
                selectItem(bean, false);
                break;
            }
        }
    }

    private void onItemSelect(AppChoiceItemBean appChoiceItemBean, boolean select) {
        appChoiceItemBean.isSelect = select;
        // isSelect is set before the cached holder, if there is one, is refreshed, so the redraw
        // sees the new state; the selection map is updated last.
        BaseNewHolder holder = mHolderMap.get(appChoiceItemBean.getHolderMapKey());
        if (holder != null) {
            holder.refreshView();
        }
        selectItem(appChoiceItemBean, select);
    }

    public void showSearchResultList(List<AppChoiceItemBean> beans) {
        showSearchResultList(beans, null);
    }

    @Override
    public String getName() {
        return "AppChoiceListFragment";
    }
}
