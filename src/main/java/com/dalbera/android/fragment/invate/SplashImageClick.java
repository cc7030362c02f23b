package com.dalbera.android.fragment.invate;

import android.view.View;

import app.aspect.ViewClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Click listener for the local splash image. Each click is passed to ViewClickAspect together with a
 * join point, and the action itself is in onClickAdvice.
 */
public class SplashImageClick implements View.OnClickListener
{
    public final InitFragment fragment;

    public SplashImageClick(InitFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v)
    {
        try
        {
            ViewClickAspect.aspectOf().aroundViewClick(new ImageClickInvoker(new Object[]{this, v, Factory.makeJP(joinPoint, this, this, v)}).linkClosureAndJoinPoint(69648));
        }
        catch (Throwable throwable)
        {
            throw rethrow(throwable);
        }
    }

    public static JoinPoint.StaticPart joinPoint;

    /**
     * 图片广告点击
     */
    public final static void onClickAdvice(SplashImageClick splashImageClick, View view, JoinPoint joinPoint)
    {
        // Tapping the image leaves the splash the same way the skip text does, under the same
        // once-only guard.
        splashImageClick.fragment.startActivity();
    }

    /**
     * joinPoint is built when the class loads, so it exists before the first onClick passes it to
     * Factory.makeJP.
     */
    static
    {
        initJoinPoint();
    }

    public static void initJoinPoint()
    {
        Factory factory = new Factory("InitFragment.java", SplashImageClick.class);
        joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.dalbera.android.fragment.invate.InitFragment$2", "android.view.View", "v", "", "void"), 105);
    }

    // Rethrows the advice's throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
    {
        throw (T) thrown;
    }
}
