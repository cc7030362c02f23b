/*
 * Message center screen: a list of message center items plus header rows for system messages,
 * comment replies and praise, each with a count badge. In initData it registers with
 * MsgListenerHelper's message center helper and with MsgHelper, and in onDestroy it removes both.
 * Between those two calls, events reach the onRefresh methods and insertMsgItem. Header rows open
 * their own screens through the click listener classes. A toolbar menu item marks every message
 * read after the user confirms. Tapping a list item marks it read in MsgHelper and hands it to
 * AdBean.checkAndGoto.
 */
package com.dalbera.plugin.user.fragment.msg;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;

import com.dalbera.android.bean.ad.AdBean;
import com.dalbera.lib.app.LibApplication;
import app.dialog.BaseDialog;
import com.dalbera.lib.dlg.builder.DlgBuilder;
import com.dalbera.lib.fcm.bean.MsgItemBean;
import com.dalbera.lib.fcm.helper.MsgHelper;
import com.dalbera.lib.fcm.helper.MsgListenerHelper;
import com.dalbera.lib.helper.AppConfigHelper;
import com.dalbera.lib.interfaces.DlgClickListener;
import app.launcher.ActivityLauncher;
import com.dalbera.lib.widget.recycler.BaseNewHolder;
import net.playmods.R;
import com.dalbera.plugin.user.adapter.feedback.MsgCenterItemHolder;
import com.dalbera.plugin.user.bean.msg.MsgCenterItemBean;
import com.dalbera.plugin.user.model.msg.MsgCenterModel;
import com.dalbera.plugin.user.presenter.msg.MsgCenterPresenter;

import ken.android.binding.FragmentMsgCenterBinding;

public class MsgCenterFragment extends MsgBaseFragment<MsgCenterPresenter, MsgCenterItemBean, FragmentMsgCenterBinding> implements MsgCenterModel {

    public static void startMsgCenterActivity(Context context) {
        // Opens this fragment in an activity titled with the message center string.
        ActivityLauncher.startActivity(context, MsgCenterFragment.class, LibApplication.instance.getString(R.string.playmods_text_msg_center));
    }

    @Override
    public String getName() {
        return "MsgCenterFragment";
    }

    @Override
    public BaseNewHolder getItemBaseHolder(View itemView, int viewType) {
        return new MsgCenterItemHolder(itemView, mAdapter);
    }

    @Override
    public int getItemLayoutId(Context context, int viewType) {
        return R.layout.fragment_msg_center_item_layout;
    }

    @Override
    public int getToolMenu() {
        return R.menu.menu_msg_center;
    }

    @Override
    public void initData() {
        super.initData();
        // Registered after the base setup and removed again in onDestroy, so the pairing must be
        // kept if either side moves.
        MsgListenerHelper.getMsgCenterHelper().addListener(this);
        MsgHelper.getInstance().addListener(this);
    }

    @Override
    public void initView(View view, LayoutInflater customInflater) {
        super.initView(view, customInflater);
        mCustomRecyclerView.setBackgroundResource(R.color.color_common_white);
        // Each header listener keeps this fragment so it can read mContext when its click is
        // handled.
        mViewBinding.systemMsgLayout.setOnClickListener(new SystemMsgClickListener(this));
        mViewBinding.commentReplyLayout.setOnClickListener(new CommentReplyClickListener(this));
        mViewBinding.praiseRecLayout.setOnClickListener(new PraiseRecClickListener(this));
        // Sets every badge from MsgHelper's current counts when the view is built, rather than
        // waiting for a refresh event.
        onRefreshMsgAll();
        // The test row only gets a click listener when AppConfigHelper reports debug. Otherwise
        // this code sets no listener on it.
        if (AppConfigHelper.getInstance().isDebug()) {
            mViewBinding.msgTestLayout.setOnClickListener(new MsgTestClickListener(this));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MsgListenerHelper.getMsgCenterHelper().removeListener(this);
        MsgHelper.getInstance().removeListener(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int mid = item.getItemId();
        // Only the clear item is handled. It shows a dialog with a cancel button, and only the
        // confirm action calls markAllMsgRead. Other ids return false so normal menu handling
        // continues.
        if (R.id.menu_clear_msg == mid) {
            new DlgBuilder(mContext).setContent(R.string.playmods_text_msg_center_change_all_msg_as_read).setShowCancel(true).setOnSureListener(new DlgClickListener() {
                @Override
                public void onClick(View view, BaseDialog creator) {
                    MsgHelper.getInstance().markAllMsgRead();
                }
            }).show();
            return true;
        }
        return false;
    }

    /**
     * Does nothing, so office message events change no badge on this screen.
     */
    @Override
    public void onRefreshOfficeMsg() {

    }

    @Override
    public void onRefreshCommentReply() {
        // A count above zero is shown as text, so 3 displays "3". Zero or less hides the badge
        // with INVISIBLE, which keeps its layout space so the row does not shift.
        int size = MsgHelper.getInstance().getCommentReplyCount();
        if (size > 0) {
            mViewBinding.commentReplyCount.setText(String.valueOf(size));
            mViewBinding.commentReplyCount.setVisibility(View.VISIBLE);
        } else {
            mViewBinding.commentReplyCount.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onRefreshPraiseRec() {
        // Same badge rule as comment replies, applied to the praise count.
        int size = MsgHelper.getInstance().getPraiseRecCount();
        if (size > 0) {
            mViewBinding.praiseRecCount.setText(String.valueOf(size));
            mViewBinding.praiseRecCount.setVisibility(View.VISIBLE);
        } else {
            mViewBinding.praiseRecCount.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onRefreshSystemMsg() {
        // Same badge rule again, for the system message count.
        int size = MsgHelper.getInstance().getSystemMsgCount();
        if (size > 0) {
            mViewBinding.systemMsgCount.setText(String.valueOf(size));
            mViewBinding.systemMsgCount.setVisibility(View.VISIBLE);
        } else {
            mViewBinding.systemMsgCount.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onRefreshMsgAll() {
        // Each step reads its own count and sets its own view, so the order of these calls does
        // not change the result.
        onRefreshOfficeMsg();
        onRefreshSystemMsg();
        onRefreshCommentReply();
        onRefreshPraiseRec();
    }

    @Override
    public MsgCenterItemBean buildMsgItemBean(MsgItemBean msgItemBean) {
        // Conversion is left to MsgCenterItemBean. The result must keep msgId for the base class
        // cache and holder lookups.
        return MsgCenterItemBean.buildMsgCenterItemBean(msgItemBean);
    }

    @Override
    public void onItemClick(View v, int position, MsgCenterItemBean data) {
        // Read state is reported to MsgHelper by msgId before navigating. The row is not redrawn
        // here; redraws in this class come from onRefreshMsgReadById or onRefreshMsgRead.
        MsgHelper.getInstance().readMsgCenterItem(data.msgId);
        AdBean.checkAndGoto(mContext, data, false);
    }
}
