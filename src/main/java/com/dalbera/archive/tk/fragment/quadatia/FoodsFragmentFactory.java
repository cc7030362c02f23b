/*
 * A FragmentFactory for the foods tab of TkQuadatiaFragment that keeps a reference to its parent.
 * Each create call returns a new foods fragment whose arguments set has_title to false.
 */
package com.dalbera.archive.tk.fragment.quadatia;

import android.os.Bundle;

import com.dalbera.lib.fragment.BaseFragment;

import app.core.lib.listener.FragmentFactory;

public class FoodsFragmentFactory implements FragmentFactory {
    public final TkQuadatiaFragment fragment;
    
    public FoodsFragmentFactory(TkQuadatiaFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public BaseFragment create() {
        // A new instance is built on every call, and nothing is cached in the factory.
        TkQuadatiaFoodsFragment fragment = new TkQuadatiaFoodsFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("has_title", false);
        fragment.setArguments(bundle);
        return fragment;
    }
}
