/*
 * Flips the log-enabled flag from the debug settings page. A click wraps toggleLogSwitch in a
 * closure for ViewClickAspect.aroundClick. That method inverts the ProxySettings flag and asks the
 * fragment to redraw the log label.
 */
package com.dalbera.lib.settings.fragment;

import android.view.View;

import app.aspect.ViewClickAspect;
import core.modules.lib.settings.ProxySettings;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class LogSwitchListener implements View.OnClickListener
{
    
    public final DebugSettingFragment fragment;
    
    public LogSwitchListener( DebugSettingFragment fragment )
    {
        this.fragment = fragment;
    }
    
    @Override
    public void onClick( View v )
    {
        // Woven click: the body runs in toggleLogSwitch through the aspect dispatcher
        try
        {
            JoinPoint jp = Factory.makeJP(clickJoinPoint , this , this , v);
            ViewClickAspect.getInstance().aroundClick(
                    new LogSwitchClosure(new Object[]{this , v , jp}).linkClosureAndJoinPoint(
                            69648));
        }
        catch ( Throwable throwable )
        {
            throw sneakyThrow(throwable);
        }
    }
    
    public static void initJoinPoints()
    {
        Factory pointCut = new Factory("DebugSettingFragment.java" , LogSwitchListener.class);
        clickJoinPoint = pointCut.makeSJP("method-execution" ,
                pointCut.makeMethodSig("1" , "onClick" , "com.dalbera.lib.settings.fragment.DebugSettingFragment$1" , "android.view.View" ,
                        "v" , "" , "void") , 35);
    }
    
    public final static void toggleLogSwitch( LogSwitchListener pointObj , View v , JoinPoint jp )
    {
        // Reads and then writes the flag, so each click inverts it: off, on, off over two clicks.
        ProxySettings.getInstance().setLogEnabled(!ProxySettings.getInstance().isLogEnabled());
        pointObj.fragment.showLogStatus();
    }
    
    private static <T extends Throwable> RuntimeException sneakyThrow( Throwable thrown ) throws T
    {
        throw (T) thrown;
    }
    
    /**
     * Shared by every instance of this listener and set once by the static block below, so it is
     * ready before any onClick call passes it to makeJP.
     */
    public static JoinPoint.StaticPart clickJoinPoint;
    
    static
    {
        initJoinPoints();
    }
}
