/*
 * Click listener that LoginFragment attaches to its debug button in debug builds only. onClick
 * wraps this listener, the view and a runtime join point into a LoginClickInvoker and hands it to
 * ViewClickAspect's aroundViewClick. onClickAdvice is where the click is acted on: it opens the
 * debug panel. The static join point is built in the static initializer, so it exists before the
 * first click.
 */
package com.dalbera.android.fragment.login;

import android.view.View;

import e.i.b.h.h.LoginClickInvoker;
import e.i.b.n.u.DebugSettings;
import app.aspect.ViewClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Listener for the debug button. Each click is passed to ViewClickAspect together with a join point,
 * and the action itself is in onClickAdvice.
 */
public class LoginDebugClick implements View.OnClickListener
{
    public final LoginFragment fragment;

    public LoginDebugClick(LoginFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v)
    {
        try
        {
            ViewClickAspect.aspectOf().aroundViewClick(new LoginClickInvoker(new Object[]{this, v, Factory.makeJP(joinPoint, this, this, v)}).linkClosureAndJoinPoint(69648));
        }
        catch (Throwable throwable)
        {
            // Lets any throwable from the advice, checked or not, propagate unchanged instead of
            // wrapped.
            throw rethrow(throwable);
        }
    }

    public static JoinPoint.StaticPart joinPoint;

    /**
     * 调试点击
     */
    public final static void onClickAdvice(LoginDebugClick loginDebugClick, View view, JoinPoint joinPoint)
    {
        // Opening the debug panel is the only action this button performs.
        DebugSettings.getInstance().showDebugPanel();
    }

    static
    {
        initJoinPoint();
    }

    public static void initJoinPoint()
    {
        Factory factory = new Factory("LoginFragment.java", LoginDebugClick.class);
        joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.dalbera.android.fragment.login.LoginFragment$1", "android.view.View", "v", "", "void"), 35);
    }

    // Rethrows the advice's throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
    {
        throw (T) thrown;
    }
}
