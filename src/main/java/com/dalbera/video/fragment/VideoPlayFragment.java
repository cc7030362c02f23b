/*
 * Base screen for playing a video with a tap-to-toggle control bar, full-screen switching and
 * sensor rotation. initView finds the views and creates a VideoControl for the presenter's URL. It
 * gives that control loading, completion, play state, texture, progress and controller listeners,
 * and wires the sensor, the click targets and an activity listener that leaves full screen in
 * portrait. loadData then calls startVideo. The selected flag of mFrame records whether the
 * controls are showing, and shown controls hide themselves after 3 seconds. onPause pauses, and
 * onDestroy resets the control and unhooks the activity listener and the sensor.
 */
package com.dalbera.video.fragment;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.dalbera.lib.activity.BaseActivity;
import com.dalbera.lib.fragment.TitleFragment;
import net.playmods.R;
import com.dalbera.video.widget.VideoContentLayout;
import com.dalbera.video.widget.VideoControllerLayout;
import com.dalbera.video.widget.VideoLoadingView;
import com.dalbera.video.widget.VideoTextureView;

import com.dalbera.lib.activity.OnConfigurationChangedListener;
import app.crypto.HandlerUtils;
import common.module.video.control.VideoControl;
import common.module.video.control.listener.CompletionListener;
import common.module.video.control.listener.ControllerStateListener;
import common.module.video.control.listener.ControllerVisibilityListener;
import common.module.video.control.listener.LoadingControlListener;
import common.module.video.control.listener.PlayStateListener;
import common.module.video.control.listener.ProgressListener;
import common.module.video.control.listener.SurfaceStateListener;
import common.module.video.control.listener.TextureListener;
import app.core.video.controller.listener.VideoControllerListener;
import common.module.video.frame.OrientationEvent;
import common.module.video.frame.VideoFrameLayout;
import common.module.video.presenter.VideoPresenter;
import common.module.video.view.VideoPlayView;

/**
 * 视频播放内容界面
 */
public abstract class VideoPlayFragment<P extends VideoPresenter> extends TitleFragment<P>
        implements VideoPlayView {
    
    /**
     * 视频全屏扩展的FrameLayout
     */
    public VideoFrameLayout mVideoFrame;
    /**
     * 点击控制UI显示隐藏的页面
     */
    public View mFrame;
    /**
     * 视频控制UI
     */
    public VideoControllerLayout mControllerLayout;
    /**
     * 视频播放
     */
    public VideoControl mVideoControl;
    /**
     * 视频的播放载体
     */
    public VideoTextureView mTextureView;
    /**
     * 视频页面的第一级内容容器
     */
    public ViewGroup mContentView;
    /**
     * 大播放按钮
     */
    public View mPlayBtn;
    /**
     * 加载圈圈
     */
    public VideoLoadingView mLoadingView;
    /**
     * 方向变更监听
     */
    public OrientationEvent mOrientationEvent;
    /**
     * 工具栏显示状态的监听
     */
    public OnVideoPlayFragmentListener mOnVideoPlayFragmentListener;
    
    /**
     * 控制视频播放和页面切换的对象
     */
    public VideoControllerListener mOnVideoControllerListener;
    /**
     * 播放完成后的处理对象
     */
    public CompletionListener mOnCompletionListener;
    
    /**
     * 初始化即进入全屏幕状态
     */
    public boolean mIsInitFull;
    /**
     * 是否全屏为横屏
     */
    public boolean mVideoScreenLandscape;
    
    /**
     * Found by the id from getVideoContentLayout and handed to VideoControllerListener;
     * mContentView is always looked up by the fixed id.
     */
    public VideoContentLayout mVideoContentLayout;
    /**
     * The portrait listener added to the activity, removed from it in onDestroy.
     */
    public OnConfigurationChangedListener mConfigurationListener;
    
    /**
     * False until initView has set the controller layout.
     */
    public boolean isFullScreen() {
        if (mControllerLayout != null) {
            return mControllerLayout.isFullScreen();
        }
        return false;
    }
    
    /**
     * Needs API 19 or later, and below that it does nothing. Full adds hide-navigation and
     * fullscreen to the layout flags; leaving full keeps the stable and fullscreen layout flags
     * and immersive sticky but drops the two hiding flags, so the bars return without the content
     * being laid out again.
     */
    private void full(boolean full) {
        Window window = mContext.getWindow();
        if (full) {
            if (Build.VERSION.SDK_INT >= 19) {
                window.getDecorView()
                        .setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View
                                .SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View
                                .SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
            }
        } else {
            if (Build.VERSION.SDK_INT >= 19) {
                window.getDecorView()
                        .setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View
                                .SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
            }
        }
    }
    
    private void showBottomView(boolean show) {
        // INVISIBLE keeps the controller's space in the layout, so the video does not shift when
        // it hides.
        mControllerLayout.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
    }
    
    /**
     * 更新当前控制UI的显示状态，显示和隐藏切换
     */
    final void showControl() {
        // The flag is flipped first, and the title bar and bottom view follow the new value;
        // postShowControl then schedules the auto-hide only if the controls are now showing.
        mFrame.setSelected(!mFrame.isSelected());
        // 顶部标题栏显示隐藏控制
        showTitleBar(mFrame.isSelected());
        // 底部控制UI的显示隐藏控制
        showBottomView(mFrame.isSelected());
        // 后续控制UI的显示隐藏发起
        postShowControl();
    }
    
    @Override
    public int getTitleLayoutRes() {
        return 0;
    }
    
    /**
     * Subclasses can override this to point mVideoContentLayout at another view.
     */
    public int getVideoContentLayout() {
        return R.id.fragment_video_play_layout;
    }
    
    @Override
    public void initView(View parentView, LayoutInflater inflater) {
        super.initView(parentView, inflater);
        mVideoContentLayout = parentView.findViewById(getVideoContentLayout());
        // 开启硬件加速
        mContext.getWindow().setFlags(0x1000000, 0x1000000);
        // Cached once here for the zoom methods, while onBackPressed asks the presenter again each
        // time.
        mIsInitFull = mIPresenterImp.isInitFull();
        mContentView = parentView.findViewById(R.id.fragment_video_play_layout);
        // 控制UI页面
        mControllerLayout = parentView.findViewById(R.id.fragment_video_play_controller_layout);
        // 加载圈
        mLoadingView = parentView.findViewById(R.id.fragment_video_play_loading_view);
        // 大播放按钮
        mPlayBtn = parentView.findViewById(R.id.fragment_video_play_big_btn);
        // 开始播放
        mPlayBtn.setOnClickListener(new PlayButtonClickListener(this));
        // 控制UI显示隐藏区域
        mFrame = parentView.findViewById(R.id.fragment_video_play_frame);
        // 播放载体
        this.mTextureView = parentView.findViewById(R.id.fragment_video_play_texture);
        
        // 视频实例，可以取消和重用
        mVideoControl = new VideoControl();
        // 绑定当前Fragment
        mVideoControl.attach(this);
        // 设置视频播放的地址
        mVideoControl.setDataSource(mIPresenterImp.getVideoUrl());
        // 设置Loading状态时的操作
        LoadingControlListener loadingControlListener = new LoadingControlListener(
                mVideoControl, mLoadingView, mControllerLayout);
        // Each listener gets the views it updates, so VideoControl events reach the UI without
        // passing through this fragment.
        mVideoControl.setLoadingListener(loadingControlListener);
        // 播放完成后的操作
        this.mOnCompletionListener = new CompletionListener(this, mVideoControl, mLoadingView, mControllerLayout, mPlayBtn);
        // Kept in a field because release reuses it.
        mVideoControl.setCompletionListener(mOnCompletionListener);
        // 设置播放状态变化后的响应
        mVideoControl.setPlayStateListener(new PlayStateListener(
                mVideoControl, mLoadingView, mControllerLayout));
        // 设置播放载体的响应
        mVideoControl.setTextureListener(new TextureListener(this, mTextureView));
        // 设置进度条的响应
        mVideoControl.setProgressListener(new ProgressListener(
                mVideoControl, mControllerLayout));
        // 设置控制UI的响应
        mVideoControl.setControllerStateListener(new ControllerStateListener(
                mControllerLayout));
        // 设置控制UI显示隐藏切换的响应
        mVideoControl.setControllerVisibilityListener(new ControllerVisibilityListener(
                mControllerLayout));
        // 重力感应的事件处理
        mOrientationEvent = new OrientationEvent(mContext);
        // Sensor rotation is applied only in full screen or before the controller exists, so a
        // normal page stays in its own orientation.
        mOrientationEvent.setOnOrientationListener(new OrientationEvent.OrientationListener() {
            @Override
            public void onOrientationChanged(int rotation) {
                if (mControllerLayout == null || mControllerLayout.isFullScreen()) {
                    // 当前是全屏幕的情况下
                    mContext.setRequestedOrientation(rotation);
                    // 适配方向
                    mTextureView.requestLayout();
                }
            }
        });
        // 重力感应时间响应的开启
        mOrientationEvent.enable();
        // 视频控制UI的操作响应
        mOnVideoControllerListener = new VideoControllerListener(
                VideoPlayFragment.this, mVideoContentLayout, mVideoControl, mControllerLayout, mTextureView);
        // Full-screen and play or pause actions from the controller go through this listener, the
        // same one that onBackPressed and pause use.
        mControllerLayout.setOnVideoControllerListener(
                mOnVideoControllerListener);
        // 默认开始的时候显示控制UI
        mFrame.setSelected(true);
        // Selected is set and then flipped by showControl, so after this pair the controls are
        // hidden and, since the flag is now false, no auto-hide is posted.
        showControl();
        // 切换控制UI的显示和隐藏
        mFrame.setOnClickListener(new ShowControlClickListener(this));
        // The texture's surface events go to the video control, which needs a surface before it
        // can render.
        this.mTextureView.setSurfaceTextureListener(new SurfaceStateListener(
                mVideoControl, this.mTextureView));
        // 竖屏时退出全屏
        if (mContext instanceof BaseActivity) {
            ((BaseActivity) mContext).addOnConfigurationChangedListener(mConfigurationListener = new OnConfigurationChangedListener() {
                // Kept in mConfigurationListener so that onDestroy can remove this exact instance.
                @Override
                public void onConfigurationChanged(Configuration newConfig) {
                    // Only a change to portrait leaves full screen; landscape changes are ignored
                    // here.
                    if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
                        mOnVideoControllerListener.exitFullScreen();
                    }
                }
            });
        }
    }
    
    @Override
    public void loadData() {
        // Playback is requested as soon as data loading starts.
        super.loadData();
        // 请求播放视频数据
        startVideo();
    }
    
    @Override
    public boolean onBackPressed() {
        // A page opened in full screen closes on back. Otherwise back leaves full screen, and
        // when not in full screen it is not taken, so the host closes the page.
        if (mIPresenterImp.isInitFull()) {
            mContext.finish();
            return true;
        }
        if (!mControllerLayout.isFullScreen()) {
            return false;
        }
        mOnVideoControllerListener.exitFullScreen();
        return true;
    }
    
    @Override
    public void onDestroy() {
        // reset(true) runs before the configuration listener is removed, so a rotation in between
        // still calls exitFullScreen on the listener built in initView.
        super.onDestroy();
        // 释放所有的管理数据
        mVideoControl.reset(true);
        // A later rotation of the activity must not reach the released video objects.
        if (mContext instanceof BaseActivity) {
            ((BaseActivity) mContext).removeOnConfigurationChangedListener(mConfigurationListener);
        }
        // 释放重力
        if (mOrientationEvent != null) {
            // The null check covers a fragment destroyed before initView created the sensor.
            mOrientationEvent.disable();
        }
    }
    
    @Override
    public void onPause() {
        // Leaving the screen pauses playback and brings back the big play button.
        super.onPause();
        // 停止视频的播放
        pause();
    }
    
    /**
     * Skipped when the page started full, since it is already full. Order: stretch the frame, show
     * the title bar, lock the orientation chosen by mVideoScreenLandscape, update the toolbar
     * listener, hide the fragment only when the control is ready, then apply the immersive system
     * UI flags.
     */
    public void onScreenZoomIn() {
        // 初始化就是全屏幕播放,无需进行此种处理
        if (mIsInitFull) {
            return;
        }
        // 拉伸视频所在的FrameLayout
        if (mVideoFrame != null) {
            mVideoFrame.zoomIn();
        }
        // 显示标题栏
        showTitleBar(true);
        // 强制横屏
        if (mVideoScreenLandscape) {
            // 横屏显示的视频
            mContext.setRequestedOrientation(ActivityInfo
                    .SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            // 竖屏显示的视频
            mContext.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        onShowToolBar();
        // 判断当前是否需要显示Fragment
        if (mVideoControl.isReady()) {
            showFragment(false);
        }
        full(true);
    }
    
    /**
     * Mirror of onScreenZoomIn, but it always locks portrait, hides the title bar and never hides
     * the fragment.
     */
    public void onScreenZoomOut() {
        // 初始化就是全屏幕播放,无需进行此种处理
        if (mIsInitFull) {
            return;
        }
        // 压缩视频所在的FrameLayout
        if (mVideoFrame != null) {
            mVideoFrame.zoomOut();
        }
        // 隐藏标题栏
        showTitleBar(false);
        // 强制竖屏
        mContext.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        
        onShowToolBar();
        full(false);
    }
    
    /**
     * 显示Titlebar
     *
     * @param show true 显示
     */
    public void showTitleBar(boolean show) {
    }
    
    /**
     * 显示ToolBar
     */
    public void onShowToolBar() {
        // No-op without a listener; otherwise passes the control's state flag and the current
        // full-screen flag.
        if (mOnVideoPlayFragmentListener != null) {
            mOnVideoPlayFragmentListener.onToolBarStateChanged(mVideoControl.getState(),
                    isFullScreen());
        }
    }
    
    /**
     * 停止视频的播放
     */
    public void pause() {
        // mContentView is null before initView, which makes this a no-op then.
        if (mContentView != null) {
            // Loading提示框无需显示
            mLoadingView.setVisibility(View.INVISIBLE);
            // 显示大播放按钮
            mPlayBtn.setVisibility(View.VISIBLE);
            // 停止视频的播放
            mOnVideoControllerListener.pauseVideo();
        }
    }
    
    /**
     * 延时切换控制UI界面的显示状态
     */
    public void postShowControl() {
        // 移除之前的逻辑
        removePostShowControl();
        // When the controls are showing, a showControl toggle is posted 3 * 1000 ms = 3 s later,
        // which hides them; when they are hidden nothing is posted, so they stay hidden until the
        // next click.
        if (mFrame.isSelected()) {
            HandlerUtils.postDelayed(mHandler, new Runnable() {
                @Override
                public void run() {
                    showControl();
                }
            }, 3 * 1000L);
        }
    }
    
    /**
     * 释放视频播放相关资源
     */
    public void release() {
        // Reuses the completion listener's handling, passing null as its argument.
        mOnCompletionListener.onCompletion(null);
    }
    
    /**
     * 移除post的逻辑
     */
    public void removePostShowControl() {
        HandlerUtils.removeAll(mHandler);
    }
    
    public void setOnVideoPlayFragmentListener(
            OnVideoPlayFragmentListener listener) {
        // Replaces any earlier listener; null turns off onShowToolBar.
        this.mOnVideoPlayFragmentListener = listener;
    }
    
    /**
     * 设置视频Frame
     *
     * @param videoFrameLayout FrameLayout
     */
    public void setVideoFrameLayout(VideoFrameLayout videoFrameLayout) {
        this.mVideoFrame = videoFrameLayout;
    }
    
    /**
     * 设置视频全屏的方向 (当视频全屏的时候才生效)
     *
     * @param videoScreenLandscape true 横屏
     */
    public void setVideoScreenLandscape(boolean videoScreenLandscape) {
        // Read only by onScreenZoomIn, so a change takes effect at the next zoom in.
        this.mVideoScreenLandscape = videoScreenLandscape;
    }
    
    /**
     * 显示或隐藏当前Fragment
     */
    public void showFragment(boolean isShow) {
        // mVideoFrame is always updated, but in full screen the fragment itself is neither shown
        // nor hidden.
        if (mVideoFrame != null) {
            mVideoFrame.setShown(isShow);
        }
        if (mControllerLayout != null && mControllerLayout.isFullScreen()) {
            return;
        }
        if (isShow) {
            showFragment(this);
        } else {
            // Hiding also refreshes the toolbar listener; showing does not.
            hideFragment(this);
            onShowToolBar();
        }
    }
    
    /**
     * 开始播放
     */
    public void startVideo() {
        // 隐藏大播放按钮
        mPlayBtn.setVisibility(View.INVISIBLE);
        // Ready means the control can prepare at once; otherwise the controller listener's
        // playVideo starts playback instead.
        if (mVideoControl.isReady()) {
            // 当前已经初始化完毕
            // 显示加载提示
            mLoadingView.setVisibility(View.VISIBLE);
            // 请求播放
            mVideoControl.prepare();
            // 将Texture重新添加到索引1的位置
            mContentView.removeView(this.mTextureView);
            mContentView.addView(this.mTextureView, 1);
        } else {
            mOnVideoControllerListener.playVideo();
        }
    }
    
    /**
     * 开始播放视频
     *
     * @param videoUrl 视频地址
     */
    public void startVideo(String videoUrl) {
        // The presenter keeps the new URL, and reset(false) runs before the new source is set, so
        // the old stream is dropped before startVideo prepares the new one.
        mIPresenterImp.setVideoUrl(videoUrl);
        mVideoControl.reset(false);
        mVideoControl.setDataSource(videoUrl);
        startVideo();
    }
    
    /**
     * Called from onShowToolBar after full-screen changes and when the fragment hides.
     */
    public interface OnVideoPlayFragmentListener {
        /**
         * ToolBar显示或隐藏
         *
         * @param screenState  视频控制的状态
         * @param isFullScreen 是否全屏 true是
         */
        void onToolBarStateChanged(boolean screenState, boolean isFullScreen);
    }
}
