/*
 * Flips the proxy-enabled flag from the debug settings page. A click builds a join point and hands
 * ViewClickAspect.aroundClick a closure that runs toggleProxySwitch. That method inverts the
 * ProxySettings flag and redraws the proxy label through the fragment. The static join point is
 * built at class load.
 */
package com.dalbera.lib.settings.fragment;

import android.view.View;

import app.aspect.ViewClickAspect;
import core.modules.lib.settings.ProxySettings;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class ProxySwitchListener implements View.OnClickListener
{
    
    public final DebugSettingFragment fragment;
    
    public ProxySwitchListener( DebugSettingFragment fragment )
    {
        this.fragment = fragment;
    }
    
    @Override
    public void onClick( View v )
    {
        // Woven click: the body runs in toggleProxySwitch through the aspect dispatcher
        try
        {
            JoinPoint jp = Factory.makeJP(clickJoinPoint , this , this , v);
            ViewClickAspect.getInstance().aroundClick(
                    new ProxySwitchClosure(new Object[]{this , v , jp}).linkClosureAndJoinPoint(
                            69648));
        }
        catch ( Throwable throwable )
        {
            // Any Throwable from the aspect is rethrown as is, without wrapping.
            throw sneakyThrow(throwable);
        }
    }
    
    public static void initJoinPoints()
    {
        Factory pointCut = new Factory("DebugSettingFragment.java" , ProxySwitchListener.class);
        clickJoinPoint = pointCut.makeSJP("method-execution" ,
                pointCut.makeMethodSig("1" , "onClick" , "com.dalbera.lib.settings.fragment.DebugSettingFragment$2" , "android.view.View" ,
                        "v" , "" , "void") , 43);
        
    }
    
    public final static void toggleProxySwitch( ProxySwitchListener pointObj , View v , JoinPoint jp )
    {
        // Each click inverts the stored flag, so an even number of clicks leaves it where it
        // started.
        ProxySettings.getInstance().setProxyEnabled(!ProxySettings.getInstance().isProxyEnabled());
        // Redraw follows the write so the label matches the new flag.
        pointObj.fragment.showProxyStatus();
    }
    
    private static <T extends Throwable> RuntimeException sneakyThrow( Throwable thrown ) throws T
    {
        throw (T) thrown;
    }
    
    public static JoinPoint.StaticPart clickJoinPoint;
    
    static
    {
        initJoinPoints();
    }
}
