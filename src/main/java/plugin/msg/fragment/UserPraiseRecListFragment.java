package plugin.msg.fragment;

import android.content.Context;
import android.view.View;

import app.recycler.ItemViewHolder;
import app.aspect.CheckLoginAspect;
import app.fcm.stats.MsgCountManager;
import app.fcm.stats.MsgListenerProxy;
import app.launcher.ActivityLauncher;
import app.ui.item.FragmentTopicListBinding;
import app.user.message.UserPraiseRecItemHolder;
import app.user.message2.PraiseMsgPresenter;
import app.user.view.PraiseRecView;

import com.dalbera.lib.annotation.CheckLogin;
import com.dalbera.lib.app.LibApplication;
import com.dalbera.lib.fcm.bean.MsgItemBean;
import net.playmods.R;
import com.dalbera.plugin.user.bean.msg.UserPraiseRecItemBean;

import app.json.JsonParser;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

import java.lang.annotation.Annotation;

public class UserPraiseRecListFragment
    extends MsgListFragment<PraiseMsgPresenter, UserPraiseRecItemBean, FragmentTopicListBinding>
    implements PraiseRecView {

    public static JoinPoint.StaticPart staticPart;
    public static Annotation checkLoginAnnotation;

    static {
        initJoinPoint();
    }

    public static void initJoinPoint() {
        Factory factory = new Factory("UserPraiseRecListFragment.java", UserPraiseRecListFragment.class);
        staticPart = factory.makeSJP("method-execution", factory.makeMethodSig("9", "startUserCommentReplyListActivity", "com.dalbera.plugin.user.fragment.msg.UserPraiseRecListFragment", "android.content.Context", "context", "", "void"), 87);
    }

    // The name must stay k5: its @CheckLogin annotation is looked up by that name below.
    @CheckLogin
    public static void k5(Context context) throws Throwable {
        JoinPoint joinPoint = Factory.makeJP(staticPart, null, null, context);
        CheckLoginAspect aspect = CheckLoginAspect.aspectOf();
        Object[] args = {context, joinPoint};
        ProceedingJoinPoint proceedingJoinPoint = new StartPraiseRecCall(args).linkClosureAndJoinPoint(65536);
        Annotation annotation = checkLoginAnnotation;
        if (annotation == null) {
            annotation = UserPraiseRecListFragment.class.getDeclaredMethod("k5", Context.class).getAnnotation(CheckLogin.class);
            checkLoginAnnotation = annotation;
        }
        aspect.aroundCheckLogin(proceedingJoinPoint, (CheckLogin) annotation);
    }

    public static final void startPraiseRecFragment(Context context, JoinPoint joinPoint) {
        ActivityLauncher.start(context, UserPraiseRecListFragment.class, LibApplication.instance.getString(R.string.playmods_text_msg_center_praise_rec));
    }

    @Override
    public int getItemLayoutRes(Context context, int viewType) {
        return R.layout.fragment_praise_rec_item_layout;
    }

    @Override
    public UserPraiseRecItemBean buildBean(MsgItemBean data) {
        UserPraiseRecItemBean msgCommentReply =
            JsonParser.getInstance().fromJson(data.msgContent, UserPraiseRecItemBean.class);
        msgCommentReply.msgId = data.msgId;
        msgCommentReply.userId = data.userId;
        msgCommentReply.headIcon = data.headIcon;
        msgCommentReply.nickName = data.nickName;
        return msgCommentReply;
    }

    @Override
    public void onItemAction(View v, int position, UserPraiseRecItemBean data) {
        MsgCountManager.getInstance().removePraise(data.msgId);
        LibApplication.instance.openCommentInfo(activity, data.objId, false, false);
    }

    @Override
    public void initData() {
        super.initData();
        MsgListenerProxy.getPraiseInstance().registerListener(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MsgListenerProxy.getPraiseInstance().unregisterListener(this);
    }

    @Override
    public ItemViewHolder createViewHolder(View itemView, int holderType) {
        return new UserPraiseRecItemHolder(itemView, adapter);
    }

    @Override
    public String getPageName() {
        return "UserPraiseRecListFragment";
    }

    @Override
    public boolean canScrollBack() {
        MsgCountManager.getInstance().clearPraise();
        return super.canScrollBack();
    }

    @Override
    public void onVisible() {
        super.onVisible();
        MsgCountManager.getInstance().clearPraise();
    }
}
