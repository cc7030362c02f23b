/*
 * Binds a section header of the clear list that can expand and can carry a check box. Taps on the
 * title and on the arrow both reach onArrowClick through their listeners, and taps on the
 * description reach onDescClick. Each handler works on mT, the item from the last setEntityData,
 * and then notifies mListener if one is set.
 */
package com.dalbera.android.adapter.holder.clear;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import net.playmods.R;
import com.dalbera.android.bean.clear.ClearInfo;
import com.dalbera.lib.widget.recycler.BaseNewHolder;

import app.bean.AdItem;

import ui.view.binding.ItemAppClearTitleHasSelectBinding;

public class AppClearTitleHasSelectHolder extends BaseNewHolder<AdItem, ItemAppClearTitleHasSelectBinding> {

    public ClearInfo mT;
    public OnTitleListener mListener;

    public AppClearTitleHasSelectHolder(View itemView, RecyclerView.Adapter adapter) {
        super(itemView, adapter);
        mViewBinding.titleView.setOnClickListener(new TitleClickListener(this));
        mViewBinding.arrowView.setOnClickListener(new ArrowClickListener(this));
        mViewBinding.descView.setOnClickListener(new DescClickListener(this));
    }

    public void onArrowClick() {
        ClearInfo bean = mT;
        if (null == bean) return;
        // Flips expand between 0 and 1, so 0 gives 1 and 1 gives 0. The arrow's selected state is
        // flipped alongside it without a rebind.
        bean.expand = Math.abs(bean.expand - 1);
        mViewBinding.arrowView.setSelected(!mViewBinding.arrowView.isSelected());
        if ( null != mListener ) mListener.onArrowClick(mT);
    }

    public void onDescClick() {
        ClearInfo bean = mT;
        if (null == bean) return;
        if(null != mListener) mListener.onDescClick(bean);
    }

    public AppClearTitleHasSelectHolder setOnTitleListener(OnTitleListener listener) {
        this.mListener = listener;
        return this;
    }

    @Override
    public void setEntityData(AdItem entity, int position) {
        super.setEntityData(entity, position);
        ClearInfo bean = (ClearInfo) entity;
        mT = bean;

        mViewBinding.titleView.setText(bean.name);
        mViewBinding.descView.setText(bean.description);
        mViewBinding.descView.setVisibility(1 == bean.refresh ? View.INVISIBLE : View.VISIBLE);
        // The check drawable on the right appears only when size is above 0. Otherwise the
        // resource id 0 removes it.
        mViewBinding.descView.setCompoundDrawablesWithIntrinsicBounds(0, 0, bean.size > 0 ? R.drawable.drawable_selector_check : 0, 0);
        mViewBinding.descView.setSelected(1 == bean.select);
        mViewBinding.refreshView.setVisibility(1 == bean.refresh ? View.VISIBLE : View.INVISIBLE);
        mViewBinding.arrowView.setVisibility((bean.count > 0 ? View.VISIBLE : View.INVISIBLE));
        // The arrow's selected state is refreshed only when the arrow is shown, so with count 0 it
        // keeps its last value.
        if ( bean.count > 0 ) mViewBinding.arrowView.setSelected(bean.expand == 1);
        // Title and arrow accept taps only when click is 1 and the view type is not 2. The
        // description's clickability is not changed here.
        mViewBinding.titleView.setClickable(2 != bean.getViewType() && bean.click == 1);
        mViewBinding.arrowView.setClickable(2 != bean.getViewType() && bean.click == 1);
    }

    public interface OnTitleListener {

        void onArrowClick(ClearInfo clearInfo);

        void onDescClick(ClearInfo clearInfo);

    }
}
