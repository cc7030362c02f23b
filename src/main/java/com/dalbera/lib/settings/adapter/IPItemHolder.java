/*
 * Binds one IPBean row of the host list: it shows the host text, colors it red when the host is in
 * HostUtils.hosts and in the normal text color otherwise, and marks the row selected when the
 * attached IPChangeModel reports a match. setIPChangeModel must run before the first bind, because
 * setEntityData calls the model with no null check.
 */
package com.dalbera.lib.settings.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dalbera.lib.network.util.HostUtils;
import net.playmods.R;
import com.dalbera.lib.settings.bean.IPBean;
import com.dalbera.lib.settings.model.IPChangeModel;
import com.dalbera.lib.widget.recycler.BaseNewHolder;

import ken.android.binding.FragmentIpItemBinding;

public class IPItemHolder extends BaseNewHolder<IPBean, FragmentIpItemBinding>
{
    
    /**
     * Set by IPChangeFragment right after the holder is built, then queried on every bind.
     */
    public IPChangeModel mIPChangeModel;
    
    public IPItemHolder( View itemView , RecyclerView.Adapter adapter )
    {
        super(itemView , adapter);
    }
    
    public void setIPChangeModel( IPChangeModel IPChangeModel )
    {
        mIPChangeModel = IPChangeModel;
    }
    
    @Override
    public void setEntityData( IPBean data )
    {
        super.setEntityData(data);
        mViewBinding.host.setText(data.host);
        if ( HostUtils.hosts.contains(data.host) )
        {
            mViewBinding.host.setTextColor(getResources().getColor(R.color.color_red));
        }
        else
        {
            mViewBinding.host.setTextColor(getResources().getColor(R.color.color_text));
        }
        // Selection is set to true or false on every bind, so a recycled row never keeps the
        // selection of the host it showed before.
        mViewBinding.host.setSelected(mIPChangeModel.isMatch(data.host));
        
    }
}
