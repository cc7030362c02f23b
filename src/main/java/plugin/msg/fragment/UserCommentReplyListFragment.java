package plugin.msg.fragment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import app.recycler.ItemViewHolder;
import app.aspect.CheckLoginAspect;
import app.fcm.stats.MsgCountManager;
import app.fcm.stats.MsgListenerProxy;
import app.launcher.ActivityLauncher;
import app.ui.item.FragmentTopicListBinding;
import app.user.message.MsgCommentReplyItemHolder;
import app.user.message2.CommentReplyMsgPresenter;
import app.user.view.CommentReplyView;

import com.dalbera.lib.annotation.CheckLogin;
import com.dalbera.lib.app.LibApplication;
import com.dalbera.lib.fcm.bean.MsgItemBean;
import net.playmods.R;
import com.dalbera.plugin.user.bean.msg.MsgCommentReplyItemBean;

import app.json.JsonParser;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

import java.lang.annotation.Annotation;

public class UserCommentReplyListFragment
    extends MsgListFragment<CommentReplyMsgPresenter, MsgCommentReplyItemBean, FragmentTopicListBinding>
    implements CommentReplyView {

    public static JoinPoint.StaticPart staticPart;
    public static Annotation checkLoginAnnotation;

    static {
        initJoinPoint();
    }

    public static void initJoinPoint() {
        Factory factory = new Factory("UserCommentReplyListFragment.java", UserCommentReplyListFragment.class);
        staticPart = factory.makeSJP("method-execution", factory.makeMethodSig("9", "startUserCommentReplyListActivity", "com.dalbera.plugin.user.fragment.msg.UserCommentReplyListFragment", "android.content.Context", "context", "", "void"), 94);
    }

    // The name must stay k5: its @CheckLogin annotation is looked up by that name below.
    @CheckLogin
    public static void k5(Context context) throws Throwable {
        JoinPoint joinPoint = Factory.makeJP(staticPart, null, null, context);
        CheckLoginAspect aspect = CheckLoginAspect.aspectOf();
        Object[] args = {context, joinPoint};
        ProceedingJoinPoint proceedingJoinPoint = new StartSystemMsgCall(args).linkClosureAndJoinPoint(65536);
        Annotation annotation = checkLoginAnnotation;
        if (annotation == null) {
            annotation = UserCommentReplyListFragment.class.getDeclaredMethod("k5", Context.class).getAnnotation(CheckLogin.class);
            checkLoginAnnotation = annotation;
        }
        aspect.aroundCheckLogin(proceedingJoinPoint, (CheckLogin) annotation);
    }

    public static final void startCommentReplyFragment(Context context, JoinPoint joinPoint) {
        ActivityLauncher.start(context, UserCommentReplyListFragment.class, LibApplication.instance.getString(R.string.playmods_text_msg_center_comment_reply));
    }

    @Override
    public int getItemLayoutRes(Context context, int viewType) {
        return R.layout.fragment_msg_comment_reply_item_layout;
    }

    @Override
    public MsgCommentReplyItemBean buildBean(MsgItemBean data) {
        MsgCommentReplyItemBean msgCommentReply =
            JsonParser.getInstance().fromJson(data.msgContent, MsgCommentReplyItemBean.class);
        msgCommentReply.msgId = data.msgId;
        msgCommentReply.userId = data.userId;
        msgCommentReply.headIcon = data.headIcon;
        msgCommentReply.nickName = data.nickName;
        return msgCommentReply;
    }

    @Override
    public void onItemAction(View v, int position, MsgCommentReplyItemBean data) {
        MsgCountManager.getInstance().removeCommentReply(data.msgId);
        LibApplication.instance.openCommentInfo(activity, data.objId, false, false);
    }

    @Override
    public void initData() {
        super.initData();
        MsgListenerProxy.getReplyInstance().registerListener(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MsgListenerProxy.getReplyInstance().unregisterListener(this);
    }

    @Override
    public void onViewCreatedSetup(View v, LayoutInflater inflater) {
        super.onViewCreatedSetup(v, inflater);
        recyclerView.setBackgroundResource(R.color.color_common_white);
    }

    @Override
    public ItemViewHolder createViewHolder(View itemView, int holderType) {
        return new MsgCommentReplyItemHolder(itemView, adapter);
    }

    @Override
    public String getPageName() {
        return "UserCommentReplyListFragment";
    }

    @Override
    public boolean canScrollBack() {
        MsgCountManager.getInstance().clearCommentReply();
        return super.canScrollBack();
    }

    @Override
    public void onVisible() {
        super.onVisible();
        MsgCountManager.getInstance().clearCommentReply();
    }
}
