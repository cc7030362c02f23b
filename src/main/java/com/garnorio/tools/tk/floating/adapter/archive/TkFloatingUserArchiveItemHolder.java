/*
 * Binds one user-upload archive row for the shared archive row base class. The constructor
 * attaches the generated binding to the row view and registers its action button as the click
 * target. The title, time and category getters then hand the bound views to the base class.
 */
package com.garnorio.tools.tk.floating.adapter.archive;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalbera.archive.adapter.ArchiveBaseItemHolder;

import shared.core.archive.listener.action.ArchiveActionListener;

import generated.binding.tk.FloatingUserArchiveItemBinding;

public class TkFloatingUserArchiveItemHolder extends ArchiveBaseItemHolder {

    public ArchiveActionListener mListener;
    public generated.binding.tk.FloatingUserArchiveItemBinding mViewBinding;

    public TkFloatingUserArchiveItemHolder(View itemView, RecyclerView.Adapter adapter) {
        super(itemView, adapter);
        mViewBinding = new generated.binding.tk.FloatingUserArchiveItemBinding();
        mViewBinding.bind(itemView);
        this.setBtnClick(mViewBinding.actionButton);
    }

    @Override
    public TextView getTitleView() {
        return mViewBinding.titleView;
    }

    @Override
    public TextView getTimeView() {
        return mViewBinding.timeView;
    }

    @Override
    public TextView getBtnView() {
        // Returns null, so the base class gets no text view for the button. The button's state is
        // shown through setBtnView instead.
        return null;
    }

    @Override
    public void setBtnView(boolean isBtn) {
        // The on or off state is shown only through the button's selected flag.
        mViewBinding.actionButton.setSelected(isBtn);
    }

    @Override
    public TextView getCategoryView() {
        return mViewBinding.categoryView;
    }
}
