/*
 * List screen for choosing a server host. It builds one IPItemHolder per row and gives each this
 * fragment as its IPChangeModel, so rows can ask isMatch, which the presenter answers. New hosts
 * come in through ApplyIpListener on the add button. Tapping a row stores that host in
 * AppConfigHelper, then ends the app process one second later.
 */
package com.dalbera.lib.settings.fragment;

import android.content.Context;
import android.os.Process;
import android.view.LayoutInflater;
import android.view.View;

import com.dalbera.lib.fragment.RecycleNewFragment;
import com.dalbera.lib.helper.AppConfigHelper;
import net.playmods.R;
import com.dalbera.lib.settings.adapter.IPItemHolder;
import com.dalbera.lib.settings.bean.IPBean;
import com.dalbera.lib.settings.model.IPChangeModel;
import com.dalbera.lib.settings.presenter.IPChangePresenter;
import app.launcher.ActivityLauncher;
import app.crypto.HandlerUtils;
import com.dalbera.lib.widget.recycler.BaseNewHolder;

import ken.android.binding.FragmentIpChangeBinding;

public class IPChangeFragment extends RecycleNewFragment<IPChangePresenter, IPBean, FragmentIpChangeBinding> implements IPChangeModel
{
    
    public static void startIPChangeActivity( Context context )
    {
        ActivityLauncher.start(context , IPChangeFragment.class , "切换IP");
    }
    
    @Override
    public BaseNewHolder getItemBaseHolder( View root , int viewType )
    {
        // Every holder gets this fragment as its model before it is returned, which setEntityData
        // relies on.
        IPItemHolder baseHolder = new IPItemHolder(root , mAdapter);
        baseHolder.setIPChangeModel(this);
        return baseHolder;
    }
    
    @Override
    public int getItemLayoutId( Context context , int viewType )
    {
        return R.layout.fragment_ip_item;
    }
    
    @Override
    public void initView( View rootView , LayoutInflater inflater )
    {
        super.initView(rootView , inflater);
        mViewBinding.ipAdd.setOnClickListener(new ApplyIpListener(this));
    }
    
    @Override
    public boolean isMatch( String ip )
    {
        // Matching is delegated to the presenter, so the rule for which host counts as current
        // lives there.
        return mIPresenterImp.isMatch(ip);
    }
    
    @Override
    public void onItemClick( View view , int viewType , IPBean itemData )
    {
        // The host is stored before the delayed kill is posted, so the value is written even
        // though the process then ends.
        AppConfigHelper.getInstance().setChangeIp(itemData.host);
        // Kill the process shortly after saving the chosen host
        HandlerUtils.postDelayed(mHandler , new Runnable()
        {
            @Override
            public void run()
            {
                Process.killProcess(Process.myPid());
            }
        } , 1000L);
    }
    
    @Override
    public String getName()
    {
        return "IPChangeFragment";
    }
}
