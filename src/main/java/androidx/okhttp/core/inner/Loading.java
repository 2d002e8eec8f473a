package androidx.okhttp.core.inner;

/**
 * A loading indicator that a request shows when it starts and dismisses when it ends.
 */
public interface Loading {
    void show();

    void dismiss();
}
