/*
 * Opens the host switch screen from the debug settings page. Clicks pass through
 * ViewClickAspect.aroundClick with a closure whose body is openIpChange, which starts
 * IPChangeFragment's screen using the debug fragment's context. The join point data is built once,
 * when the class loads.
 */
package com.dalbera.lib.settings.fragment;

import android.view.View;

import app.aspect.ViewClickAspect;
import com.dalbera.android.fragment.settings.IPChangeFragment;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class IpChangeListener implements View.OnClickListener
{
    
    public final DebugSettingFragment fragment;
    
    public IpChangeListener( DebugSettingFragment fragment )
    {
        this.fragment = fragment;
    }
    
    @Override
    public void onClick( View v )
    {
        // Woven click: the body runs in openIpChange through the aspect dispatcher
        try
        {
            JoinPoint jp = Factory.makeJP(clickJoinPoint , this , this , v);
            ViewClickAspect.getInstance().aroundClick(
                    new IpChangeClosure(new Object[]{this , v , jp}).linkClosureAndJoinPoint(
                            69648));
        }
        catch ( Throwable throwable )
        {
            // Rethrows anything from the aspect or closure unchanged, checked exceptions included.
            throw sneakyThrow(throwable);
        }
    }
    
    public static void initJoinPoints()
    {
        Factory pointCut = new Factory("DebugSettingFragment.java" , IpChangeListener.class);
        clickJoinPoint = pointCut.makeSJP("method-execution" ,
                pointCut.makeMethodSig("1" , "onClick" , "com.dalbera.lib.settings.fragment.DebugSettingFragment$6" , "android.view.View" ,
                        "v" , "" , "void") , 82);
    }
    
    /**
     * Only the fragment's context is used; v and jp are passed by the closure but not read here.
     */
    public final static void openIpChange( IpChangeListener pointObj , View v , JoinPoint jp )
    {
        IPChangeFragment.startIPChangeActivity(pointObj.fragment.mContext);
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
