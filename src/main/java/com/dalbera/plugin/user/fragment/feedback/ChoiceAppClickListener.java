package com.dalbera.plugin.user.fragment.feedback;

import android.view.View;

import app.aspect.ViewClickAspect;
import com.dalbera.plugin.user.presenter.feedback.AppFeedbackPresenter;
import settings.fragment.AppChoiceAppFragment;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Opens the app chooser from either the app box or its hint. The click goes through
 * ViewClickAspect's around advice like the other listeners here.
 */
public class ChoiceAppClickListener implements View.OnClickListener {


    public static JoinPoint.StaticPart onClickStaticPart;

    public final AppFeedbackFragment fragment;

    static {
        initStaticPart();
    }

    public ChoiceAppClickListener(AppFeedbackFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        try {
            // The click body runs through the aspect's around advice.
            ViewClickAspect.aspectOf().aroundClick(new ChoiceAppClickClosure(new Object[]{this, v,
                                                  Factory.makeJP(onClickStaticPart, this, this, v)})
                                .linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Called once from the static initializer, so the static part is ready before the first click.
     */
    public static void initStaticPart() {
        Factory factory = new Factory("AppFeedbackFragment.java",
                ChoiceAppClickListener.class
        );
        onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick",
                "com.dalbera.plugin.user.fragment.feedback" +
                        ".AppFeedbackFragment$3", "android.view" +
                        ".View",
                "v", "", "void"
        ), 82);
    }

    /**
     * Passes the presenter's current package. The result returns through AppSelectCallbackAdapter,
     * whose binder travels in the intent built by the app chooser's start.
     */
    public static final void openChoiceApp_aroundBody0(ChoiceAppClickListener choiceAppClickListener,
                                                       View view, JoinPoint joinPoint) {
        AppChoiceAppFragment.start(choiceAppClickListener.fragment.mContext,
                                                                        ((AppFeedbackPresenter) choiceAppClickListener
                                                                                .fragment.mIPresenterImp).getPackageName(),
                                                                        new AppSelectCallbackAdapter(choiceAppClickListener)
        );
    }

    /**
     * The cast is erased, so the throwable passes through unwrapped.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
