/*
 * Lazily creates one process-wide holder of three executors. Disk tasks run one at a time in the
 * order they were submitted, other background work shares a fixed pool of three threads, and the
 * third executor hands tasks to the main looper.
 */
package io.ylim.lib.utils;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 线程池：磁盘读写单线程，其它后台任务共用一个池，主线程通过 Handler 执行。
 */
public class ExecutorHelper {

    /**
     * volatile lets the double-checked lock in getInstance publish a fully built instance to other
     * threads.
     */
    private static volatile ExecutorHelper instance;

    private final ExecutorService diskIO = Executors.newSingleThreadExecutor();
    private final ExecutorService threadPool = Executors.newFixedThreadPool(3);
    private final Executor mainThread = new MainThreadExecutor();

    public static ExecutorHelper getInstance() {
        if (instance == null) {
            synchronized (ExecutorHelper.class) {
                if (instance == null) {
                    instance = new ExecutorHelper();
                }
            }
        }
        return instance;
    }

    public Executor diskIO() {
        return diskIO;
    }

    public Executor threadPool() {
        return threadPool;
    }

    public Executor mainThread() {
        return mainThread;
    }

    private static class MainThreadExecutor implements Executor {
        private final Handler handler = new Handler(Looper.getMainLooper());

        @Override
        public void execute(Runnable command) {
            // post always queues the task, even when called on the main thread, so it never runs
            // inline.
            handler.post(command);
        }
    }
}
