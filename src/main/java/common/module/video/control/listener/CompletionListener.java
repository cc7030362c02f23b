package common.module.video.control.listener;

import android.media.MediaPlayer;
import android.view.View;

import com.dalbera.video.fragment.VideoPlayFragment;
import com.dalbera.video.widget.VideoControllerLayout;
import com.dalbera.video.widget.VideoLoadingView;

import common.module.video.control.VideoControl;

/**
 * Ends playback: the video finished, failed or the page released it (player null). The player is
 * reset, the controls go back to the start and the big play button shows again; an embedded page
 * hides itself so what lies under it (e.g. a cover) shows.
 */
public class CompletionListener implements MediaPlayer.OnCompletionListener {

    public final VideoPlayFragment fragment;
    public final VideoControl control;
    public final VideoLoadingView loadingView;
    public final VideoControllerLayout controllerLayout;
    public final View playButton;

    public CompletionListener(VideoPlayFragment fragment, VideoControl control, VideoLoadingView loadingView,
                              VideoControllerLayout controllerLayout, View playButton) {
        this.fragment = fragment;
        this.control = control;
        this.loadingView = loadingView;
        this.controllerLayout = controllerLayout;
        this.playButton = playButton;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        control.reset(false);
        if (loadingView != null) {
            loadingView.setVisibility(View.INVISIBLE);
        }
        if (controllerLayout != null && controllerLayout.controllerListener != null) {
            controllerLayout.reset();
        }
        if (playButton != null) {
            playButton.setVisibility(View.VISIBLE);
        }
        if (fragment.isAdded() && !fragment.isFullScreen()) {
            fragment.showFragment(false);
        }
    }
}
