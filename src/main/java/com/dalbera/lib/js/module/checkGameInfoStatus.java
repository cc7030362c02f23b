/*
 * Mirrors a game's download and install state back to the web page. A page call parses game info
 * and asks the application, on the main thread, to refresh its download status with this object as
 * listener; download callbacks then choose a localized button label for each state and push a
 * status record through the page callback. Install and uninstall events push a record carrying
 * only the package name.
 */
package com.dalbera.lib.js.module;

import com.dalbera.android.network.download.DownloadFileBean;
import net.playmods.R;
import com.dalbera.lib.app.LibApplication;
import com.dalbera.lib.bean.game.GameInfoAndTagBean;
import com.dalbera.lib.js.BaseModule;
import com.dalbera.lib.js.PlaymodsJsEnum;
import com.dalbera.lib.js.bean.DownloadStatusBean;

import app.callback.AppInstallListener;
import app.core.AppInstallManager;
import app.download.helper.DownloadManager;
import app.download.helper.DownloadStateListener;
import app.json.JsonParser;

public class checkGameInfoStatus extends BaseModule implements
        DownloadStateListener, AppInstallListener {

    /**
     * Callbacks read mContext for their labels, so they rely on init having injected it after this
     * constructor runs.
     */
    public checkGameInfoStatus() {
        LibApplication.instance.addListener(this);
        AppInstallManager.getInstance().addListener(this);
    }

    @Override
    public PlaymodsJsEnum getName() {
        return PlaymodsJsEnum.checkGameInfoStatus;
    }

    @Override
    public String invoke(String json, boolean sync, boolean needReturn) {
        // Parsing and the refresh run later on the main thread, so invoke returns null and errors
        // are only printed.
        LibApplication.instance.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                try {
                    GameInfoAndTagBean bean = (GameInfoAndTagBean) JsonParser.getInstance().fromJson(json, GameInfoAndTagBean.class);
                    LibApplication.instance.refreshDownloadStatus(mContext, bean, checkGameInfoStatus.this);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        return null;
    }

    /**
     * Copies id, package, numeric status and byte counts into the record, with statusStr as the
     * label the page shows; progress is bytes downloaded so far and total comes from
     * getTotalBytes.
     */
    public void evaluateDownStatus(DownloadFileBean bean, String statusStr) {
        DownloadStatusBean down = new DownloadStatusBean();
        down.id = bean.gameId;
        down.packageName = bean.pkgName;
        down.status = bean.status;
        down.statusStr = statusStr;
        down.progress = bean.currentBytes;
        down.total = bean.getTotalBytes();
        evaluateJavascript(down);
    }

    /**
     * Progress ticks push nothing to the page.
     */
    @Override
    public void onDownloadProgress(DownloadFileBean downloadFileBean) {
    }

    /**
     * Waiting and started downloads both get the pause label.
     */
    @Override
    public void onDownloadWait(DownloadFileBean downloadFileBean) {
        evaluateDownStatus(downloadFileBean, mContext.getString(R.string.playmods_text_pause));
    }

    @Override
    public void onDownloadStart(DownloadFileBean downloadFileBean) {
        evaluateDownStatus(downloadFileBean, mContext.getString(R.string.playmods_text_pause));
    }

    @Override
    public void onDownloadOpen(DownloadFileBean downloadFileBean) {
        evaluateDownStatus(downloadFileBean, mContext.getString(R.string.playmods_text_open));
    }

    /**
     * Maps idle status codes to labels: 128, 256 and 1 give install, 129 gives open, and any other
     * code sends nothing.
     */
    @Override
    public void onDownloadIde(DownloadFileBean downloadFileBean) {
        switch (downloadFileBean.status) {
            case 128: {
                evaluateDownStatus(downloadFileBean, mContext.getString(R.string.playmods_text_install));
                break;
            }
            case 129: {
                evaluateDownStatus(downloadFileBean, mContext.getString(R.string.playmods_text_open));
                break;
            }
            // For 130 the label depends on the package: this app's own package gets install, any
            // other package gets update.
            case 130: {
                if (mContext.getPackageName().equals(downloadFileBean.pkgName)) {
                    evaluateDownStatus(downloadFileBean, mContext.getString(R.string.playmods_text_install));
                } else {
                    evaluateDownStatus(downloadFileBean, mContext.getString(R.string.playmods_text_update));
                }
                break;
            }
            case 256: {
                evaluateDownStatus(downloadFileBean, mContext.getString(R.string.playmods_text_install));
                break;
            }
            case 1: {
                evaluateDownStatus(downloadFileBean, mContext.getString(R.string.playmods_text_install));
                break;
            }
        }
    }

    /**
     * Paused and failed downloads both get the continue label.
     */
    @Override
    public void onDownloadPaused(DownloadFileBean downloadFileBean) {
        evaluateDownStatus(downloadFileBean, mContext.getString(R.string.playmods_text_goon));
    }

    @Override
    public void onDownloadFailed(DownloadFileBean downloadFileBean) {
        evaluateDownStatus(downloadFileBean, mContext.getString(R.string.playmods_text_goon));
    }

    /**
     * A cancelled download goes back to the download label.
     */
    @Override
    public void onDownloadCanceled(DownloadFileBean downloadFileBean) {
        evaluateDownStatus(downloadFileBean, mContext.getString(R.string.playmods_text_down));
    }

    /**
     * After the install label is pushed, a fresh status lookup is requested with this module as
     * listener.
     */
    @Override
    public void onDownloadEnd(DownloadFileBean downloadFileBean) {
        evaluateDownStatus(downloadFileBean, mContext.getString(R.string.playmods_text_install));
        LibApplication.instance.refreshDownloadStatus(mContext, downloadFileBean, this);
    }

    /**
     * Unregisters from the download and install managers so no events reach the page after
     * teardown.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        DownloadManager.getInstance().removeListener(this);
        AppInstallManager.getInstance().removeListener(this);
    }

    /**
     * Only packageName is set; the other record fields keep their default values.
     */
    @Override
    public void installApp(String packageName) {
        DownloadStatusBean down = new DownloadStatusBean();
        down.packageName = packageName;
        evaluateJavascript(down);
    }

    @Override
    public void uninstallApp(String packageName) {
        DownloadStatusBean down = new DownloadStatusBean();
        down.packageName = packageName;
        evaluateJavascript(down);
    }

}
