package app.clean;

import android.os.Handler;

import com.dalbera.android.bean.clear.ClearInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * One scan of the cleaner, run on its own thread. It fills its group header (the {@code info}) and
 * reports on the handler's thread: each file found, then the result. {@link #stop()} ends the scan
 * early with what was found so far; {@link #cancel()} ends it without a report.
 */
public abstract class CleanTask implements Runnable {

    public Handler handler;
    public ClearInfo info;
    public ResultCallback<ClearInfo> callback;
    public final List<ClearInfo> found = new ArrayList<>();
    public volatile boolean stopped;
    public volatile boolean canceled;
    public Thread thread;

    public void setHandler(Handler handler) {
        this.handler = handler;
    }

    public void setInfo(ClearInfo info) {
        this.info = info;
    }

    public void setCallback(ResultCallback<ClearInfo> callback) {
        this.callback = callback;
    }

    public void start() {
        thread = new Thread(this, getClass().getSimpleName());
        thread.start();
    }

    public void stop() {
        stopped = true;
    }

    public void cancel() {
        canceled = true;
        stopped = true;
    }

    /**
     * Finds the entries of this scan, adding each with {@link #onFound(ClearInfo)}; it should
     * return soon once {@link #stopped} is set.
     */
    public abstract void scan();

    @Override
    public void run() {
        try {
            scan();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (info != null) {
            info.refresh = 0;
        }
        if (canceled) {
            return;
        }
        final List<ClearInfo> result = new ArrayList<>(found);
        post(new Runnable() {
            @Override
            public void run() {
                if (!canceled && callback != null) {
                    callback.onDataLoaded(result);
                }
            }
        });
    }

    /**
     * Keeps the entry and reports it.
     */
    public void onFound(final ClearInfo entry) {
        found.add(entry);
        post(new Runnable() {
            @Override
            public void run() {
                if (!canceled && callback != null) {
                    callback.onItemClicked(entry);
                }
            }
        });
    }

    public void post(Runnable runnable) {
        if (handler != null) {
            handler.post(runnable);
        } else {
            runnable.run();
        }
    }

    /**
     * A row for one file.
     */
    public static ClearInfo fileEntry(File file, int viewType) {
        ClearInfo entry = new ClearInfo();
        entry.setViewType(viewType);
        entry.name = file.getName();
        entry.path = file.getAbsolutePath();
        entry.size = file.length();
        return entry;
    }

    /**
     * Walks the folder tree depth first, at most {@code depth} levels down, handing each file to
     * the visitor; it stops once the scan is stopped.
     */
    public void walk(File dir, int depth, FileVisitor visitor) {
        if (stopped || dir == null || depth < 0) {
            return;
        }
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (stopped) {
                return;
            }
            if (file.isDirectory()) {
                walk(file, depth - 1, visitor);
            } else {
                visitor.visit(file);
            }
        }
    }

    /**
     * Sees one file of a walk.
     */
    public interface FileVisitor {
        void visit(File file);
    }
}
