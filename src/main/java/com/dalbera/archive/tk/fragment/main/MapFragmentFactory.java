package com.dalbera.archive.tk.fragment.main;

import android.os.Bundle;

import com.dalbera.lib.fragment.BaseFragment;

import app.core.lib.listener.FragmentFactory;

/**
 * Builds the map tab with has_title false, matching the archive and quadatia tabs created in
 * TkMainFragment.
 */
public class MapFragmentFactory implements FragmentFactory {

    private final TkMainFragment fragment;

    public MapFragmentFactory(TkMainFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public BaseFragment create() {
        TkMapFragment tkMapFragment = new TkMapFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("has_title",false);
        tkMapFragment.setArguments(bundle);
        return tkMapFragment;
    }
}
