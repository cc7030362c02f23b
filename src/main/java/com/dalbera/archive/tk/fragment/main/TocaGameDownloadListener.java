package com.dalbera.archive.tk.fragment.main;

import com.dalbera.lib.annotation.StatisticMethod;

import app.base.lib.listener.OnDownBtnListener;

/**
 * Both callbacks carry only their StatisticMethod event tags. addDownload does nothing, and openApp
 * always returns false.
 */
public class TocaGameDownloadListener implements OnDownBtnListener {

    private final TkMainFragment mainFragment;

    public TocaGameDownloadListener(TkMainFragment fragment){
        this.mainFragment = fragment;
    }

    @StatisticMethod(eventId = "TocaTool", eventValue = "托卡游戏下载（点击下载托卡）")
    @Override
    public void addDownload() {
    }

    @StatisticMethod(eventId = "TocaTool", eventValue = "托卡游戏打开（点击打开托卡游戏）")
    @Override
    public boolean openApp() {
        return false;
    }
}
