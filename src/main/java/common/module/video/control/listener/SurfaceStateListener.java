/*
 * Ties the player's output to the TextureView's lifecycle: a Surface is wrapped around the texture
 * when it appears and handed to VideoControl, then detached and released when the texture goes.
 * The surface field holds that one wrapper between the two calls.
 */
package common.module.video.control.listener;

import android.graphics.SurfaceTexture;
import android.view.Surface;
import android.view.TextureView;

import androidx.annotation.NonNull;

import com.dalbera.video.widget.VideoTextureView;

import common.module.video.control.VideoControl;

/**
 * Hands the texture's surface to the player while it exists.
 */
public class SurfaceStateListener implements TextureView.SurfaceTextureListener {

    public final VideoControl control;
    public final VideoTextureView textureView;
    public Surface surface;

    public SurfaceStateListener(VideoControl control, VideoTextureView textureView) {
        this.control = control;
        this.textureView = textureView;
    }

    @Override
    public void onSurfaceTextureAvailable(@NonNull SurfaceTexture surfaceTexture, int width, int height) {
        surface = new Surface(surfaceTexture);
        control.setSurface(surface);
    }

    @Override
    public void onSurfaceTextureSizeChanged(@NonNull SurfaceTexture surfaceTexture, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(@NonNull SurfaceTexture surfaceTexture) {
        // The player is detached first, so it no longer holds the surface when it is released.
        control.setSurface(null);
        if (surface != null) {
            surface.release();
            surface = null;
        }
        // Returning true lets the TextureView release the SurfaceTexture itself.
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(@NonNull SurfaceTexture surfaceTexture) {
    }
}
