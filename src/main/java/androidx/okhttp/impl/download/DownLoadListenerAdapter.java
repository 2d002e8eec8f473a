package androidx.okhttp.impl.download;

import java.io.File;

/**
 * Download callbacks, all on the download's worker thread: update as bytes arrive (progress in
 * percent, 0 to 100; total is -1 when the server gives no length), then complete or error once.
 */
public abstract class DownLoadListenerAdapter {

    public void update(long current, float progress, long total, boolean done) {
    }

    public void complete(File file) {
    }

    public void error(Exception e) {
    }
}
