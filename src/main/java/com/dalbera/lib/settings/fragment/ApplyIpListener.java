/*
 * Handles the add button on the host list screen. A click builds an AspectJ join point and hands
 * ViewClickAspect a closure whose body is applyCustomIp. That method reads the typed text,
 * normalizes it with HostUtils.toHost, saves it through the presenter and puts it at the top of
 * the fragment's list. clickJoinPoint is built in the static initializer, so it exists before any
 * click.
 */
package com.dalbera.lib.settings.fragment;

import android.text.TextUtils;
import android.view.View;

import app.aspect.ViewClickAspect;
import com.dalbera.lib.network.util.HostUtils;
import com.dalbera.lib.settings.bean.IPBean;
import com.dalbera.lib.settings.presenter.IPChangePresenter;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class ApplyIpListener implements View.OnClickListener
{
    
    public final IPChangeFragment fragment;
    
    public ApplyIpListener( IPChangeFragment fragment )
    {
        this.fragment = fragment;
    }
    
    @Override
    public void onClick( View v )
    {
        // Woven click: the body runs in applyCustomIp through the aspect dispatcher
        try
        {
            JoinPoint jp = Factory.makeJP(clickJoinPoint , this , this , v);
            ViewClickAspect.getInstance().dispatch(
                    new ApplyIpClosure(new Object[]{this , v , jp}).linkClosureAndJoinPoint(
                            69648));
        }
        catch ( Throwable throwable )
        {
            // sneakyThrow rethrows whatever the aspect or closure throws, checked or not, without
            // wrapping it, since onClick cannot declare checked exceptions.
            throw sneakyThrow(throwable);
        }
    }
    
    public static void initJoinPoints()
    {
        Factory pointCut = new Factory("IPChangeFragment.java" , ApplyIpListener.class);
        clickJoinPoint = pointCut.makeSJP("method-execution" ,
                pointCut.makeMethodSig("1" , "onClick" , "com.dalbera.lib.settings.fragment.IPChangeFragment$1" , "android.view.View" ,
                        "v" , "" , "void") , 38);
    }
    
    public final static void applyCustomIp( ApplyIpListener pointObj , View v , JoinPoint jp )
    {
        String input = pointObj.fragment.mViewBinding.ipInput.getText().toString();
        // Empty input ends the click; nothing is saved or added.
        if ( TextUtils.isEmpty(input) )
        {
            return;
        }
        String ip = HostUtils.toHost(input);
        ((IPChangePresenter) pointObj.fragment.mIPresenterImp).saveIp(ip);
        IPBean bean = new IPBean();
        bean.host = ip;
        // Inserting at index 0 and notifying only that position puts the new host first without
        // rebinding the other rows. showNoDataOrHide follows because the list may have just gone
        // from zero items to one.
        pointObj.fragment.mBeans.add(0 , bean);
        pointObj.fragment.mAdapter.notifyItemInserted(0);
        pointObj.fragment.showNoDataOrHide();
    }
    
    /**
     * The unchecked cast to T lets a checked exception leave as if unchecked; the RuntimeException
     * return type only lets callers write throw in front of the call.
     */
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
