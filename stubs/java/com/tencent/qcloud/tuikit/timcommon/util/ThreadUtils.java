// Stand-in for TUI timcommon (com.tencent.qcloud.tuikit.timcommon.util.ThreadUtils): runs work on a
// background thread.
package com.tencent.qcloud.tuikit.timcommon.util;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ThreadUtils {
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "tui-worker");
        thread.setDaemon(true);
        return thread;
    });

    public static void execute(Runnable runnable) {
        EXECUTOR.execute(runnable);
    }
}
