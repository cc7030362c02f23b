package common.module.video.presenter;

import android.os.Bundle;

import app.paging.BasePresenter;
import common.module.video.view.VideoPlayView;

/**
 * Presenter of a video page. It keeps the address to play ("video_url") and whether the page was
 * opened in full screen ("flag"); pages with their own data (e.g. a game) set the address
 * themselves.
 */
public class VideoPresenter extends BasePresenter<VideoPlayView> {

    public String videoUrl;
    public boolean initFull;

    /**
     * Read as soon as the page hands over its arguments: the page's view setup asks for the
     * address before the presenter's init runs.
     */
    @Override
    public void readArguments(Bundle arguments) {
        super.readArguments(arguments);
        videoUrl = arguments.getString("video_url", videoUrl);
        initFull = arguments.getBoolean("flag");
    }

    /**
     * True when the page itself is the full-screen player, so back closes it.
     */
    public boolean isInitFull() {
        return initFull;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }
}
