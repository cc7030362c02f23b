/*
 * Starts an update check from the debug settings page. The click is routed through
 * ViewClickAspect.aroundClick with a closure whose body is runUpdateCheck. That method passes the
 * debug fragment's context to LibApplication.testCheckUpdate. The join point data is set up once,
 * in the static initializer.
 */
package com.dalbera.lib.settings.fragment;

import android.view.View;

import com.dalbera.lib.app.LibApplication;
import app.aspect.ViewClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class UpdateCheckListener implements View.OnClickListener
{
    
    public final DebugSettingFragment fragment;
    
    public UpdateCheckListener( DebugSettingFragment fragment )
    {
        this.fragment = fragment;
    }
    
    @Override
    public void onClick( View v )
    {
        // Woven click: the body runs in runUpdateCheck through the aspect dispatcher
        try
        {
            JoinPoint jp = Factory.makeJP(clickJoinPoint , this , this , v);
            ViewClickAspect.getInstance().aroundClick(
                    new UpdateCheckClosure(new Object[]{this , v , jp}).linkClosureAndJoinPoint(
                            69648));
        }
        catch ( Throwable throwable )
        {
            // Rethrows checked or unchecked throwables from the dispatch unchanged.
            throw sneakyThrow(throwable);
        }
    }
    
    public static void initJoinPoints()
    {
        Factory pointCut = new Factory("DebugSettingFragment.java" , UpdateCheckListener.class);
        clickJoinPoint = pointCut.makeSJP("method-execution" ,
                pointCut.makeMethodSig("1" , "onClick" , "com.dalbera.lib.settings.fragment.DebugSettingFragment$4" , "android.view.View" ,
                        "v" , "" , "void") , 63);
    }
    
    public final static void runUpdateCheck( UpdateCheckListener pointObj , View v , JoinPoint jp )
    {
        // Nothing on the page changes here; the fragment is used only for its context.
        LibApplication.instance.testCheckUpdate(pointObj.fragment.mContext);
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
