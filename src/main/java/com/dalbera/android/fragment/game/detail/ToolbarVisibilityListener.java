/*
 * Shows the detail toolbar only while the video is neither full screen nor playing, e.g. a paused
 * inline video shows it and a playing one hides it; the toolbar is reached through the task's
 * fragment.
 */
package com.dalbera.android.fragment.game.detail;

import com.dalbera.video.fragment.VideoPlayFragment;

class ToolbarVisibilityListener implements VideoPlayFragment.OnVideoPlayFragmentListener {

    private final VideoInitTask videoTask;

    public ToolbarVisibilityListener(VideoInitTask videoTask) {
        this.videoTask = videoTask;
    }

    @Override
    public void onToolBarStateChanged(boolean fullScreen, boolean isPlaying) {
        videoTask.fragment.mToolBar.setToolbarVisible(!fullScreen && !isPlaying);
    }
}
