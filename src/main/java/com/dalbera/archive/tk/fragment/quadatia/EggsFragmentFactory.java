/*
 * A FragmentFactory for the eggs tab of TkQuadatiaFragment that keeps a reference to the parent it
 * was made for. Each create call builds a fresh eggs fragment whose arguments set has_title to
 * false.
 */
package com.dalbera.archive.tk.fragment.quadatia;

import android.os.Bundle;

import com.dalbera.lib.fragment.BaseFragment;

import app.core.lib.listener.FragmentFactory;

public class EggsFragmentFactory implements FragmentFactory {
    public final TkQuadatiaFragment fragment;
    
    public EggsFragmentFactory(TkQuadatiaFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public BaseFragment create() {
        // A new instance is built on every call, and nothing is cached in the factory.
        TkQuadatiaEggsFragment fragment = new TkQuadatiaEggsFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("has_title", false);
        fragment.setArguments(bundle);
        return fragment;
    }
}
