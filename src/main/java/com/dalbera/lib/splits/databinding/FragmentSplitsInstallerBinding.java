package com.dalbera.lib.splits.databinding;

import android.view.View;

import net.playmods.R;

import ui.view.binding.LayoutBinding;

/**
 * Binds fragment_splits_installer, an empty page: the installer's confirm screen opens over it.
 */
public class FragmentSplitsInstallerBinding extends LayoutBinding {

    @Override
    public int getLayoutId() {
        return R.layout.fragment_splits_installer;
    }

    @Override
    public void onBind(View root) {
    }
}
