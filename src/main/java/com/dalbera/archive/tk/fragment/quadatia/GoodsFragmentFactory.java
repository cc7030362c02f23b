/*
 * A FragmentFactory for the goods tab of TkQuadatiaFragment that keeps a reference to its parent.
 * Each create call returns a new goods fragment whose arguments set has_title to false.
 */
package com.dalbera.archive.tk.fragment.quadatia;

import android.os.Bundle;

import com.dalbera.lib.fragment.BaseFragment;

import app.core.lib.listener.FragmentFactory;

public class GoodsFragmentFactory implements FragmentFactory {
    public final TkQuadatiaFragment fragment;
    
    public GoodsFragmentFactory(TkQuadatiaFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public BaseFragment create() {
        // A new instance is built on every call, and nothing is cached in the factory.
        TkQuadatiaGoodsFragment fragment = new TkQuadatiaGoodsFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("has_title", false);
        fragment.setArguments(bundle);
        return fragment;
    }
}
