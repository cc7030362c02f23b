/*
 * Backs the download manager screen. It keeps two lists of download records, one in progress and
 * one finished, loads them from DownloadManager in onStart, and turns them into one row list with
 * header rows that goes to pageCallback. As a DownloadStateListener, registered in onStart and
 * removed in onDestroy, it moves records between the lists as downloads wait, end or are canceled,
 * and rebuilds the rows each time. Bulk actions run on BackgroundExecutor: deleting all inactive
 * records, pausing running ones, and, behind a storage permission check through PermissionAspect,
 * starting the rest via DownloadStartTask. While isDeleting is set, the listener callbacks that
 * edit the lists return at once.
 */
package app.download.presenter;

import android.app.Activity;
import android.text.TextUtils;

import com.dalbera.android.network.download.DownloadFileBean;
import com.dalbera.lib.annotation.Permission;

import java.io.File;
import java.lang.annotation.Annotation;
import java.util.ArrayList;
import java.util.List;

import app.aspect.PermissionAspect;
import app.bean.ResultBean;
import app.ad.AdType;
import app.crypto.BackgroundExecutor;
import app.download.helper.DownloadHelper;
import app.download.helper.DownloadManager;
import app.download.helper.DownloadStateListener;
import app.paging.PagedPresenter;
import app.ui.download.GameDownloadView;

import net.playmods.R;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class GameDownloadPresenter extends PagedPresenter<GameDownloadView, DownloadFileBean> implements
        DownloadStateListener {
    /**
     * Built once by initJoinPoints in the static initializer and paired with this instance on each
     * D2 call.
     */
    public static JoinPoint.StaticPart goonDownAllJoinPoint;
    /**
     * The Permission annotation of D2, read by reflection on the first D2 call and cached here for
     * later calls.
     */
    public static Annotation goonDownAllAnnotation;

    /**
     * Row types set on records and header rows, from which the adapter picks a holder. Values
     * repeat across names: VIEW_TYPE_ENDED and VIEW_TYPE_ENDED_ITEM are both 1.
     */
    public static final int VIEW_TYPE_WAITING = 0;//等待下载
    public static final int VIEW_TYPE_ENDED = 1; //已结束
    public static final int VIEW_TYPE_DOWNLOADING = 2;//下载中
    public static final int VIEW_TYPE_DONE_HEADER = 3;//已完成的header

    /**
     * The same numbers also serve as the action codes of updateListItem: 1 adds, 2 removes, 3
     * updates in place.
     */
    public static final int VIEW_TYPE_ENDED_ITEM = 1; //已完成的列表item
    public static final int VIEW_TYPE_DOWNLOADING_ITEM = 2;//下载中的列表item
    public static final int VIEW_TYPE_DOWNLOADING_HEADER = 3;

    /**
     * Records still downloading or waiting. DownloadStartTask and restartWaitingDownloads copy it
     * before walking it, and cancelAndRemove edits it on BackgroundExecutor.
     */
    public final List<DownloadFileBean> downloadingList = new ArrayList<>();
    public final List<DownloadFileBean> downloadedList = new ArrayList<>();
    /**
     * A single header row placed ahead of downloadingList. onStart sets its view type, url and
     * hasDowning.
     */
    public DownloadFileBean downloadingHeader = new DownloadFileBean();

    public boolean isDeleting;//是否在删除过程中
    public boolean deletePending;

    static {
        // Runs once at class load, so goonDownAllJoinPoint exists before any D2 call.
        initJoinPoints();
    }

    // 为 goonDownAll 的权限切面准备连接点
    public static void initJoinPoints() {
        // Factory takes the file name and class that the built join point reports as its source
        // location.
        Factory factory = new Factory("GameDownloadPresenter.java", GameDownloadPresenter.class);
        goonDownAllJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "goonDownAll", "com.dalbera.android.presenter.manager.GameDownloadPresenter", "", "", "",
                        "void"), 227);
    }

    // 权限通过后执行的方法体
    public static final void startDownloadsInBackground(GameDownloadPresenter presenter, JoinPoint joinPoint) {
        // Runs once the permission check lets D2 proceed. The actual starts are posted to
        // BackgroundExecutor.
        BackgroundExecutor.getInstance().post(new DownloadStartTask(presenter));
    }

    /**
     * Rebuilds the whole row list from both lists and hands it to pageCallback as one page.
     * Example: 2 downloading and 3 finished give 7 rows: header, 2 records, done header, 3
     * records. An empty list adds neither its header nor its rows, and leaves its static count on
     * DownloadFileBean as it was.
     */
    public void refreshAdapterData() {
        // Runs first, so the app's own package is kept out of the finished rows and out of
        // DOWN_COUNT_ED.
        removeSelfFromDownloaded();

        List<DownloadFileBean> list = new ArrayList<>();

        boolean hasDowning = !downloadingList.isEmpty();

        if (hasDowning) {
            list.add(downloadingHeader);
            list.addAll(downloadingList);
            DownloadFileBean.DOWN_COUNT_ING = downloadingList.size();
        }

        if (!downloadedList.isEmpty()) {
            // A fresh done header is made on each rebuild. Its hasDowning tells the row whether a
            // downloading section sits above it.
            DownloadFileBean doneHeader = new DownloadFileBean();
            doneHeader.setViewType(VIEW_TYPE_DONE_HEADER);
            // The url field holds the type as text, "3", just as the downloading header holds "2".
            doneHeader.url = String.valueOf(VIEW_TYPE_DONE_HEADER);
            doneHeader.hasDowning = hasDowning;
            list.add(doneHeader);

            list.addAll(downloadedList);
            DownloadFileBean.DOWN_COUNT_ED = downloadedList.size();
        }
        pageCallback.onSuccess(
                new ResultBean.PageResultBuilder<DownloadFileBean>()
                        .setItems(list)
                        .build()
        );
    }

    /**
     * Removes every entry not currently downloading from both lists on BackgroundExecutor, then rebuilds
     * the rows on the main thread.
     */
    public void deleteAllDownloadLogs() {
        // The loading message stays up until the main-thread step below hides it.
        showLoadingMessage(R.string.playmods_200_text_del_all_download_log_ing);
        // Set before posting, so the listener callbacks return early instead of editing the lists
        // while the passes run.
        this.isDeleting = true;
        this.deletePending = false;
        BackgroundExecutor.getInstance().post(
                new Runnable() {
                    @Override
                    public void run() {
                        // On an exception the trace is printed and the later steps are skipped, so
                        // isDeleting stays true and the loading message is not hidden.
                        try {
                            //处理下载中列表
                            cancelAndRemove(downloadingList);

                            //处理下载完成列表
                            cancelAndRemove(downloadedList);

                            // Rows are rebuilt on the main thread after both passes have removed
                            // the inactive records.
                            runOnMainThread(new Runnable() {
                                @Override
                                public void run() {
                                    hideLoading();
                                    refreshAdapterData();
                                }
                            });
                            isDeleting = false;
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
        );
    }

    //取消下载-》删除已下载的文件-》从下载列表中移除
    private void cancelAndRemove(List<DownloadFileBean> list) {
        // Walks from the end, so list.remove(i) only shifts entries already visited. Example: with
        // 3 entries it checks indices 2, 1, 0, and removing index 2 leaves 0 and 1 in place.
        for (int i = list.size() - 1; i >= 0; i--) {
            final DownloadFileBean bean = list.get(i);
            // Records that DownloadManager reports as running stay in the list untouched.
            if (DownloadManager.getInstance().isDownloading(bean.url)) {
                continue;
            }
            if (!TextUtils.isEmpty(bean.savePath)) {
                // The result of delete is ignored, so the record is dropped whether or not a file
                // was there.
                new File(bean.savePath).delete();
            }
            // The status and byte count are reset on the same object that is passed to
            // onDownloadCanceled below.
            bean.status = 64;
            bean.currentBytes = 0L;
            // Drops both the task and its stored log from DownloadManager before the record leaves
            // the list.
            DownloadManager.getInstance().removeTask(bean.url);
            DownloadManager.getInstance().deleteLog(bean.url);
            list.remove(i);
            // Listeners are told on the main thread. This presenter's own onDownloadCanceled
            // returns early whenever isDeleting is true at that moment.
            runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    DownloadManager.getInstance().onDownloadCanceled(bean);
                }
            });
        }
    }

    /*申请权限，继续下载*/
    @Permission(needStorageOK = true)
    public void D2() throws NoSuchMethodException {
        // Builds the join point and closure by hand and passes them to
        // PermissionAspect.aroundPermission together with D2's Permission annotation. Running the
        // closure leads to startDownloadsInBackground.
        try {
            JoinPoint joinPoint = Factory.makeJP(goonDownAllJoinPoint, this, this);
            PermissionAspect aspect = PermissionAspect.aspectOf();
            // Closure state: index 0 is the presenter and index 1 the join point, in the order
            // StartDownloadsInvoker.run reads them.
            Object[] state = {this, joinPoint};
            ProceedingJoinPoint proceedingJoinPoint = new StartDownloadsInvoker(state).linkClosureAndJoinPoint(69648);
            Annotation annotation = goonDownAllAnnotation;
            // Only on the first call is the annotation read from D2 by reflection, which is why D2
            // declares NoSuchMethodException.
            if (annotation == null) {
                annotation = GameDownloadPresenter.class.getDeclaredMethod("D2").getAnnotation(Permission.class);
                goonDownAllAnnotation = annotation;
            }
            aspect.aroundPermission(proceedingJoinPoint, (Permission) annotation);
        } catch (Throwable thrown) {
            // rethrow casts to an unchecked type parameter, so any Throwable, checked or not,
            // leaves D2 unwrapped.
            throw rethrow(thrown);
        }
    }

    public void restartWaitingDownloads() {
        // Taps the button of every entry DownloadManager reports as downloading, which pauses it
        // (pause all). DownloadStartTask goes on with the others (continue all).
        final List<DownloadFileBean> snapshot = new ArrayList<>((List<DownloadFileBean>) getDownloadingList(GameDownloadPresenter.this));
        // The snapshot is taken on the caller's thread before posting, so records added or removed
        // afterwards are not visited.
        BackgroundExecutor.getInstance().post(new Runnable() {
            @Override
            public void run() {
                for (DownloadFileBean downloadFileBean : snapshot) {
                    if (DownloadManager.getInstance().isDownloading(downloadFileBean.url)) {
                        DownloadHelper.getInstance().onDownloadButtonClick(
                                getActivityForStop(GameDownloadPresenter.this),
                                downloadFileBean,
                                null,
                                null
                        );
                    }
                }
            }
        });
    }

    @Override
    public void onStart() {
        // Both lists are appended to here without being cleared first. Each record is then tagged
        // with its row type before the first rows are built.
        downloadingList.addAll(DownloadManager.getInstance().getDownloadingTasks());
        downloadedList.addAll(DownloadManager.getInstance().getDownloadedTasks());
        // The rows pick their holder by view type, which a stored record does not carry.
        for (DownloadFileBean bean : downloadingList) {
            bean.setViewType(VIEW_TYPE_WAITING);
        }
        for (DownloadFileBean bean : downloadedList) {
            bean.setViewType(VIEW_TYPE_ENDED_ITEM);
        }
        // The header is set up before the first rows are built, so it shows as a header there too.
        downloadingHeader.setViewType(VIEW_TYPE_DOWNLOADING);
        downloadingHeader.url = String.valueOf(VIEW_TYPE_DOWNLOADING);
        downloadingHeader.hasDowning = true;
        // loadData is inherited from PagedPresenter. refreshAdapterData then pushes the rows built
        // from the two lists.
        loadData();
        refreshAdapterData();
        // Registers last, after the first rows exist. onDestroy undoes this registration.
        DownloadManager.getInstance().addListener(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        DownloadManager.getInstance().removeListener(this);
    }

    @Override
    public AdType getAdType() {
        return AdType.GAME_DOWN;
    }

    @Override
    public void onDownloadStart(DownloadFileBean downloadFileBean) {

    }

    @Override
    public void onDownloadProgress(DownloadFileBean downloadFileBean) {

    }

    @Override
    public void onDownloadCanceled(DownloadFileBean bean) {
        // During a bulk delete the lists are being edited on BackgroundExecutor, so this event is
        // ignored.
        if (isDeleting) {
            return;
        }
        // Code 2 removes the record from whichever list holds it, and then the rows are rebuilt.
        updateListItem(downloadingList, bean, VIEW_TYPE_DOWNLOADING_ITEM);
        updateListItem(downloadedList, bean, VIEW_TYPE_DOWNLOADING_ITEM);
        refreshAdapterData();
    }

    @Override
    public void onDownloadEnd(DownloadFileBean bean) {
        if (isDeleting) {
            return;
        }
        // Moves the record across: it is removed from the downloading list, retagged as a finished
        // row, then added at the head of the finished list unless a record with the same url is
        // already there.
        updateListItem(downloadingList, bean, VIEW_TYPE_DOWNLOADING_ITEM);
        bean.setViewType(VIEW_TYPE_ENDED_ITEM);
        updateListItem(downloadedList, bean, VIEW_TYPE_ENDED_ITEM);
        refreshAdapterData();
    }

    @Override
    public void onDownloadFailed(DownloadFileBean downloadFileBean) {
        // Failure and pause both pass downloadingHeader to the view, not the record itself.
        view.onDownloadPaused(downloadingHeader);
    }

    @Override
    public void onDownloadPaused(DownloadFileBean downloadFileBean) {
        view.onDownloadPaused(downloadingHeader);
    }

    @Override
    public void onDownloadWait(DownloadFileBean bean) {
        if (isDeleting) {
            return;
        }

        // A waiting record moves back: it is tagged as waiting, removed from the finished list,
        // and added at the head of the downloading list if it is absent there.
        bean.setViewType(VIEW_TYPE_WAITING);
        updateListItem(downloadedList, bean, VIEW_TYPE_DOWNLOADING_ITEM);
        // true means the record was new to the list and was added, so the rows are rebuilt.
        // Otherwise the view gets showType with "2".
        if (updateListItem(downloadingList, bean, 1)) {
            refreshAdapterData();
        } else {
            view.showType(String.valueOf(VIEW_TYPE_DOWNLOADING_ITEM));
        }
    }

    @Override
    public void onDownloadOpen(DownloadFileBean downloadFileBean) {

    }

    @Override
    public void onDownloadIde(DownloadFileBean downloadFileBean) {

    }

    /**
     * 在某个列表中更新组件
     *
     * @param list            需要更新的列表
     * @param downloadFileBean 更新组件时所用的下载状态实体对象
     * @param type            2 从列表中移除, 3 更新已有item的下载状态,
     *                        1 列表中不存在时加到列表头
     * @return 列表中不存在该下载时返回true
     */
    public boolean updateListItem(List<DownloadFileBean> list, DownloadFileBean downloadFileBean, int type) {
        // Matches by url ignoring case, and only the first match counts. Example: with type 2 and
        // a match at index 1, that entry is removed and false returned; with type 1 and no match,
        // the bean goes to index 0 and true is returned. Type 1 with a match, and type 2 or 3 with
        // no match, change nothing.
        for (int i = 0; i < list.size(); i++) {
            DownloadFileBean bean = list.get(i);
            if (bean.url.equalsIgnoreCase(downloadFileBean.url)) {
                if (VIEW_TYPE_DOWNLOADING_ITEM == type) {
                    // The method returns right after this removal, so the loop never continues
                    // over the changed list.
                    list.remove(bean);
                } else if (3 == type) {
                    // Copies progress, status and error from the event onto the stored object and
                    // keeps its other fields, such as view type.
                    bean.currentBytes = downloadFileBean.currentBytes;
                    bean.status = downloadFileBean.status;
                    bean.errorMsg = downloadFileBean.errorMsg;
                }
                return false;
            }
        }
        if (1 == type/*新下载加入*/) {
            list.add(0, downloadFileBean);
        }
        return true;
    }

    /**
     * Removes the first finished record whose pkgName equals the app's own package. The break
     * right after remove stops the for-each before its iterator is used again, which would throw
     * ConcurrentModificationException. Each record checked must have a non-null pkgName.
     */
    public void removeSelfFromDownloaded() {
        if (!downloadedList.isEmpty()) {
            for (DownloadFileBean downloadFileBean : downloadedList) {
                if (downloadFileBean.pkgName.equals("net.playmods")) {
                    downloadedList.remove(downloadFileBean);
                    break;
                }
            }
        }
    }

    /**
     * Static accessors to the presenter's fields. DownloadStartTask uses getDownloadingList and
     * getActivityForStart.
     */
    public static List getDownloadingList(GameDownloadPresenter that) {
        return that.downloadingList;
    }

    /**
     * Runs cancelAndRemove on the given list, on the caller's thread.
     */
    public static void cancelListItems(GameDownloadPresenter that, List list) {
        that.cancelAndRemove(list);
    }

    public static List getDownloadedList(GameDownloadPresenter that) {
        return that.downloadedList;
    }

    /**
     * Returns the value just assigned.
     */
    public static boolean setDeleting(GameDownloadPresenter that, boolean value) {
        return that.isDeleting = value;
    }

    /**
     * Both activity getters return the same activity field.
     */
    public static Activity getActivityForStart(GameDownloadPresenter that) {
        return that.activity;
    }

    public static Activity getActivityForStop(GameDownloadPresenter that) {
        return that.activity;
    }

    /**
     * Declared to return RuntimeException so callers can write throw rethrow(t). It never returns,
     * because the erased cast lets t propagate as it is.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
