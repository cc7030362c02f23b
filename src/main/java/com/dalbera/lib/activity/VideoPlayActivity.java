/*
 * Page with no title bar whose window is full screen: initWindow adds the full-screen flag after
 * the base setup, and hasTitleBar answers false.
 */
package com.dalbera.lib.activity;

import android.view.WindowManager;

/**
 * Desc 视频播放页面
 */
public class VideoPlayActivity extends BaseActivity {

    @Override
    public void initWindow() {
        super.initWindow();
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    @Override
    public boolean hasTitleBar() {
        return false;
    }
}
