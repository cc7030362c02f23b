/*
 * Video control bar with play, seek and full-screen controls plus current and end time labels, all
 * driven through a VideoControllerListener. onFinishInflate finds the children and wires their
 * listeners, so it has to run before any setter. While the bar is visible, a ticker polls the
 * listener's position every second and mirrors it on the seek bar and label. Hiding the bar or
 * starting a drag stops the ticker. Times arrive in milliseconds, while the seek bar counts whole
 * seconds.
 */
package com.dalbera.video.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.dalbera.lib.activity.BaseActivity;
import net.playmods.R;

import app.crypto.ContextUtils;
import app.crypto.DateUtils;
import app.crypto.HandlerUtils;
import app.core.video.controller.listener.VideoControllerListener;

public class VideoControllerLayout extends LinearLayout {
    public ImageView playButton;
    public TextView currentTimeView;
    public SeekBar seekBar;
    public TextView endTimeView;
    public ImageView screenButton;

    /**
     * Must be set before the bar is shown or dragged, because the ticker, setVisibility and the
     * seek callbacks call it without a null check.
     */
    public VideoControllerListener controllerListener;

    /**
     * Reposts itself every 1000 ms on the activity's handler, so it keeps running until
     * removeCallbacks is called with this same instance.
     */
    public Runnable progressTicker = new Runnable() {
        @Override
        public void run() {
            long pos = controllerListener.getCurrentPosition();
            setCurrentTime(pos);
            HandlerUtils.postDelayed(
                    BaseActivity.getHandler(ContextUtils.getActivity(getContext())), progressTicker, 1000L
            );
        }
    };

    public VideoControllerLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Static accessor used by the click listeners; it returns null until
     * setOnVideoControllerListener has been called.
     */
    public static VideoControllerListener getController(VideoControllerLayout layout) {
        return layout.controllerListener;
    }

    public boolean isFullScreen() {
        return screenButton != null && screenButton.isSelected();
    }

    public boolean isShowing() {
        return getVisibility() == VISIBLE;
    }

    public void reset() {
        playButton.setSelected(false);
        setCurrentTime(0L);
    }

    /**
     * A hidden bar returns false, so touches pass to the views below it instead of reaching its
     * controls.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (getVisibility() == VISIBLE) {
            return super.dispatchTouchEvent(ev);
        }
        return false;
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        playButton = findViewById(R.id.fragment_video_play_controller_layout_play);
        currentTimeView = findViewById(R.id.fragment_video_play_controller_layout_current_time);
        seekBar = findViewById(R.id.fragment_video_play_controller_layout_seek);
        endTimeView = findViewById(R.id.fragment_video_play_controller_layout_end_time);
        screenButton = findViewById(R.id.fragment_video_play_controller_layout_screen);

        playButton.setOnClickListener(new PlayClickListener(this));

        screenButton.setOnClickListener(new ScreenClickListener(this));

        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only user drags update the label and seek the player. The setProgress calls made
                // by setCurrentTime also arrive here and are skipped, which keeps the two from
                // feeding each other.
                if (fromUser) {
                    setCurrentTime(progress * 1000);
                    controllerListener.seekTo(seekBar.getProgress());
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // Stops the ticker so its updates cannot move the thumb under the finger during
                // the drag.
                HandlerUtils.removeCallbacks(
                        BaseActivity.getHandler(ContextUtils.getActivity(getContext())),
                        progressTicker
                );
                controllerListener.onStartTracking();
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                controllerListener.onStopTracking(seekBar.getProgress());
            }
        });
    }

    public void setActivityFullScreen(boolean fullScreen) {
        screenButton.setVisibility(fullScreen ? GONE : VISIBLE);
    }

    /**
     * Converts milliseconds to the seek bar's seconds, dropping the fraction: 65500 ms sets
     * progress 65 and formats 65 seconds.
     */
    public void setCurrentTime(long value) {
        seekBar.setProgress((int) (value / 1000));
        currentTimeView.setText(DateUtils.formatDuration(value / 1000, true));
    }

    /**
     * The seek bar max is the duration in whole seconds, so 90000 ms gives a max of 90.
     */
    public void setEndTime(long value) {
        seekBar.setMax((int) value / 1000);
        endTimeView.setText(DateUtils.formatDuration(value / 1000, true));
    }

    public void setOnVideoControllerListener(VideoControllerListener listener) {
        controllerListener = listener;
    }

    public void setPlayStatus(boolean play) {
        playButton.setSelected(play);
    }

    public void setScreenSelect(boolean select) {
        screenButton.setSelected(select);
    }

    /**
     * Showing the bar refreshes the position at once and starts the ticker one second later; any
     * other visibility removes the ticker.
     */
    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        if (visibility == VISIBLE) {
            long pos = controllerListener.getCurrentPosition();
            setCurrentTime(pos);
            HandlerUtils.postDelayed(BaseActivity.getHandler(getContext()), progressTicker, 1000L);
        } else {
            HandlerUtils.removeCallbacks(BaseActivity.getHandler(getContext()), progressTicker);
        }
    }
}
