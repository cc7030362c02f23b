/*
 * Scans for cache, junk, installation packages and large files, lists them page by page and
 * deletes the chosen ones. loadData starts three scan tasks, and each one adds header ClearInfo
 * entries to allItems. As each task reports back, it ORs a bit into state. refreshList rebuilds
 * the rows and the size to clear on a worker thread, then posts the result to the view through the
 * handler. When all three bits are set, startClean hands allItems to a CleanerThread, which calls
 * back into cleanItem for each header.
 */
package app.tools;

import android.content.Context;

import com.dalbera.android.bean.clear.ClearInfo;
import com.dalbera.lib.app.LibApplication;

import app.bean.AdItem;
import app.bean.ResultBean;
import app.clean.CacheScanTask;
import app.clean.CleanTask;
import app.clean.CleanerCallback;
import app.clean.CleanerThread;
import app.clean.InstallLargeScanTask;
import app.clean.JunkScanTask;
import app.clean.ResultCallback;
import app.crypto.ContextUtils;
import app.crypto.EventTracker;
import app.crypto.HandlerUtils;
import app.paging.PagedPresenter;
import app.view.CacheCleanView;

import net.playmods.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class CacheCleanFragment extends PagedPresenter<CacheCleanView, AdItem> {


    /**
     * Scan bits are ORed into state as each task reports. FLAG_ALL_SCANNED is 1|2|4 = 7, so state
     * equals 7 only once all three scans are done and before cleaning begins. CLEANING and
     * FINISHED replace state outright rather than being ORed in.
     */
    public static final int FLAG_CACHE_SCANNED = 1;
    public static final int FLAG_JUNK_SCANNED = 1 << 1;
    public static final int FLAG_PACKAGE_SCANNED = 4;
    public static final int FLAG_CLEANING = 8;
    public static final int FLAG_FINISHED = 16;
    public static final int FLAG_ALL_SCANNED = 7;

    /**
     * Headers appear in the order the scans start: cache, junk, installation packages, large
     * files. cleanItem treats the last entry here as the end of cleaning.
     */
    public List<ClearInfo> allItems = new ArrayList<>();
    public List<ClearInfo> cacheItems = new ArrayList<>();
    public List<ClearInfo> junkItems = new ArrayList<>();
    public List<ClearInfo> installationItems = new ArrayList<>();
    public List<ClearInfo> largeFileItems = new ArrayList<>();
    /**
     * Children held in these lists are subtracted from the size to clear, and cleanItem does not
     * delete them. CopyOnWriteArrayList lets a background refresh walk these lists while the
     * selection methods change them.
     */
    public List<ClearInfo> selectedInstallItems = new CopyOnWriteArrayList<>();
    public List<ClearInfo> selectedLargeItems = new CopyOnWriteArrayList<>();
    /**
     * The scan tasks are kept so that onDestroy can cancel them and startClean can stop them.
     */
    public List<CleanTask> tasks = new ArrayList<>();
    public int state = 0;
    /**
     * Every refresh recomputes selectedSize. totalToClear fixes its value when cleaning starts,
     * and that is the figure the finish view shows.
     */
    public long selectedSize = 0;
    public long totalToClear = 0;

    public CleanerThread cleanerThread = null;
    public Thread refreshThread = null;

    private void scanCache() {
        ClearInfo cacheInfo = new ClearInfo();
        // The header is added before the task starts, so refreshList already lists it while the
        // scan is still running.
        allItems.add(cacheInfo);
        CacheScanTask task = new CacheScanTask();
        task.setHandler(handler);
        task.setInfo(cacheInfo);
        task.setCallback(new ResultCallback<ClearInfo>() {
            @Override
            public void onDataLoaded(List<ClearInfo> data) {
                state |= FLAG_CACHE_SCANNED;
                cacheItems.addAll(data);
                refreshList(true);
            }
        });
        tasks.add(task);
        task.start();
    }

    private void scanInstallAndLargeFiles() {

        ClearInfo installInfo = new ClearInfo();
        // View type 3 marks the installation header. When it is expanded, refreshList puts
        // installationItems after it, and cleanItem deletes its unselected children.
        installInfo.setViewType(3);
        installInfo.name = LibApplication.instance.getResources().getString(R.string.playmods_text_app_clear_installation_package);
        installInfo.refresh = 1;
        allItems.add(installInfo);


        ClearInfo largeInfo = new ClearInfo();
        // View type 4 marks the large-file header and works the same way with largeFileItems.
        largeInfo.setViewType(4);
        largeInfo.name = LibApplication.instance.getResources().getString(R.string.playmods_text_app_clear_large_file);
        largeInfo.refresh = 1;
        allItems.add(largeInfo);

        InstallLargeScanTask task = new InstallLargeScanTask();
        task.setHandler(handler);
        task.setInstallHeader(installInfo);
        task.setInstallItems(installationItems);
        task.setLargeHeader(largeInfo);
        task.setLargeItems(largeFileItems);
        task.setCallback(new ResultCallback<ClearInfo>() {
            @Override
            public void onDataLoaded(List<ClearInfo> data) {
                state |= FLAG_PACKAGE_SCANNED;
                // Every large file starts out selected. By refreshList's arithmetic this group
                // therefore adds nothing to the size to clear, and cleanItem keeps every file
                // until the user deselects some.
                selectedLargeItems.addAll(largeFileItems);
                refreshList(true);
            }

            @Override
            public void onItemClicked(ClearInfo info) {
                // These reports count only while some scan is still running: the notice shows the
                // path just reached and the raw total from computeTotalSize.
                if (FLAG_ALL_SCANNED != state) {
                    view.updateNotice(info.path);
                    view.updateClearSize(computeTotalSize());
                }
            }
        });
        tasks.add(task);
        task.start();
    }

    private void scanJunk() {
        ClearInfo junkInfo = new ClearInfo();
        allItems.add(junkInfo);
        JunkScanTask task = new JunkScanTask();
        task.setItems(junkItems);
        task.setHandler(handler);
        task.setInfo(junkInfo);
        task.setCallback(new ResultCallback<ClearInfo>() {
            @Override
            public void onDataLoaded(List<ClearInfo> data) {
                state |= FLAG_JUNK_SCANNED;
                refreshList(true);
            }

            @Override
            public void onItemClicked(ClearInfo info) {
                // The junk scan updates only the running total and leaves the path notice alone.
                if (FLAG_ALL_SCANNED != state) {
                    view.updateClearSize(computeTotalSize());
                }
            }
        });
        tasks.add(task);
        task.start();
    }

    @Override
    public void loadData() {
        super.loadData();
        // The three scans run at the same time. The final refresh shows the empty headers at once,
        // before any scan reports.
        scanCache();
        scanJunk();
        scanInstallAndLargeFiles();
        refreshList(true);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        for (CleanTask task : tasks) {
            task.cancel();
        }

        try {
            // cleanerThread and refreshThread stay null until startClean or a threaded refresh
            // runs. Interrupting null throws, and that exception is caught and printed so teardown
            // still goes on.
            cleanerThread.interrupt();
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            refreshThread.interrupt();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Builds the visible rows and the size to clear from allItems, putting each expanded header's
     * children (expand == 1) after it. With runInThread true, the work runs on a new thread stored
     * in refreshThread. With false it runs on the caller's thread, as happens when cleanItem is
     * called from the cleaner thread. The view update is always posted to the handler, and it is
     * dropped if the activity has been destroyed.
     */
    public synchronized void refreshList(boolean runInThread) {
        if (ContextUtils.isDestroyed(activity)) {
            return;
        }
        Runnable run = new Runnable() {
            @Override
            public void run() {
                List<AdItem> items = new ArrayList<>();
                long size = 0;
                for (int i = 0; i < allItems.size(); i++) {
                    ClearInfo info = allItems.get(i);
                    items.add(info);
                    size += info.size;
                    // Example: an install header of size 500 with three children, one of size 100
                    // in selectedInstallItems, counts 500 − 100 = 400. With all three selected the
                    // counts match and the header's 500 comes off, leaving 0. An empty group with
                    // an empty selection also matches, so it adds nothing.
                    switch (info.getViewType()) {
                        case 3:
                            if (info.expand == 1) {
                                items.addAll(installationItems);
                            }
                            if (selectedInstallItems.size() != installationItems.size()) {
                                for (ClearInfo info2 : selectedInstallItems) {
                                    size -= info2.size;
                                }
                            } else {
                                size -= info.size;
                            }
                            break;
                        case 4:
                            if (info.expand == 1) {
                                items.addAll(largeFileItems);
                            }
                            if (selectedLargeItems.size() != largeFileItems.size()) {
                                for (ClearInfo info2 : selectedLargeItems) {
                                    size -= info2.size;
                                }
                            } else {
                                size -= info.size;
                            }
                            break;
                        // A type 2 entry counts toward the size only when its select is 1.
                        case 2:

                            if (info.select != 1) {
                                size -= info.size;
                            }

                            break;
                        default:
                            break;
                    }
                }
                // This value is written on the worker thread, then read by the posted update and
                // later by startClean.
                selectedSize = size;
                HandlerUtils.post(handler, new Runnable() {
                    @Override
                    public void run() {
                        if (ContextUtils.isDestroyed(activity)) {
                            return;
                        }
                        view.onStateChanged(state);
                        view.updateClearSize(selectedSize);
                        CacheCleanFragment.this.requestPage(new ResultBean.PageResultBuilder().setItems(items).build(), false);
                    }
                });
            }
        };
        if (runInThread) {
            refreshThread = new Thread(run);
            refreshThread.start();
        } else {
            run.run();
        }
    }


    /**
     * CleanerThread calls this for each header, passing the header's view type as position. For
     * types 3 and 4 it deletes the file of each child not in the matching selection list and drops
     * that child from info.child. It walks the children backwards so that each removal doesn't
     * shift the entries still to visit.
     */
    public void cleanItem(ClearInfo info, int position) {
        if (position == 3) {
            for (int i = info.child.size() - 1; i >= 0; i--) {
                ClearInfo item = info.child.get(i);
                if (!selectedInstallItems.contains(item)) {
                    new File(item.path).delete();
                    info.child.remove(item);
                }

            }
        }
        else if (position == 4) {
            for (int i = info.child.size() - 1; i >= 0; i--) {
                ClearInfo item = info.child.get(i);
                if (!selectedLargeItems.contains(item)) {
                    new File(item.path).delete();
                    info.child.remove(item);
                }
            }
        }
        // position is the header's view type; the last header (large files) finishes: progress
        // 100 and the finish view shows totalToClear.
        info.refresh = 0;
        if (info == allItems.get(allItems.size() - 1)) {
            state = FLAG_FINISHED;
            cleanerThread.setProgress(100);
            HandlerUtils.post(handler, new Runnable() {
                @Override
                public void run() {
                    view.onCleanFinished(totalToClear);
                }
            });
        } else {
            // For any header but the last, the list is rebuilt on the calling thread and progress
            // moves to position + 1. After the install header (type 3), for example, progress
            // becomes 4.
            refreshList(false);
            cleanerThread.setProgress(position + 1);
        }
    }

    public void startClean() {
        // Any state other than exactly 7 only stops the scan tasks: that covers a scan still
        // running and cleaning that has started or finished.
        if (FLAG_ALL_SCANNED != state) {
            for (CleanTask task : tasks) {
                task.stop();
            }
        } else {
            // An empty selection is refused with a toast, and state stays at 7.
            if(selectedSize == 0)
            {
                EventTracker.getInstance().showToast(R.string.playmods_toast_app_clear_size_is_empty);
                return;
            }
            state = FLAG_CLEANING;
            // Each header is collapsed, made unclickable and marked as refreshing before the
            // cleaner starts.
            for (ClearInfo info : allItems) {
                info.refresh = 1;
                info.description = LibApplication.instance.getResources().getString(R.string.playmods_text_app_clear_tip_finish);
                info.expand = 0;
                info.click = 0;
            }
            refreshList(true);
            totalToClear = selectedSize;
            cleanerThread = new CleanerThread();
            // The callback gives the cleaner thread this presenter's lists and its refresh and
            // cleanItem methods, so both sides work on the same objects.
            cleanerThread.setCallback(new CleanerCallback() {
                @Override
                public void refreshList(boolean runInThread) {
                    CacheCleanFragment.this.refreshList(runInThread);
                }

                @Override
                public List<ClearInfo> getJunkItems() {
                    return CacheCleanFragment.this.junkItems;
                }

                @Override
                public List<ClearInfo> getAllItems() {
                    return CacheCleanFragment.this.allItems;
                }


                @Override
                public void cleanItem(ClearInfo info, int position) {
                    CacheCleanFragment.this.cleanItem(info,position);
                }

                @Override
                public Context getContext() {
                    return CacheCleanFragment.this.activity;
                }
            });
            cleanerThread.setProgress(0);
            cleanerThread.start();
        }
    }

    public List<ClearInfo> getSelectedInstallItems() {
        return selectedInstallItems;
    }

    public List<ClearInfo> getSelectedLargeItems() {
        return selectedLargeItems;
    }

    /**
     * Adds up each header's size and ignores selections, unlike the size refreshList computes.
     * Headers of 200, 0, 500 and 300 give 1000.
     */
    public long computeTotalSize() {
        long size = 0;

        for (ClearInfo info : allItems) {
            size += info.size;
        }
        return size;
    }

    public void refreshOnItemChange(ClearInfo info) {
        // Only the install and large-file headers have children to show or hide, so only they need
        // a rebuild.
        if (3 == info.getViewType() || 4 == info.getViewType()) {
            refreshList(true);
        }
    }

    public void toggleItemSelection(ClearInfo info)
    {
        // Type 5 children belong to the installation group, and any other type goes to the
        // large-file group. Adding a child sets the parent's select to 0. Removing one sets it to
        // 1 only when the list is then empty.
        if (5 == info.getViewType()) {
            if (selectedInstallItems.contains(info)) {
                selectedInstallItems.remove(info);
                info.parent.select = (selectedInstallItems.isEmpty() ? 1 : 0);
            } else {
                selectedInstallItems.add(info);
                info.parent.select = 0;
            }

        } else {
            if (selectedLargeItems.contains(info)) {
                selectedLargeItems.remove(info);
                info.parent.select = (selectedLargeItems.isEmpty() ? 1 : 0);
            } else {
                selectedLargeItems.add(info);
                info.parent.select = 0;
            }
        }
        refreshList(true);
    }

    public void toggleGroupSelection(ClearInfo info)
    {
        // A header whose select is 0 puts all its children into the list, and any other value
        // clears the list. Other view types change nothing but still trigger a refresh.
        if (3 == info.getViewType()) {
            if (info.select == 0) {
                selectedInstallItems.addAll(installationItems);
            } else {
                selectedInstallItems.clear();
            }
        } else if (4 == info.getViewType()) {
            if (info.select == 0) {
                selectedLargeItems.addAll(largeFileItems);
            } else {
                selectedLargeItems.clear();
            }
        }
        refreshList(true);
    }
}
