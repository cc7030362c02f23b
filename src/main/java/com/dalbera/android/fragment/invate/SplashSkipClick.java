package com.dalbera.android.fragment.invate;

import android.view.View;

import app.aspect.ViewClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Click listener for the countdown text. Each click is passed to ViewClickAspect together with a join
 * point, and the action itself is in onClickAdvice.
 */
public class SplashSkipClick implements View.OnClickListener
{
    public final InitFragment fragment;

    public SplashSkipClick(InitFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v)
    {
        try
        {
            ViewClickAspect.aspectOf().aroundViewClick(new SkipClickInvoker(new Object[]{this, v, Factory.makeJP(joinPoint, this, this, v)}).linkClosureAndJoinPoint(69648));
        }
        catch (Throwable throwable)
        {
            throw rethrow(throwable);
        }
    }

    public static JoinPoint.StaticPart joinPoint;

    /**
     * 跳过广告点击事件
     */
    public final static void onClickAdvice(SplashSkipClick splashSkipClick, View view, JoinPoint joinPoint)
    {
        // Skipping goes through startActivity, so a click after the countdown or ad close has
        // already navigated does nothing.
        splashSkipClick.fragment.startActivity();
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
        Factory factory = new Factory("InitFragment.java", SplashSkipClick.class);
        joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.dalbera.android.fragment.invate.InitFragment$4", "android.view.View", "v", "", "void"), 152);
    }

    // Rethrows the advice's throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
    {
        throw (T) thrown;
    }
}
