/*
 * Toggles the connectivity check URL on the debug screen between two fixed addresses. A click goes
 * through ViewClickAspect.aroundClick with a closure that runs switchCheckUrl. That method flips
 * the ProxySettings value and redraws the label through the fragment's showCheckUrl. The join
 * point data is prepared when the class loads.
 */
package com.dalbera.lib.settings.fragment;

import android.view.View;

import app.aspect.ViewClickAspect;
import core.modules.lib.settings.ProxySettings;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class CheckUrlListener implements View.OnClickListener
{
    
    public final DebugSettingFragment fragment;
    
    public CheckUrlListener( DebugSettingFragment fragment )
    {
        this.fragment = fragment;
    }
    
    @Override
    public void onClick( View v )
    {
        // Woven click: the body runs in switchCheckUrl through the aspect dispatcher
        try
        {
            JoinPoint jp = Factory.makeJP(clickJoinPoint , this , this , v);
            ViewClickAspect.getInstance().aroundClick(
                    new CheckUrlClosure(new Object[]{this , v , jp}).linkClosureAndJoinPoint(
                            69648));
        }
        catch ( Throwable throwable )
        {
            throw sneakyThrow(throwable);
        }
    }
    
    public static void initJoinPoints()
    {
        Factory pointCut = new Factory("DebugSettingFragment.java" , CheckUrlListener.class);
        clickJoinPoint = pointCut.makeSJP("method-execution" ,
                pointCut.makeMethodSig("1" , "onClick" , "com.dalbera.lib.settings.fragment.DebugSettingFragment$3" , "android.view.View" ,
                        "v" , "" , "void") , 51);
    }
    
    public final static void switchCheckUrl( CheckUrlListener pointObj , View v , JoinPoint jp )
    {
        // Only an exact match on the first address switches to the second. Any other value,
        // including null or a custom URL, becomes the first address, so an unset value turns into
        // the first address on the first click.
        if ( "https://www.google.com/".equals(ProxySettings.getInstance().getCheckUrl()) )
        {
            ProxySettings.getInstance().setCheckUrl("https://www.baidu.com/");
        }
        else
        {
            ProxySettings.getInstance().setCheckUrl("https://www.google.com/");
        }
        // The label is refreshed after the write, so it shows the value just stored.
        pointObj.fragment.showCheckUrl();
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
