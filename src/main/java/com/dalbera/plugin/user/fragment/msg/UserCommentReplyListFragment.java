/*
 * List screen for comment replies, built on MsgBaseFragment with MsgCommentReplyItemBean rows
 * parsed from each message's JSON content. Opening it goes through
 * startUserCommentReplyListActivity, marked @CheckLogin. That method wraps the call in an AspectJ
 * join point and passes it to CheckLoginAspect's around advice.
 * startUserCommentReplyListActivityBody performs the launch itself. While the screen is alive it
 * listens to MsgListenerHelper's comment reply helper and tells MsgHelper when the user leaves by
 * back or navigation. A tapped row is marked read, and then its comment is opened through
 * LibApplication.
 */
package com.dalbera.plugin.user.fragment.msg;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.dalbera.lib.annotation.CheckLogin;
import com.dalbera.lib.app.LibApplication;
import app.aspect.CheckLoginAspect;
import com.dalbera.lib.fcm.bean.MsgItemBean;
import com.dalbera.lib.fcm.helper.MsgHelper;
import com.dalbera.lib.fcm.helper.MsgListenerHelper;
import app.json.JsonParser;
import app.launcher.ActivityLauncher;
import com.dalbera.lib.widget.recycler.BaseNewHolder;
import net.playmods.R;
import com.dalbera.plugin.user.adapter.feedback.UserMsgCommentReplyItemHolder;
import com.dalbera.android.bean.user.UserInfoBean;
import com.dalbera.plugin.user.bean.msg.MsgCommentReplyItemBean;
import com.dalbera.plugin.user.model.msg.CommentReplyModel;
import com.dalbera.plugin.user.presenter.msg.CommentReplyPresenter;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

import java.lang.annotation.Annotation;

import ken.android.binding.FragmentMsgListBinding;

public class UserCommentReplyListFragment extends MsgBaseFragment<CommentReplyPresenter, MsgCommentReplyItemBean, FragmentMsgListBinding> implements CommentReplyModel {
    public static Annotation checkLoginAnnotation;
    /**
     * Static description of startUserCommentReplyListActivity, set once when the class loads.
     */
    public static JoinPoint.StaticPart joinPointStaticPart;

    public static void initStaticPart() {
        Factory factory = new Factory("UserCommentReplyListFragment.java", UserCommentReplyListFragment.class);
        // A method of that name on this class, taking one Context named context and returning
        // void.
        joinPointStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("9", "startUserCommentReplyListActivity", "com.dalbera.plugin.user.fragment.msg.UserCommentReplyListFragment", "android.content.Context", "context", "", "void"), 94);
    }

    static {
        // Runs at class load, so joinPointStaticPart is set before any start call can build a join
        // point from it.
        initStaticPart();
    }

    /**
     * joinPoint is unused. This launches the fragment in an activity titled with the comment reply
     * string.
     */
    public static final void startUserCommentReplyListActivityBody(Context context, JoinPoint joinPoint) {
        ActivityLauncher.startActivity(context, UserCommentReplyListFragment.class, LibApplication.instance.getString(R.string.playmods_text_msg_center_comment_reply));
    }

    @CheckLogin
    public static void startUserCommentReplyListActivity(Context context) throws Throwable {
        // The call runs through CheckLoginAspect, which then calls startUserCommentReplyListActivityBody
        JoinPoint joinPoint = Factory.makeJP(joinPointStaticPart, null, null, context);
        CheckLoginAspect checkLoginAspect = CheckLoginAspect.aspectOf();
        // Context first, then the join point, matching the parameters of
        // startUserCommentReplyListActivityBody.
        Object[] args = {context, joinPoint};
        ProceedingJoinPoint proceedingJoinPoint = new CheckLoginAdvice(args).linkClosureAndJoinPoint(65536);
        Annotation annotation = checkLoginAnnotation;
        // On the first call the annotation is fetched from this very method and stored, so later
        // calls skip reflection. A NoSuchMethodException from getDeclaredMethod would leave
        // through the throws Throwable clause.
        if (annotation == null) {
            annotation = UserCommentReplyListFragment.class
                    .getDeclaredMethod("startUserCommentReplyListActivity", Context.class)
                    .getAnnotation(CheckLogin.class);
            checkLoginAnnotation = annotation;
        }
        // The aspect gets both the proceeding join point and the annotation. Whether the body runs
        // is decided there, not here.
        checkLoginAspect.aroundCheckLogin(proceedingJoinPoint, (CheckLogin) annotation);
    }

    @Override
    public String getName() {
        return "UserCommentReplyListFragment";
    }

    @Override
    public BaseNewHolder getItemBaseHolder(View itemView, int viewType) {
        return new UserMsgCommentReplyItemHolder(itemView, mAdapter);
    }

    @Override
    public int getItemLayoutId(Context context, int viewType) {
        return R.layout.fragment_msg_comment_reply_item_layout;
    }

    @Override
    public void initData() {
        super.initData();
        // Paired with the removal in onDestroy on the same comment reply helper.
        MsgListenerHelper.getCommentReplyHelper().addListener(this);
    }

    @Override
    public void initView(View view, LayoutInflater customInflater) {
        super.initView(view, customInflater);
        // White background for the list, set after the base view setup.
        mCustomRecyclerView.setBackgroundResource(R.color.color_common_white);
    }

    @Override
    public boolean onBackPressed() {
        // MsgHelper is told of the exit before the base back handling runs.
        MsgHelper.getInstance().onExitCommentReply();
        return super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MsgListenerHelper.getCommentReplyHelper().removeListener(this);
    }

    @Override
    public void onNavigationOnClick() {
        super.onNavigationOnClick();
        // Same exit report as for back, here after the base navigation handling.
        MsgHelper.getInstance().onExitCommentReply();
    }

    @Override
    public MsgCommentReplyItemBean buildMsgItemBean(MsgItemBean msgItemBean) {
        // The row bean comes from parsing msgContent as JSON. The fields set below are then copied
        // from the wrapping message, overriding any parsed values with the same names.
        MsgCommentReplyItemBean itemBean = (MsgCommentReplyItemBean) JsonParser.getInstance().fromJson(msgItemBean.msgContent, MsgCommentReplyItemBean.class);
        itemBean.msgId = msgItemBean.msgId;
        // A fresh empty UserInfoBean is set, while userId, headIcon and nickName are copied as
        // separate fields.
        itemBean.user = new UserInfoBean();
        itemBean.userId = msgItemBean.userId;
        itemBean.headIcon = msgItemBean.headIcon;
        itemBean.nickName = msgItemBean.nickName;
        // objId is given the parsed commentId, so both fields refer to the same comment.
        itemBean.objId = itemBean.commentId;
        return itemBean;
    }

    @Override
    public void onItemClick(View v, int position, MsgCommentReplyItemBean data) {
        // Marks the reply read by msgId, then opens the comment by commentId with both boolean
        // flags false.
        MsgHelper.getInstance().readCommentReply(data.msgId);
        LibApplication.instance.startCommentInfoActivity(mContext, data.commentId, false, false);
    }
}
