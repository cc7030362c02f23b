/*
 * Row holder for the push test list that shows each bean's name.
 */
package com.dalbera.lib.fcm.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dalbera.lib.fcm.bean.MsgTestItemBean;
import com.dalbera.lib.widget.recycler.BaseNewHolder;

import ken.android.binding.MessageTestItemBinding;

public class MsgTestItemHolder extends BaseNewHolder<MsgTestItemBean, MessageTestItemBinding> {
    public MsgTestItemHolder(View itemView, RecyclerView.Adapter adapter) {
        super(itemView, adapter);
    }

    @Override
    public void setEntityData(MsgTestItemBean bean, int position) {
        // The base call runs first, so its handling of the bean and position happens before the
        // name is set.
        super.setEntityData(bean, position);
        mViewBinding.name.setText(bean.name);
    }
}
