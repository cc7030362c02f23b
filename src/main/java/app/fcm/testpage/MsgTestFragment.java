package app.fcm.testpage;

import android.content.Context;
import android.view.View;

import net.playmods.R;
import com.dalbera.lib.fcm.bean.MsgTestItemBean;

import app.crypto.HashUtils;
import app.fcm.holder.MsgTestItemHolder;
import app.fcm.stats.MsgDispatcher;
import app.fragment2.BaseListFragment;
import app.launcher.ActivityLauncher;
import app.recycler.ItemViewHolder;
import app.ui.item.ListFragmentLayout;

public class MsgTestFragment extends BaseListFragment<MsgTestPresenter, MsgTestItemBean, ListFragmentLayout> implements MsgTestContract {
    public static void openPage(Context activity) {
        ActivityLauncher.startFragment(activity, MsgTestFragment.class, ("推送测试"));
    }

    @Override
    public void onItemAction(View view, int action, MsgTestItemBean item) {
        super.onItemAction(view, action, item);
        item.msgMap.put("msgId", item.msgId = HashUtils.hash(System.currentTimeMillis()+""));
        MsgDispatcher.dispatchMessage(item.msgId, item.msgMap);
    }

    @Override
    public ItemViewHolder createViewHolder(View view, int viewType) {
        return new MsgTestItemHolder(view, adapter);
    }

    @Override
    public String getPageName() {
        return "MsgTestFragment";
    }

    @Override
    public int getItemLayoutRes(Context context, int viewType) {
        return R.layout.fragment_message_test_item;
    }
}
