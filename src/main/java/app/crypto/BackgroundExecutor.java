package app.crypto;

import android.os.Handler;
import android.os.HandlerThread;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The app's background worker: a pool that runs posted work off the main thread (post, execute and
 * submit), plus one background Handler for work that needs a Looper or must run in order.
 */
public class BackgroundExecutor extends ThreadPoolExecutor {

    private static final int POOL_SIZE = Math.max(2, Runtime.getRuntime().availableProcessors());

    private static volatile BackgroundExecutor instance;

    private static volatile Handler handler;

    private BackgroundExecutor() {
        super(POOL_SIZE, POOL_SIZE, 30L, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>(), new WorkerFactory());
        // Idle workers end, so an idle app keeps no threads.
        allowCoreThreadTimeOut(true);
    }

    public static BackgroundExecutor getInstance() {
        if (instance == null) {
            synchronized (BackgroundExecutor.class) {
                if (instance == null) {
                    instance = new BackgroundExecutor();
                }
            }
        }
        return instance;
    }

    /**
     * A Handler on one background thread; runnables posted to it run one at a time in order.
     */
    public static Handler getHandler() {
        if (handler == null) {
            synchronized (BackgroundExecutor.class) {
                if (handler == null) {
                    HandlerThread thread = new HandlerThread("BackgroundExecutor");
                    thread.setDaemon(true);
                    thread.start();
                    handler = new Handler(thread.getLooper());
                }
            }
        }
        return handler;
    }

    public void post(Runnable runnable) {
        execute(runnable);
    }

    /** Names the workers and keeps them from holding the process open. */
    private static class WorkerFactory implements ThreadFactory {

        private final AtomicInteger count = new AtomicInteger();

        @Override
        public Thread newThread(Runnable runnable) {
            Thread thread = new Thread(runnable, "BackgroundExecutor-" + count.incrementAndGet());
            thread.setDaemon(true);
            return thread;
        }
    }
}
