/*
 * Toggles the floating tool from the tool button: it closes the tool when TkMainFragment reports
 * it open, and otherwise asks the fragment to start the tools.
 */
package com.dalbera.archive.tk.fragment.main;

import android.view.View;

public class FloatingToggleListener implements View.OnClickListener {

    private final TkMainFragment mainFragment;

    public FloatingToggleListener(TkMainFragment fragment){
        this.mainFragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if(mainFragment.isOpenFloating()) {
            mainFragment.closeFloating();
        }else{
            mainFragment.startOpenTools();
        }
    }
}
