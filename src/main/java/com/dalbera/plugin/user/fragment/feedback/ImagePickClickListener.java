/*
 * Opens the image picker when a screenshot slot is tapped. The tap is routed through
 * ViewClickAspect. openPhotoPicker_aroundBody0 then calls LibApplication.pickImages with the
 * presenter's current image paths, the value 5 and a new ImagePickCallback, through which picked
 * paths later reach the presenter. The join point's static part is set up once at class load.
 */
package com.dalbera.plugin.user.fragment.feedback;

import android.view.View;

import com.dalbera.lib.app.LibApplication;
import app.aspect.ViewClickAspect;
import com.dalbera.plugin.user.presenter.feedback.AppFeedbackPresenter;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Click handler for each screenshot slot. onClick does not run the body directly but passes
 * itself, the view and a join point to ViewClickAspect's around advice.
 */
public class ImagePickClickListener implements View.OnClickListener {


    /**
     * Shared by every instance and combined with this listener and the view on each tap.
     */
    public static JoinPoint.StaticPart onClickStaticPart;

    public final AppFeedbackFragment fragment;

    static {
        initStaticPart();
    }

    public ImagePickClickListener(AppFeedbackFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        try {
            // The click body runs through the aspect's around advice.
            ViewClickAspect.aspectOf().aroundClick(new ImagePickClickClosure(new Object[]{this, v,
                                                  Factory.makeJP(onClickStaticPart, this, this, v)})
                                .linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Describes onClick as a method-execution join point taking one View named v and returning
     * void.
     */
    public static void initStaticPart() {
        Factory factory = new Factory("AppFeedbackFragment.java",
                ImagePickClickListener.class
        );
        onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick",
                "com.dalbera.plugin.user.fragment.feedback" +
                        ".AppFeedbackFragment$2",
                "android.view" +
                        ".View", "v",
                "", "void"
        ), 65);
    }

    /**
     * A fresh ImagePickCallback is made on each tap, each one holding this listener and therefore
     * this fragment.
     */
    public static final void openPhotoPicker_aroundBody0(ImagePickClickListener imagePickClickListener,
                                                         View view, JoinPoint joinPoint) {
        LibApplication.instance.pickImages(imagePickClickListener.fragment.mContext,
                                                                   ((AppFeedbackPresenter) imagePickClickListener.fragment.mIPresenterImp).getImagePathList(),
                                                                   5, new ImagePickCallback(imagePickClickListener)
        );
    }

    /**
     * Rethrows any Throwable unwrapped because the cast to T is erased. The return type only lets
     * callers write throw.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
