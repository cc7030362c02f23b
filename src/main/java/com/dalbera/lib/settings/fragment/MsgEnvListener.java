/*
 * Switches the push message environment between two prefixes from the debug page. The click goes
 * through ViewClickAspect.aroundClick and runs toggleMsgEnv. That method writes the new prefix to
 * ConfigManager, has LibApplication update its topic subscriptions and then refreshes the
 * fragment's label.
 */
package com.dalbera.lib.settings.fragment;

import android.view.View;

import com.dalbera.lib.app.LibApplication;
import app.aspect.ViewClickAspect;
import app.config.manager.ConfigManager;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class MsgEnvListener implements View.OnClickListener
{
    
    public final DebugSettingFragment fragment;
    
    public MsgEnvListener( DebugSettingFragment fragment )
    {
        this.fragment = fragment;
    }
    
    @Override
    public void onClick( View v )
    {
        // Woven click: the body runs in toggleMsgEnv through the aspect dispatcher
        try
        {
            JoinPoint jp = Factory.makeJP(clickJoinPoint , this , this , v);
            ViewClickAspect.getInstance().aroundClick(
                    new MsgEnvClosure(new Object[]{this , v , jp}).linkClosureAndJoinPoint(
                            69648));
        }
        catch ( Throwable throwable )
        {
            throw sneakyThrow(throwable);
        }
    }
    
    public static void initJoinPoints()
    {
        Factory pointCut = new Factory("DebugSettingFragment.java" , MsgEnvListener.class);
        clickJoinPoint = pointCut.makeSJP("method-execution" ,
                pointCut.makeMethodSig("1" , "onClick" , "com.dalbera.lib.settings.fragment.DebugSettingFragment$5" , "android.view.View" ,
                        "v" , "" , "void") , 69);
    }
    
    public final static void toggleMsgEnv( MsgEnvListener pointObj , View v , JoinPoint jp )
    {
        // Only the exact release prefix switches to debug. Any other value, null included, becomes
        // release, so an unset environment turns into release on the first click.
        if ( "release_".equals(ConfigManager.getInstance().getMsgEnv()) )
        {
            ConfigManager.getInstance().setMsgEnv("debug_");
        }
        else
        {
            ConfigManager.getInstance().setMsgEnv("release_");
        }
        // Subscriptions are updated after the new prefix is stored, so the update runs with the
        // changed environment; the label is redrawn last.
        LibApplication.instance.updateTopicSubscription();
        pointObj.fragment.showMsgEnv();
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
