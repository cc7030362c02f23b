/*
 * Turns a confirm tap on the single-app chooser into one chosen package. The tap is routed through
 * ViewClickAspect, and confirmSelection_aroundBody0 carries the confirm step: it reads the
 * embedded list's selection map and forwards a package through the fragment's onSelectPackage. The
 * join point's static part is built once by the static initializer.
 */
package com.dalbera.plugin.user.fragment.feedback;

import android.text.TextUtils;
import android.view.View;

import app.aspect.ViewClickAspect;
import com.dalbera.lib.bean.setting.AppChoiceItemBean;
import app.crypto.EventTracker;
import net.playmods.R;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Click handler for the confirm button. onClick hands itself, the view and a join point to
 * ViewClickAspect's around advice, which wraps the confirm step.
 */
public class ConfirmClickListener implements View.OnClickListener {

    /**
     * Shared by all instances. On every tap, onClick pairs it with this listener and the view in
     * Factory.makeJP.
     */
    public static JoinPoint.StaticPart onClickStaticPart;

    public final AppFeedbackChoiceAppFragment fragment;

    static {
        initStaticPart();
    }

    public ConfirmClickListener(AppFeedbackChoiceAppFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        try {
            // The click body runs through the aspect's around advice.
            ViewClickAspect.aspectOf().aroundClick(new ConfirmClickClosure(new Object[]{this, v,
                                                                    Factory.makeJP(onClickStaticPart, this,
                                                                            this, v)})
                                .linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Describes onClick as a method-execution join point with one View parameter v and a void
     * return.
     */
    public static void initStaticPart() {
        Factory factory = new Factory("AppFeedbackChoiceAppFragment" +
                ".java", ConfirmClickListener.class);
        onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick",
                "com.dalbera.plugin.user.fragment.feedback.AppFeedbackChoiceAppFragment$1",
                "android.view" +
                ".View",
                "v", "",
                "void"
        ), 47);
    }

    public static final void confirmSelection_aroundBody0(ConfirmClickListener confirmClickListener,
                                                          View view, JoinPoint joinPoint) {
        // Guards against the public list field having been cleared. If it has, a tap does nothing.
        if (confirmClickListener.fragment.mAppChoiceListFragment == null) {
            return;
        }
        ConcurrentHashMap<String, AppChoiceItemBean> pkgMap = confirmClickListener.fragment.mAppChoiceListFragment.getSelectPkgMap();
        // An empty map shows a toast. Otherwise the first non-empty key wins and the loop returns
        // at once; ConcurrentHashMap iteration order is unspecified, so with several keys which
        // one wins isn't fixed.
        if (pkgMap.isEmpty()) {
            EventTracker.getInstance().showToast(R.string.playmods_text_choice_one_app);
        } else {
            for (String pkg : pkgMap.keySet()) {
                if (!TextUtils.isEmpty(pkg)) {
                    confirmClickListener.fragment.onSelectPackage(pkg);
                    return;
                }
            }
        }
    }

    /**
     * The cast to T is erased, so any Throwable, checked or not, leaves unwrapped. The
     * RuntimeException return type lets onClick write throw sneakyThrow(...).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
