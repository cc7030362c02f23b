/*
 * Runs from onSuccess after a one-second delay to create the GameVideoPlayFragment for a game that
 * has a video. It passes the game info and a false flag as arguments, points the player at the
 * binding's video frame, and links toolbar visibility to playback through
 * ToolbarVisibilityListener. It then adds the fragment to the video frame and only after that
 * makes the cover clickable.
 */
package com.dalbera.android.fragment.game.detail;

import android.os.Bundle;

import net.playmods.R;
import com.dalbera.android.fragment.video.GameVideoPlayFragment;
import com.dalbera.lib.bean.game.GameInfo;

import app.model.notice.FragmentTab;

class VideoInitTask implements Runnable {

    /**
     * Package-visible so both listeners can reach the fragment and game info through this task.
     */
    protected final GameDetailPagerFragment fragment;
    protected final GameInfo gameInfo;

    public VideoInitTask(GameDetailPagerFragment fragment, GameInfo gameInfo) {
        this.fragment = fragment;
        this.gameInfo = gameInfo;
    }

    @Override
    public void run() {
        fragment.mVideoPlayFragment = new GameVideoPlayFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("flag", false);
        bundle.putParcelable("data", gameInfo);
        fragment.mVideoPlayFragment.setArguments(bundle);
        fragment.mVideoPlayFragment.setVideoFrameLayout(fragment.mViewBinding.videoFrameLayout);
        fragment.mVideoPlayFragment.setOnVideoPlayFragmentListener(new ToolbarVisibilityListener(this));
        fragment.addFragment(new FragmentTab(R.id.fragment_game_detail_video_frame, fragment.mVideoPlayFragment));
        fragment.mViewBinding.coverView.setOnClickListener(new VideoClickListener(this));
    }
}
