/*
 * Binds one IPBean to a host-list row: shows the host text, colors three fixed test hosts red and
 * every other host in the normal text color, and marks the row selected when the IPChangeModel
 * matches the host. setEntityData calls the model with no null check, so setIPChangeModel must be
 * called before binding.
 */
package com.dalbera.android.adapter.settings;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import net.playmods.R;
import com.dalbera.android.bean.settings.IPBean;
import com.dalbera.lib.widget.recycler.BaseNewHolder;

import core.modules.app.model.settings.IPChangeModel;

import app.ui.databinding.IpItemBinding;

public class IPItemHolder extends BaseNewHolder<IPBean, IpItemBinding> {

    public IPChangeModel mIPChangeModel;

    public IPItemHolder(View itemView, RecyclerView.Adapter adapter) {
        super(itemView, adapter);
    }

    public void setIPChangeModel(IPChangeModel ipChangeModel) {
        mIPChangeModel = ipChangeModel;
    }

    @Override
    public void setEntityData(IPBean ipBean) {
        super.setEntityData(ipBean);
        mViewBinding.hostText.setText(ipBean.host);
        // Test hosts are shown in red
        if ("http://testapi2.service-one.example/app/".equals(ipBean.host)
                || "http://203.0.113.10:8794/app/".equals(ipBean.host)
                || "http://203.0.113.11:8794/app/".equals(ipBean.host)
        ) {
            mViewBinding.hostText.setTextColor(getResources().getColor(R.color.color_red));
        } else {
            // The else branch is needed because holders are recycled, and a row that once showed a
            // test host would otherwise stay red.
            mViewBinding.hostText.setTextColor(getResources().getColor(R.color.color_text));
        }
        mViewBinding.hostText.setSelected(mIPChangeModel.isMatch(ipBean.host));
    }

}
