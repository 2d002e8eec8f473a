package androidx.okhttp.core.task;

import android.os.AsyncTask;

import androidx.okhttp.core.OkHttpFactory;
import androidx.okhttp.core.inner.Loading;
import androidx.okhttp.core.utils.OkHttpUtil;

import okhttp3.Request;
import okhttp3.Response;

/**
 * Runs one request synchronously on a worker thread; get() waits for the response (null on a
 * transport failure). The loading indicator, if any, closes when it ends.
 */
public class OkHttpAsyncTask extends AsyncTask<Request, Void, Response> {

    private final Loading loading;

    public OkHttpAsyncTask(Loading loading) {
        this.loading = loading;
    }

    @Override
    protected Response doInBackground(Request... requests) {
        try {
            return OkHttpFactory.getInstance().client().newCall(requests[0]).execute();
        } catch (Exception e) {
            OkHttpUtil.Log.log("OkHttpAsyncTask", "request failed: " + e.getMessage());
            return null;
        } finally {
            if (loading != null) {
                OkHttpFactory.getInstance().obtainHandler().post(loading::dismiss);
            }
        }
    }
}
