package androidx.okhttp.impl.upload;

/**
 * Upload progress, on the main thread.
 */
public abstract class UIProgressRequestListener {
    public abstract void onUIRequestProgress(long bytesWrite, long contentLength, boolean done);
}
