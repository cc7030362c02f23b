package plugin.msg.fragment;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;

import app.recycler.ItemViewHolder;
import app.callback.ItemClickListener;
import app.core.SettingConfigHelper;
import app.dialog.BaseDialog;
import app.dialog.NoticeDialog;
import app.fcm.stats.MsgCountManager;
import app.fcm.stats.MsgListenerProxy;
import app.launcher.ActivityLauncher;
import app.msg.listener.ListCallback;
import app.ui.item.MsgCenterBinding;
import app.user.message.MsgCenterItemHolder;
import app.user.message2.MsgCenterPresenter;
import app.user.view.MsgCenterView;

import com.dalbera.android.bean.ad.AdBean;
import com.dalbera.lib.app.LibApplication;
import com.dalbera.lib.fcm.bean.MsgItemBean;
import net.playmods.R;
import com.dalbera.plugin.user.bean.msg.MsgCenterItemBean;

public class MsgCenterFragment
    extends MsgListFragment<MsgCenterPresenter, MsgCenterItemBean, MsgCenterBinding>
    implements MsgCenterView {

    /**
     * Hears MsgCountManager's unread counts: system messages (onStart), comment replies
     * (onRefresh), praises (onLoadMore), official messages (onEmpty) and all of them (onComplete).
     */
    public final ListCallback countListener = new ListCallback() {
        @Override
        public void onStart() {
            updateSystemMsgCount();
        }

        @Override
        public void onRefresh() {
            updateCommentReplyCount();
        }

        @Override
        public void onLoadMore() {
            updatePraiseRecCount();
        }

        @Override
        public void onComplete() {
            refreshMsgCounts();
        }

        @Override
        public void onEmpty() {
            updateMsgCount();
        }
    };

    // Give the click listeners access to the host activity.
    public static Activity getSystemMsgActivity(MsgCenterFragment fragment) {
        return fragment.activity;
    }

    public static Activity getCommentReplyActivity(MsgCenterFragment fragment) {
        return fragment.activity;
    }

    public static Activity getPraiseRecActivity(MsgCenterFragment fragment) {
        return fragment.activity;
    }

    public static Activity getFeedbackActivity(MsgCenterFragment fragment) {
        return fragment.activity;
    }

    public static void startMsgCenter(Context context) {
        ActivityLauncher.start(context, MsgCenterFragment.class, LibApplication.instance.getString(R.string.playmods_text_msg_center));
    }

    @Override
    public int getItemLayoutRes(Context context, int viewType) {
        return R.layout.fragment_msg_center_item_layout;
    }

    @Override
    public MsgCenterItemBean buildBean(MsgItemBean bean) {
        return MsgCenterItemBean.buildMsgCenterItemBean(bean);
    }

    @Override
    public void onItemAction(View v, int position, MsgCenterItemBean data) {
        MsgCountManager.getInstance().removeOfficialMessage(data.msgId);
        AdBean.checkAndGoto(activity, data, false);
    }

    @Override
    public int getMenuResId() {
        return R.menu.menu_msg_center;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (R.id.menu_clear_msg == id) {
            new NoticeDialog.Builder(activity)
                .setMessage(R.string.playmods_text_msg_center_change_all_msg_as_read)
                .setCancelable(true)
                .setPositiveListener(new ItemClickListener() {
                    @Override
                    public void onItemClick(View view, BaseDialog dialog) {
                        MsgCountManager.getInstance().clearAll();
                    }
                }).show();
            return true;
        }
        return false;
    }

    @Override
    public void onViewCreatedSetup(View v, LayoutInflater inflater) {
        super.onViewCreatedSetup(v, inflater);
        recyclerView.setBackgroundResource(R.color.color_common_white);
        binding.systemMsgLayout.setOnClickListener(new SystemMsgClickListener(this));
        binding.commentReplyLayout.setOnClickListener(new CommentReplyClickListener(this));
        binding.praiseRecLayout.setOnClickListener(new PraiseRecClickListener(this));
        refreshMsgCounts();
        if (SettingConfigHelper.getInstance().isLogEnabled()) {
            binding.msgTestLayout.setOnClickListener(new FeedbackClickListener(this));
        }
    }

    @Override
    public void updateSystemMsgCount() {
        int systemMsgCount = MsgCountManager.getInstance().getSystemMsgCount();
        if (systemMsgCount > 0) {
            binding.systemMsgCountView.setText(String.valueOf(systemMsgCount));
            binding.systemMsgCountView.setVisibility(View.VISIBLE);
        } else {
            binding.systemMsgCountView.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void initData() {
        super.initData();
        MsgListenerProxy.getOfficialInstance().registerListener(this);
        MsgCountManager.getInstance().registerListener(countListener);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MsgListenerProxy.getOfficialInstance().unregisterListener(this);
        MsgCountManager.getInstance().unregisterListener(countListener);
    }

    @Override
    public ItemViewHolder createViewHolder(View itemView, int holderType) {
        return new MsgCenterItemHolder(itemView, adapter);
    }

    @Override
    public void updateCommentReplyCount() {
        int count = MsgCountManager.getInstance().getCommentReplyCount();

        if (count > 0) {
            binding.commentReplyCountView.setText(String.valueOf(count));
            binding.commentReplyCountView.setVisibility(View.VISIBLE);
        } else {
            binding.commentReplyCountView.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void updatePraiseRecCount() {
        int count = MsgCountManager.getInstance().getPraiseRecCount();
        if (count > 0) {
            binding.praiseRecCountView.setText(String.valueOf(count));
            binding.praiseRecCountView.setVisibility(View.VISIBLE);
        } else {
            binding.praiseRecCountView.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void updateMsgCount() {

    }

    @Override
    public void refreshMsgCounts() {
        updateMsgCount();
        updateSystemMsgCount();
        updateCommentReplyCount();
        updatePraiseRecCount();
    }

    @Override
    public String getPageName() {
        return "MsgCenterFragment";
    }

}
