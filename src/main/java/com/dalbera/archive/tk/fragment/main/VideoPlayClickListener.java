/*
 * Starts playback when the video cover is tapped, but only once TkMainFragment has built the video
 * fragment and it has been added.
 */
package com.dalbera.archive.tk.fragment.main;

import android.view.View;

public class VideoPlayClickListener implements View.OnClickListener {

    private final TkMainFragment mainFragment;
    public VideoPlayClickListener(TkMainFragment fragment){
        this.mainFragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if(mainFragment.mVideoPlayFragment != null && mainFragment.mVideoPlayFragment.isAdded()){
            mainFragment.mVideoPlayFragment.startVideo();
        }
    }

}
