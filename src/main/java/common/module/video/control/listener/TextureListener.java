package common.module.video.control.listener;

import com.dalbera.video.fragment.VideoPlayFragment;
import com.dalbera.video.widget.VideoTextureView;

/**
 * Gives the texture the video's size, and tells the page whether full screen should be landscape.
 */
public class TextureListener {

    public final VideoPlayFragment fragment;
    public final VideoTextureView textureView;

    public TextureListener(VideoPlayFragment fragment, VideoTextureView textureView) {
        this.fragment = fragment;
        this.textureView = textureView;
    }

    public void onVideoSizeChanged(int width, int height) {
        textureView.setVideoSize(width, height);
        fragment.setVideoScreenLandscape(width > height);
    }
}
