/*
 * Routes the list's item actions (query, share, use, download, upload) to archive helpers and
 * chains them into one flow. A successful download posts onUse to the main thread, onUse runs
 * useArchive, and a successful or not-installed use ends in startGame, which launches
 * ArchiveUploadService. Each helper call receives the inherited activity field and a fixed target
 * package name instead of the Context argument. Subclasses override onUse, onDownload and
 * startGame, so the chained calls dispatch to those overrides.
 */
package archive.tk.fragment;

import android.content.Context;

import app.crypto.CacheManager;
import com.dalbera.archive.adapter.ArchiveListAdapter;
import com.dalbera.archive.bean.ArchiveBean;
import com.dalbera.archive.callback.ArchiveCallback;
import com.dalbera.archive.listener.ArchiveActionListener;
import com.dalbera.archive.presenter.ArchiveListPresenter;
import com.dalbera.archive.tk.dialog.ArchiveSelectDialog;
import com.dalbera.archive.tk.helper.ArchiveDownloadHelper;
import com.dalbera.archive.tk.helper.ArchiveUploadHelper;
import com.dalbera.archive.tk.helper.ArchiveUseHelper;
import com.dalbera.archive.tk.service.ArchiveUploadService;
import com.dalbera.archive.type.ArchiveOperationType;
import com.dalbera.archive.type.ArchiveSourceType;
import archive.ui.ArchiveListFragment;

/**
 * 存档基类
 */
public abstract class ArchiveBaseFragment<Presenter extends ArchiveListPresenter, Adapter extends ArchiveListAdapter> extends ArchiveListFragment<Presenter, Adapter> implements ArchiveActionListener {

    @Override
    public void onQueryChanged(String text) {
        refreshItem(text);
    }

    @Override
    public void onShare(final Context context, final ArchiveBean bean) throws NoSuchMethodException {
        // Sharing does not submit anything directly; submission happens only after the user picks
        // values in the dialog.
        showSelectDialog(context, bean);
    }

    @Override
    public void onUse(Context context, ArchiveBean bean) {
        useArchive(context, bean);
    }

    @Override
    public void onDownload(Context context, final ArchiveBean bean) throws NoSuchMethodException {
        downloadArchive(context, bean);
    }

    @Override
    public void onUpload(Context context) {
        uploadArchive(context);
    }


    /**
     * 将存档上传至游戏
     */
    public void uploadArchive(final Context context) {
        // Sends the inherited data field with the upload operation type. All three callback
        // outcomes are ignored, so the caller learns nothing about the result.
        ArchiveUploadHelper.getUploader().upload(activity, "com.tocaboca.tocalifeworld", data, ArchiveSourceType.TYPE_APP, ArchiveOperationType.TYPE_UPLOAD, new ArchiveCallback() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onNotInstalled() {
            }

            @Override
            public void onError() {
            }
        });
    }


    /**
     * 显示选择筛选器
     *
     * @param bean 存档信息
     */
    public void showSelectDialog(Context context, final ArchiveBean bean) {
        ArchiveSelectDialog dialog = new ArchiveSelectDialog(context);
        dialog.setArchive(bean);
        dialog.setListener(new ArchiveSelectDialog.ArchiveSelectListener() {
            @Override
            public void onSelected(String factory, String source, String archive) {
                // The bean captured by showSelectDialog is submitted together with the three
                // strings the dialog reports.
                submitArchive(bean, factory, source, archive);
            }
        });
        CacheManager.getInstance().showDialog(context, dialog);
    }

    public void downloadArchive(Context context, ArchiveBean bean) {
        startDownload(context, bean);
    }

    /**
     * 下载存档
     */
    public void startDownload(Context context, final ArchiveBean bean) {
        // isRefreshEnabled() is read at call time and passed to the downloader; the Context
        // parameter is not used here.
        ArchiveDownloadHelper.getDownloader().download(activity, "com.tocaboca.tocalifeworld", bean, ArchiveSourceType.TYPE_APP, ArchiveOperationType.TYPE_DOWN, isRefreshEnabled(), new ArchiveCallback() {
            @Override
            public void onSuccess() {
                // The success callback is not assumed to arrive on the UI thread, so onUse is
                // posted. Because onUse is virtual, a subclass override and its annotations run.
                runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        onUse(activity, bean);
                    }
                });
            }

            @Override
            public void onNotInstalled() {
            }

            @Override
            public void onError() {
            }
        });
    }

    /**
     * 使用存档
     */
    public void useArchive(Context context, final ArchiveBean bean) {
        ArchiveUseHelper.getUseHandler().use(activity, "com.tocaboca.tocalifeworld", bean, ArchiveSourceType.TYPE_APP, ArchiveOperationType.TYPE_USE, new ArchiveCallback() {
            @Override
            public void onSuccess() {
                // Success reaches startGame on the main thread. The not-installed branch below
                // calls it on whichever thread delivers the callback.
                runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        startGame();
                    }
                });
            }

            @Override
            public void onNotInstalled() {
                startGame();
            }

            @Override
            public void onError() {
            }
        });
    }

    /**
     * 启动游戏
     */
    public void launchGame() {
        ArchiveUploadService.launch(activity);
    }

    /**
     * Subclasses override startGame with statistic annotations and still end in launchGame.
     */
    public void startGame() {
        launchGame();
    }
}
