package plugin.msg.fragment;

import android.view.LayoutInflater;
import android.view.View;

import app.recycler.ItemViewHolder;
import app.bean.ResultBean;
import app.crypto.Dimens;
import app.msg.listener.MessageCallback;
import app.fragment2.BaseListFragment;
import app.paging.PagedPresenter;
import app.ui.item.FragmentBinding;

import com.dalbera.lib.app.LibApplication;
import com.dalbera.lib.bean.ArrayDataBean;
import com.dalbera.lib.fcm.bean.MsgItemBean;
import net.playmods.R;

import java.util.HashMap;

public abstract class MsgListFragment<Presenter extends PagedPresenter, Bean extends MsgItemBean, VB extends FragmentBinding>
    extends BaseListFragment<Presenter, Bean, VB>
    implements MessageCallback {

    public HashMap<String, MsgItemBean> beanMap = new HashMap<>();

    @Override
    public void requestPage(ResultBean<ArrayDataBean<Bean>> data, boolean isSuccess) {
        super.requestPage(data, isSuccess);
        for (MsgItemBean bean : data.data.list) {
            beanMap.put(bean.msgId, bean);
        }
        if (!presenter.hasNextPage()) {
            showBottomMessage(R.string.playmods_text_resp_has_no_more, false);
            bottomView.setClickable(false);
        }
    }

    @Override
    public void onLoadFinished() {
        for (Bean bean : dataList) {
            bean.isRead = true;
        }
        for (ItemViewHolder cacheViewHolder : holderMap.values()) {
            cacheViewHolder.refreshReadState();
        }
    }

    @Override
    public void onMessageLoaded(MsgItemBean bean) {
        if (beanMap.containsKey(bean.msgId)) {
            return;
        }
        Bean itemBean = buildBean(bean);
        beanMap.put(itemBean.msgId, itemBean);
        dataList.add(0, itemBean);
        adapter.notifyItemInserted(0);
        scrollToFirst();
        updateEmptyState();
    }

    @Override
    public void onError(String msgId) {
        MsgItemBean itemBean = beanMap.get(msgId);
        if (itemBean != null) {
            itemBean.isRead = true;
        }
        ItemViewHolder holder = holderMap.get(msgId);
        if (holder != null) {
            holder.refreshReadState();
        }
    }

    public abstract Bean buildBean(MsgItemBean bean);

    @Override
    public CharSequence getEmptyMessage() {
        return LibApplication.instance.getResources().getString(R.string.playmods_dlg_none_feedback_resp);
    }

    @Override
    public int getEmptyIconRes() {
        return R.drawable.icon_feedback_resp_empty;
    }

    @Override
    public void onViewCreatedSetup(View view, LayoutInflater inflater) {
        super.onViewCreatedSetup(view, inflater);
        recyclerView.setSpacing(Dimens.horizontalPadding, Dimens.horizontalPadding);
    }

}
