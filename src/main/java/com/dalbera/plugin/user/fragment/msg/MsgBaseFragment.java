/*
 * Shared base for the message list screens: a recycler list fragment that also receives message
 * events through OnMsgItemListener. Loaded pages and pushed single messages both go into
 * mCacheList, keyed by msgId. That map drops duplicate inserts and finds a bean when one message
 * is marked read. Subclasses supply buildMsgItemBean to turn a generic MsgItemBean into their own
 * row type.
 */
package com.dalbera.plugin.user.fragment.msg;

import android.view.LayoutInflater;
import android.view.View;

import com.dalbera.lib.app.LibApplication;
import com.dalbera.lib.bean.ArrayDataBean;
import com.dalbera.lib.bean.ResponseBean;
import com.dalbera.lib.fcm.bean.MsgItemBean;
import com.dalbera.lib.fcm.listener.OnMsgItemListener;
import com.dalbera.lib.fragment.RecycleNewFragment;
import com.dalbera.lib.presenter.RecyclePresenter;
import app.crypto.ScreenHelper;
import com.dalbera.lib.widget.recycler.BaseNewHolder;
import net.playmods.R;

import java.util.HashMap;

import ken.android.binding.BaseRecycleBinding;

public abstract class MsgBaseFragment<Presenter extends RecyclePresenter, Bean extends MsgItemBean, VB extends BaseRecycleBinding> extends RecycleNewFragment<Presenter, Bean, VB> implements OnMsgItemListener {

    /**
     * Maps msgId to the bean shown. It is never cleared here, so a later page overwrites entries
     * that have the same id.
     */
    public HashMap<String, MsgItemBean> mCacheList = new HashMap<>();

    @Override
    public int getLoadingTop() {
        return R.drawable.icon_feedback_resp_empty;
    }

    @Override
    public CharSequence getNoDataString() {
        return LibApplication.instance.getResources().getString(R.string.playmods_dlg_none_feedback_resp);
    }

    @Override
    public void initView(View view, LayoutInflater customInflater) {
        super.initView(view, customInflater);
        // 13 dp converted to pixels for the current screen and used as both side paddings.
        int dp_13 = ScreenHelper.getInstance().dp2px(13f);
        mCustomRecyclerView.setHorizontalPadding(dp_13, dp_13);
    }

    public abstract Bean buildMsgItemBean(MsgItemBean msgItemBean);

    @Override
    public void insertMsgItem(MsgItemBean item) {
        // A message already known by id, from a loaded page or an earlier push, is ignored so it
        // is not shown twice.
        if (mCacheList.containsKey(item.msgId)) {
            return;
        }
        Bean target = buildMsgItemBean(item);
        // Keyed by the built bean's msgId, so buildMsgItemBean must carry the id over from item,
        // or later duplicates are not caught.
        mCacheList.put(target.msgId, target);
        // New items go to position 0. The adapter is told of that single insert, and the list
        // scrolls up so the item is visible.
        mBeans.add(0, target);
        mAdapter.notifyItemInserted(0);
        scrollToTop();
        showNoDataOrHide();
    }

    @Override
    public void onRefreshMsgRead() {
        for (Bean bean : mBeans) {
            // Marks every loaded bean read, then redraws every holder in mHolderMap.
            bean.isRead = true;
        }
        for (BaseNewHolder holder : mHolderMap.values()) {
            holder.refreshView();
        }
    }

    @Override
    public void onRefreshMsgReadById(String msgId) {
        MsgItemBean bean = mCacheList.get(msgId);
        if (bean != null) {
            bean.isRead = true;
        }
        // mHolderMap is looked up by msgId here, so its keys are taken as message ids. A message
        // without a live holder is only updated in the cache.
        BaseNewHolder holder = mHolderMap.get(msgId);
        if (holder != null) {
            holder.refreshView();
        }
    }

    @Override
    public void onRequestSuccess(ResponseBean<ArrayDataBean<Bean>> data, boolean append) {
        super.onRequestSuccess(data, append);
        for (MsgItemBean bean : data.data.list) {
            // Caches each bean of the page. On an append, these add to the entries from earlier
            // pages.
            mCacheList.put(bean.msgId, bean);
        }
        // When the presenter reports no more pages, a footer with the no-more text is shown and
        // made not clickable.
        if (!((RecyclePresenter) mIPresenterImp).hasMore()) {
            addOrShowFooterView(R.string.playmods_text_resp_has_no_more, false);
            mFooterView.setClickable(false);
        }
    }
}
