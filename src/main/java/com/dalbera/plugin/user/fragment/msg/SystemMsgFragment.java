/*
 * List screen for system messages, built on MsgBaseFragment with SystemMsgBean rows. It listens to
 * MsgListenerHelper's system message helper from initData until onDestroy. Leaving by the back key
 * and leaving by the toolbar navigation button both report to MsgHelper through onExitSystemMsg.
 * Tapping a row marks that message read, then hands the row to AdBean.checkAndGoto.
 */
package com.dalbera.plugin.user.fragment.msg;

import android.content.Context;
import android.view.View;

import com.dalbera.android.bean.ad.AdBean;
import com.dalbera.lib.app.LibApplication;
import com.dalbera.lib.fcm.bean.MsgItemBean;
import com.dalbera.lib.fcm.helper.MsgHelper;
import com.dalbera.lib.fcm.helper.MsgListenerHelper;
import app.launcher.ActivityLauncher;
import com.dalbera.lib.widget.recycler.BaseNewHolder;
import net.playmods.R;
import com.dalbera.plugin.user.adapter.feedback.SystemMsgItemHolder;
import com.dalbera.plugin.user.bean.msg.SystemMsgBean;
import com.dalbera.plugin.user.model.msg.SystemMsgModel;
import com.dalbera.plugin.user.presenter.msg.SystemMsgPresenter;

import ken.android.binding.FragmentMsgListBinding;

public class SystemMsgFragment extends MsgBaseFragment<SystemMsgPresenter, SystemMsgBean, FragmentMsgListBinding> implements SystemMsgModel {

    public static void startSystemMsgActivity(Context context) {
        // Opens this fragment in an activity titled with the system message string.
        ActivityLauncher.startActivity(context, SystemMsgFragment.class, LibApplication.instance.getString(R.string.playmods_text_msg_center_system));
    }

    @Override
    public String getName() {
        return "SystemMsgFragment";
    }

    @Override
    public BaseNewHolder getItemBaseHolder(View itemView, int viewType) {
        return new SystemMsgItemHolder(itemView, mAdapter);
    }

    @Override
    public int getItemLayoutId(Context context, int viewType) {
        return R.layout.fragment_system_msg_item_layout;
    }

    @Override
    public void initData() {
        super.initData();
        // Paired with the removal in onDestroy; both must use the same helper.
        MsgListenerHelper.getSystemMsgHelper().addListener(this);
    }

    @Override
    public boolean onBackPressed() {
        // Reported before the base class handles back, so MsgHelper is told even if super consumes
        // the event.
        MsgHelper.getInstance().onExitSystemMsg();
        return super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MsgListenerHelper.getSystemMsgHelper().removeListener(this);
    }

    @Override
    public void onNavigationOnClick() {
        super.onNavigationOnClick();
        // Same exit report as for the back key, made here after the base navigation handling.
        MsgHelper.getInstance().onExitSystemMsg();
    }

    @Override
    public SystemMsgBean buildMsgItemBean(MsgItemBean msgItemBean) {
        // SystemMsgBean builds the row. msgId must survive for the cache in MsgBaseFragment.
        return SystemMsgBean.buildSystemMsgBean(msgItemBean);
    }

    @Override
    public void onItemClick(View v, int position, SystemMsgBean data) {
        // Read state goes to MsgHelper by msgId. This method does not redraw the row itself.
        MsgHelper.getInstance().readSystemMsg(data.msgId);
        AdBean.checkAndGoto(mContext, data, false);
    }
}
