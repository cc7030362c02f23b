/*
 * Title bar layout holding a back button, title, game icon and download button, whose references
 * onFinishInflate looks up by ID. setGameInfo then either hides the game parts or fills them from
 * a GameInfo. Every setter needs inflation to have finished first.
 */
package com.dalbera.android.widget.video;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import net.playmods.R;
import com.dalbera.android.widget.game.down.GameDownloadHorizontalIBtn;
import com.dalbera.lib.bean.game.GameInfo;
import com.dalbera.lib.bean.game.VersionInfo;

import app.crypto.ContextUtils;
import app.crypto.ImageLoader;

public class VideoTitleBarLayout extends ConstraintLayout {

    public ImageView backButton;
    public TextView titleView;

    public ImageView iconView;
    public GameDownloadHorizontalIBtn downloadBtn;

    public VideoTitleBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Refuses every touch while invisible or gone, so neither the bar nor its children react.
        if (getVisibility() != VISIBLE) {
            return false;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        backButton = findViewById(R.id.fragment_video_play_back);
        titleView = findViewById(R.id.fragment_video_play_title);
        iconView = findViewById(R.id.fragment_video_play_icon);
        downloadBtn = findViewById(R.id.fragment_video_play_btn);
    }

    public void setBackClickListener(OnClickListener listener) {
        backButton.setOnClickListener(listener);
    }

    public void setGameInfo(GameInfo info) {
        // INVISIBLE rather than GONE keeps the space of the hidden views, and the button is also
        // made unclickable.
        if (info == null) {
            titleView.setVisibility(View.INVISIBLE);
            downloadBtn.setVisibility(View.INVISIBLE);
            iconView.setVisibility(View.INVISIBLE);
            downloadBtn.setClickable(false);
        } else {
            titleView.setVisibility(View.VISIBLE);
            downloadBtn.setVisibility(View.VISIBLE);
            iconView.setVisibility(View.VISIBLE);
            downloadBtn.setClickable(true);
            setTitle(info.name);
            downloadBtn.bindGameInfo(info, false);
            // getVersionInfo must return non-null here, since its icon URL is read directly.
            VersionInfo versionInfo = info.getVersionInfo();
            // Loads the version icon into iconView through ImageLoader, using
            // ContextUtils.getSafeContext on the view's context.
            new ImageLoader.ImageLoaderBuilder()
                    .setContext(ContextUtils.getSafeContext(getContext()))
                    .setUrl(versionInfo.icon)
                    .enableCache()
                    .setTarget(iconView)
                    .enableCache()
                    .build();
        }
    }

    /**
     * Both overloads need onFinishInflate to have set titleView; the int overload takes a string
     * resource ID.
     */
    public void setTitle(CharSequence title) {
        titleView.setText(title);
    }

    public void setTitle(int title) {
        titleView.setText(title);
    }
}
