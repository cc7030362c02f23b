/*
 * A tip banner around a mod request icon, tagged by type as home, find or ranking. After inflation
 * it binds its child views and wires the icon to RequestModsTipRequestClickListener. Depending on
 * a flag in SettingConfigHelper's config, it then either shows the tip text with a listener on
 * tipBtn or collapses the tip at once. A click on the icon collapses the tip and records a
 * statistic through StatisticAspect, using i, k or m for the current type. It then calls
 * openModRequest, which looks up games for the bean's package. Join-point descriptors and
 * annotation caches are static and shared by all instances.
 */
package com.dalbera.lib.settings.widget;

import android.content.Context;
import android.os.IInterface;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dalbera.lib.annotation.StatisticMethod;
import com.dalbera.lib.app.LibApplication;
import com.dalbera.lib.bean.ArrayDataBean;
import com.dalbera.lib.bean.game.GameInfo;
import com.dalbera.lib.bean.game.GameInfoAndTagBean;
import net.playmods.R;

import app.aspect.StatisticAspect;
import app.bean.ResultBean;
import app.config.callback.HomeItem4BtnClickInvoker;
import app.base.shared.config.closure.FindRequestClosure;
import app.base.shared.config.closure.HomeRequestClosure;
import app.base.shared.config.closure.RankingRequestClosure;
import app.config.manager.GameListCache;
import app.settings.mod.recommend.aidl.ModRecommendListener;
import app.ui.mods.RequestModsDetailFragment;
import app.core.SettingConfigHelper;
import app.net.callback.RequestCallback;
import app.ui.item.RequestModsTipItem;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

import java.lang.annotation.Annotation;

public class RequestModsTipLayout extends ConstraintLayout {

    /**
     * The click listener reads these through accessType to choose the statistic call.
     */
    public static final int TYPE_HOME = 1;
    public static final int TYPE_FIND = 2;
    public static final int TYPE_RANKING = 3;

    /**
     * Join-point descriptors are built once in the static initializer. The annotations are read by
     * reflection on the first use of i, k or m.
     */
    public static JoinPoint.StaticPart homeStaticPart;
    public static Annotation homeAnnotation;
    public static JoinPoint.StaticPart findStaticPart;
    public static Annotation findAnnotation;
    public static JoinPoint.StaticPart rankingStaticPart;
    public static Annotation rankingAnnotation;

    /**
     * onFinishInflate calls bind before any of this holder's views are touched.
     */
    public RequestModsTipItem binding = new RequestModsTipItem();
    public GameInfoAndTagBean gameInfoAndTagBean;
    public int type = 0;

    static {
        initStaticParts();
    }

    public RequestModsTipLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Static bridges for RequestModsTipRequestClickListener. resetViews, i, k and m are private,
     * so the listener reaches them only through these methods.
     */
    public static void accessResetViews(RequestModsTipLayout layout) {
        layout.resetViews();
    }

    public static int accessType(RequestModsTipLayout layout) {
        return layout.type;
    }

    public static void accessGotoRequestModFromHome(RequestModsTipLayout layout) throws Throwable {
        layout.k();
    }

    public static void accessGotoRequestModFromFind(RequestModsTipLayout layout) throws Throwable {
        layout.i();
    }

    public static void accessGotoRequestModFromRanking(RequestModsTipLayout layout) throws Throwable {
        layout.m();
    }

    public static GameInfoAndTagBean accessGameInfoAndTagBean(RequestModsTipLayout layout) {
        return layout.gameInfoAndTagBean;
    }

    // 统计切面的织入点
    public static void initStaticParts() {
        // Each descriptor carries a method signature named gotoRequestModFrom... with a void
        // return, so the aspect reports that name rather than i, k or m.
        Factory factory = new Factory("RequestModsTipLayout.java", RequestModsTipLayout.class);
        homeStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "gotoRequestModFromHome", "com.dalbera.lib.settings.widget.RequestModsTipLayout", "", "", "",
                        "void"), 108);
        findStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "gotoRequestModFromFind", "com.dalbera.lib.settings.widget.RequestModsTipLayout", "", "", "",
                        "void"), 115);
        rankingStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "gotoRequestModFromRanking", "com.dalbera.lib.settings.widget.RequestModsTipLayout", "", "",
                        "", "void"), 122);
    }

    /**
     * Clears the background, records through SettingConfigHelper that the tip was shown, and hides
     * the four tip views. binding.icon is left as it is.
     */
    private void resetViews() {
        setBackgroundColor(0x0);
        SettingConfigHelper.getInstance().markModsTipShown();
        binding.rootLayout.setClickable(false);
        binding.tipBtn.setVisibility(GONE);
        binding.tipImage.setVisibility(GONE);
        binding.secondaryTipImage.setVisibility(GONE);
        binding.tipText.setVisibility(GONE);
    }

    /**
     * 发现页进入,交给统计切面处理
     */
    @StatisticMethod(eventId = "requestMod", eventKey = "requestMod", eventValue = "\u53d1\u73b0\u9875")
    private void i() throws Throwable {
        // Find statistic: the join point uses this layout as both this and target, and the closure
        // wraps the layout and the join point. StatisticAspect.aroundStatisticMethod then receives
        // the closure together with this method's StatisticMethod annotation.
        JoinPoint joinPoint = Factory.makeJP(findStaticPart, this, this);
        StatisticAspect aspect = StatisticAspect.aspectOf();
        Object[] args = {this, joinPoint};
        ProceedingJoinPoint proceedingJoinPoint = new FindRequestClosure(args).linkClosureAndJoinPoint(69648);
        Annotation annotation = RequestModsTipLayout.findAnnotation;
        // Reflection looks the method up by its literal name i, so renaming the method throws
        // NoSuchMethodException. The result is cached in findAnnotation for later calls.
        if (annotation == null) {
            annotation = RequestModsTipLayout.class.getDeclaredMethod("i").getAnnotation(StatisticMethod.class);
            RequestModsTipLayout.findAnnotation = annotation;
        }
        aspect.aroundStatisticMethod(proceedingJoinPoint, (StatisticMethod) annotation);
    }

    /**
     * 首页进入,交给统计切面处理
     */
    @StatisticMethod(eventId = "requestMod", eventKey = "requestMod", eventValue = "\u9996\u9875")
    private void k() throws Throwable {
        // Same flow as i, using homeStaticPart, HomeRequestClosure and homeAnnotation; the
        // reflective lookup depends on the name k.
        JoinPoint joinPoint = Factory.makeJP(homeStaticPart, this, this);
        StatisticAspect aspect = StatisticAspect.aspectOf();
        Object[] args = {this, joinPoint};
        ProceedingJoinPoint proceedingJoinPoint = new HomeRequestClosure(args).linkClosureAndJoinPoint(69648);
        Annotation annotation = RequestModsTipLayout.homeAnnotation;
        if (annotation == null) {
            annotation = RequestModsTipLayout.class.getDeclaredMethod("k").getAnnotation(StatisticMethod.class);
            RequestModsTipLayout.homeAnnotation = annotation;
        }
        aspect.aroundStatisticMethod(proceedingJoinPoint, (StatisticMethod) annotation);
    }

    /**
     * 排行榜进入,交给统计切面处理
     */
    @StatisticMethod(eventId = "requestMod", eventKey = "requestMod", eventValue = "\u6392\u884c\u699c")
    private void m() throws Throwable {
        // Same flow as i, using rankingStaticPart, RankingRequestClosure and rankingAnnotation;
        // the reflective lookup depends on the name m.
        JoinPoint joinPoint = Factory.makeJP(rankingStaticPart, this, this);
        StatisticAspect aspect = StatisticAspect.aspectOf();
        Object[] args = {this, joinPoint};
        ProceedingJoinPoint proceedingJoinPoint = new RankingRequestClosure(args).linkClosureAndJoinPoint(69648);
        Annotation annotation = RequestModsTipLayout.rankingAnnotation;
        if (annotation == null) {
            annotation = RequestModsTipLayout.class.getDeclaredMethod("m").getAnnotation(StatisticMethod.class);
            RequestModsTipLayout.rankingAnnotation = annotation;
        }
        aspect.aroundStatisticMethod(proceedingJoinPoint, (StatisticMethod) annotation);
    }

    public void setTipVisible(boolean visible) {
        // Uses GONE rather than INVISIBLE, so a hidden tip takes no layout space.
        setVisibility(visible ? VISIBLE : GONE);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // bind must come first, because the listeners and text below use its views.
        binding.bind(this);
        // Attached in both branches, so the icon still opens a request after the tip has been
        // collapsed.
        binding.icon.setOnClickListener(new RequestModsTipRequestClickListener(this));
        // When hasRequestModsTip is true, the tip collapses immediately and markModsTipShown is
        // called again.
        if (SettingConfigHelper.getInstance().getConfig().hasRequestModsTip) {
            resetViews();
        } else {
            setClickable(true);
            // The tip string is wrapped in a SpannableStringBuilder that carries no extra spans.
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
            spannableStringBuilder.append(getResources().getString(R.string.playmods_190_fragment_request_mods_layout_tip));
            binding.tipText.setText(spannableStringBuilder);
            binding.tipBtn.setOnClickListener(new RequestModsTipDismissClickListener(this));
        }
    }

    /**
     * 游戏列表页进入的mod信息
     */
    public void setGameInfoAndTagBean(GameInfoAndTagBean gameInfoAndTagBean) {
        this.gameInfoAndTagBean = gameInfoAndTagBean;
    }


    /**
     * Expected to be TYPE_HOME, TYPE_FIND or TYPE_RANKING. Any other value, including the default
     * 0, skips the statistic, but a click still runs openModRequest.
     */
    public void setType(int type) {
        this.type = type;
    }


    public static void openModRequest(final Context context,
                                      final GameInfoAndTagBean gameInfoAndTagBean) {

        // Without a bean, RequestModsDetailFragment opens with only the context and no lookup is
        // made.
        if (gameInfoAndTagBean == null) {
            RequestModsDetailFragment.start(context);
            return;
        }
        GameInfo gameInfoBean = gameInfoAndTagBean.getGame();
        final String pkgName;
        // realPackageName wins when it is non-empty. For example, realPackageName "" and
        // packageName p give p. A null game throws NullPointerException here.
        if (TextUtils.isEmpty(gameInfoBean.realPackageName)) {
            pkgName = gameInfoBean.packageName;
        } else {
            pkgName = gameInfoBean.realPackageName;
        }
        // Both callback paths build a HomeItem4BtnClickInvoker from the captured bean; pkgName is
        // final so the callback can capture it.
        GameListCache.getInstance().loadGameList(context, 1, pkgName, new RequestCallback<ArrayDataBean<GameInfoAndTagBean>>() {

            @Override
            public void onEmpty(ResultBean<ArrayDataBean<GameInfoAndTagBean>> result) {
                ModRecommendListener gameInfoAction = new HomeItem4BtnClickInvoker(gameInfoAndTagBean);
                try {
                    // Any exception from onRecommendResult is printed and then swallowed.
                    gameInfoAction.onRecommendResult();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onSuccess(ResultBean<ArrayDataBean<GameInfoAndTagBean>> result) {
                // An empty list is handled like onEmpty, which receives null because it never
                // reads its argument.
                if (result.data.list.isEmpty()) {
                    onEmpty(null);
                } else {
                    IInterface gameInfoAction = new HomeItem4BtnClickInvoker(gameInfoAndTagBean);
                    // The invoker's binder, not the invoker itself, is passed along with the
                    // resolved package name.
                    LibApplication.instance.showRecommendedMods(context, pkgName, gameInfoAction.asBinder());
                }
            }
        });
    }

    /**
     * 发现页统计方法的原始方法体
     */
    public static final void gotoRequestModFromFindBody(RequestModsTipLayout layout, JoinPoint joinPoint) {
    }

    /**
     * 首页统计方法的原始方法体
     */
    public static final void gotoRequestModFromHomeBody(RequestModsTipLayout layout, JoinPoint joinPoint) {
    }

    /**
     * 排行榜统计方法的原始方法体
     */
    public static final void gotoRequestModFromRankingBody(RequestModsTipLayout layout, JoinPoint joinPoint) {
    }

}
