/*
 * Shows a list of received praise messages, built from stored message items, and opens the praised
 * comment when one is tapped. The fragment registers itself with the message observer helper in
 * initData and removes itself in onDestroy. Both back press and the toolbar navigation click tell
 * the read helper that the message page closed.
 */
package com.dalbera.plugin.user.fragment.msg;

import android.content.Context;
import android.view.View;

import com.dalbera.lib.annotation.CheckLogin;
import com.dalbera.lib.app.LibApplication;
import com.dalbera.lib.fcm.bean.MsgItemBean;
import com.dalbera.lib.fcm.helper.MsgObserverHelper;
import com.dalbera.lib.fcm.helper.MsgReadHelper;
import app.json.JsonParser;
import app.launcher.ActivityLauncher;
import com.dalbera.lib.widget.recycler.BaseNewHolder;
import net.playmods.R;
import com.dalbera.plugin.user.adapter.feedback.UserPraiseRecItemHolder;
import com.dalbera.android.bean.user.UserInfoBean;
import com.dalbera.plugin.user.bean.msg.UserPraiseRecItemBean;
import com.dalbera.plugin.user.model.msg.UserMsgModel;
import com.dalbera.plugin.user.presenter.msg.UserMsgPresenter;

import ken.android.binding.UserPraiseRecListBinding;

public class UserPraiseRecListFragment extends MsgBaseFragment<UserMsgPresenter, UserPraiseRecItemBean, UserPraiseRecListBinding> implements UserMsgModel {

    // Opens the praise list page; the login check is applied by an aspect.
    @CheckLogin
    public static void startUserCommentReplyListActivity(Context context) {
        ActivityLauncher.startFragment(context, UserPraiseRecListFragment.class,
                LibApplication.instance.getString(R.string.playmods_text_msg_center_praise_rec));
    }

    @Override
    public BaseNewHolder getItemBaseHolder(View itemView, int viewType) {
        return new UserPraiseRecItemHolder(itemView, mAdapter);
    }

    @Override
    public int getItemLayoutId(Context context, int viewType) {
        return R.layout.fragment_praise_rec_item_layout;
    }

    @Override
    public void initData() {
        super.initData();
        // Paired with the removeListener call in onDestroy, so the helper holds this fragment only
        // while it is alive.
        MsgObserverHelper.getInstance().addListener(this);
    }

    @Override
    public boolean onBackPressed() {
        // Reported before the superclass handles back, so the read helper hears of the close
        // whatever super returns.
        MsgReadHelper.getInstance().onMsgPageClosed();
        return super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MsgObserverHelper.getInstance().removeListener(this);
    }

    @Override
    public void onNavigationOnClick() {
        super.onNavigationOnClick();
        MsgReadHelper.getInstance().onMsgPageClosed();
    }

    @Override
    public UserPraiseRecItemBean buildMsgItemBean(MsgItemBean msgItemBean) {
        // The praise details come from the item's JSON msgContent, while sender fields are copied
        // from the item itself below.
        UserPraiseRecItemBean data = (UserPraiseRecItemBean) JsonParser.getInstance()
                .fromJson(msgItemBean.msgContent, UserPraiseRecItemBean.class);

        // These assignments run after parsing, so they overwrite any same-named fields the JSON
        // carried.
        data.msgId = msgItemBean.msgId;
        data.user = new UserInfoBean();
        data.userId = msgItemBean.userId;
        data.headIcon = msgItemBean.headIcon;
        data.nickName = msgItemBean.nickName;
        // objId is set to the parsed comment id, the same id onItemClick passes to the comment
        // page.
        data.objId = data.commentId;
        return data;
    }

    @Override
    public void onItemClick(View view, int layoutPosition, UserPraiseRecItemBean UserPraiseRecItemBean) {
        // Marks the message read before opening the comment detail page for its commentId.
        MsgReadHelper.getInstance().markRead(UserPraiseRecItemBean.msgId);
        LibApplication.instance.startCommentInfoActivity(mContext,
                UserPraiseRecItemBean.commentId, false, false);
    }

    @Override
    public String getName() {
        return "UserPraiseRecListFragment";
    }
}
