package androidx.okhttp.core.task;

import android.os.AsyncTask;

import okhttp3.Response;

/**
 * Reads a response body as text on a worker thread; null when it can't be read.
 */
public class OkResponseStringTask extends AsyncTask<Response, Void, String> {

    @Override
    protected String doInBackground(Response... responses) {
        try {
            return responses[0].body().string();
        } catch (Exception e) {
            return null;
        }
    }
}
