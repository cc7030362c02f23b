/*
 * Download button that shows each download, unpack and install stage only as a background
 * drawable. Every state callback calls setBackgroundResource, which this class overrides to
 * remember the resource in backgroundRes. performDownload later reads that field to decide which
 * clickAction method to run. The view is registered with AppInstallManager and DownloadManager
 * only between onAttachedToWindow and onDetachedFromWindow.
 */
package com.dalbera.android.widget.tk;

import android.content.Context;
import android.util.AttributeSet;

import net.playmods.R;
import com.dalbera.android.network.download.DownloadFileBean;
import com.dalbera.android.widget.game.down.GameDownloadHorizontalIBtn;
import com.dalbera.lib.app.LibApplication;

import app.callback.Refreshable;
import app.core.AppInstallManager;
import app.download.helper.DownloadManager;
import app.download.helper.DownloadStateListener;

public class TkDownloadBtn extends GameDownloadHorizontalIBtn implements DownloadStateListener {

    /**
     * Must be set through setOnTKDownBtnClickAction before performDownload runs with the download
     * or open drawable showing, because it is called without a null check.
     */
    public Refreshable clickAction;
    /**
     * Mirror of the last drawable passed to setBackgroundResource; performDownload reads it as the
     * button's current state.
     */
    public int backgroundRes;

    public TkDownloadBtn(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void performDownload(boolean removetask) {
        super.performDownload(removetask);
        // Branches on the drawable left after super.performDownload. The download drawable calls
        // refresh, the open drawable calls canRefresh, and any other drawable calls neither.
        if (backgroundRes == R.drawable.icon_tk_btn_down) {
            clickAction.refresh();
        } else if (backgroundRes == R.drawable.icon_tk_game_open) {
            clickAction.canRefresh();
        }
    }

    @Override
    public void onUnpacking(String filePath) {
        setBackgroundResource(R.drawable.icon_tk_game_unzip_ing);
    }

    @Override
    public void onInstallDone(String pkg) {
        setBackgroundResource(R.drawable.icon_tk_game_install);
    }

    @Override
    public void onUnpackFailed(String resId, String filePath, Exception e) {
        setBackgroundResource(R.drawable.icon_tk_game_unzip);
        LibApplication.instance.showRebootDialog(getContext(), e);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registration is paired with removal in onDetachedFromWindow, so the managers stop
        // calling a view that has left the window.
        AppInstallManager.getInstance().registerListener(this);
        DownloadManager.getInstance().registerListener(this);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        AppInstallManager.getInstance().unregisterListener(this);
        DownloadManager.getInstance().unregisterListener(this);
    }

    @Override
    public void setBackgroundResource(int backgroundRes) {
        super.setBackgroundResource(backgroundRes);
        // Stored after super so that backgroundRes matches what is shown, whichever callback set
        // it.
        this.backgroundRes = backgroundRes;
    }

    @Override
    public void setDownloadCanceled(DownloadFileBean bean) {
        setBackgroundResource(R.drawable.icon_tk_btn_down);
    }

    @Override
    public void setDownloadEnd(DownloadFileBean bean) {
        setBackgroundResource(R.drawable.icon_tk_game_install);
    }

    @Override
    public void setDownloadFailed(DownloadFileBean bean) {
        setBackgroundResource(R.drawable.icon_tk_game_goon);
    }

    @Override
    public void setDownloadIde(DownloadFileBean bean) {
        // Maps the idle status to a drawable: 1 shows download, 128 install, 129 open and 130
        // update; any other status keeps the current drawable.
        switch (bean.status) {
            case 1:
                setBackgroundResource(R.drawable.icon_tk_btn_down);
                break;
            case 128:
                setBackgroundResource(R.drawable.icon_tk_game_install);
                break;
            case 129:
                setBackgroundResource(R.drawable.icon_tk_game_open);
                break;
            case 130:
                setBackgroundResource(R.drawable.icon_tk_game_update);
                break;
            default:
                break;
        }
    }

    @Override
    public void setDownloadOpen(DownloadFileBean bean) {
        setBackgroundResource(R.drawable.icon_tk_game_open);
    }

    @Override
    public void setDownloadPaused(DownloadFileBean bean) {
        setBackgroundResource(R.drawable.icon_tk_game_goon);
    }

    @Override
    public void setDownloadProgress(DownloadFileBean bean) {
        setBackgroundResource(R.drawable.icon_tk_game_pause);
    }

    @Override
    public void setDownloadStart(DownloadFileBean bean) {
        setBackgroundResource(R.drawable.icon_tk_game_pause);
    }

    @Override
    public void setDownloadWait(DownloadFileBean bean) {
        setBackgroundResource(R.drawable.icon_tk_game_pause);
    }

    public void setOnTKDownBtnClickAction(Refreshable clickAction) {
        this.clickAction = clickAction;
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        // Drops all text so the background drawable alone shows the state.
        super.setText("", type);
    }

    @Override
    public void onUnpackProgress(String filePath, long curUnpackFiles, long totalUnpackFiles) {
        setBackgroundResource(R.drawable.icon_tk_game_unzip_ing);
    }
}
