package plugin.msg.fragment;

import android.content.Context;
import android.view.View;

import app.recycler.ItemViewHolder;
import app.fcm.stats.MsgCountManager;
import app.fcm.stats.MsgListenerProxy;
import app.launcher.ActivityLauncher;
import app.ui.item.FragmentTopicListBinding;
import app.user.message.SystemMsgItemHolder;
import app.user.message2.SystemMsgPresenter;
import app.user.view.SystemMsgView;

import com.dalbera.android.bean.ad.AdBean;
import com.dalbera.lib.app.LibApplication;
import com.dalbera.lib.fcm.bean.MsgItemBean;
import net.playmods.R;
import com.dalbera.plugin.user.bean.msg.SystemMsgBean;

public class SystemMsgFragment
    extends MsgListFragment<SystemMsgPresenter, SystemMsgBean, FragmentTopicListBinding>
    implements SystemMsgView {

    public static void startSystemMsgFragment(Context context) {
        ActivityLauncher.start(context, SystemMsgFragment.class, LibApplication.instance.getString(R.string.playmods_text_msg_center_system));
    }

    @Override
    public int getItemLayoutRes(Context context, int viewType) {
        return R.layout.fragment_system_msg_item_layout;
    }

    @Override
    public SystemMsgBean buildBean(MsgItemBean data) {
        return SystemMsgBean.buildSystemMsgBean(data);
    }

    @Override
    public void onItemAction(View v, int position, SystemMsgBean data) {
        MsgCountManager.getInstance().removeSystemMessage(data.msgId);
        AdBean.checkAndGoto(activity, data, false);
    }

    @Override
    public void initData() {
        super.initData();
        MsgListenerProxy.getSystemInstance().registerListener(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MsgListenerProxy.getSystemInstance().unregisterListener(this);
    }

    @Override
    public ItemViewHolder createViewHolder(View itemView, int holderType) {
        return new SystemMsgItemHolder(itemView, adapter);
    }

    @Override
    public String getPageName() {
        return "SystemMsgFragment";
    }

    @Override
    public boolean canScrollBack() {
        MsgCountManager.getInstance().clearSystem();
        return super.canScrollBack();
    }

    @Override
    public void onVisible() {
        super.onVisible();
        MsgCountManager.getInstance().clearSystem();
    }
}
