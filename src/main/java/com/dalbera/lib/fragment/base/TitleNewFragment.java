/*
 * Gives a fragment its view from a LayoutBinding instead of a layout resource. buildParam fills
 * mViewBinding, either with an instance of a binding class passed in or with what buildViewBinding
 * returns, and onCreateRootView then inflates that binding and takes its root as mContentView, so
 * a binding must be set before the root view is created.
 */
package com.dalbera.lib.fragment.base;

import android.view.LayoutInflater;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dalbera.lib.fragment.MenuFragment;

import app.paging.BasePresenter;

import ui.view.binding.DefaultLayoutBinding;
import ui.view.binding.LayoutBinding;

public abstract class TitleNewFragment<Presenter extends BasePresenter, VB extends LayoutBinding> extends MenuFragment<Presenter>
		implements SwipeRefreshLayout.OnRefreshListener {

	public VB mViewBinding;

	@Override
	public void buildParam() {
		if (mViewBinding == null) {
			// The class-based buildParam may already have set the binding; the default is a
			// DefaultLayoutBinding, and the cast is unchecked.
			mViewBinding = (VB) buildViewBinding();
		}
	}

	public Object buildViewBinding() {
		return new DefaultLayoutBinding();
	}

	@Override
	public final int getResLayoutId() {
		return super.getResLayoutId();
	}

	@Override
	public void onCreateRootView(LayoutInflater inflater) {
		mViewBinding.inflate(inflater);
		mContentView = mViewBinding.getRoot();
	}

	// A view binding class is instantiated here; any other class goes to the parent.
	@Override
	public void buildParam(Class c) throws Exception {
		if (LayoutBinding.class.isAssignableFrom(c)) {
			mViewBinding = (VB) c.newInstance();
		} else {
			super.buildParam(c);
		}
	}

}
