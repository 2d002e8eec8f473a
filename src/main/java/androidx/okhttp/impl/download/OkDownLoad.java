package androidx.okhttp.impl.download;

import androidx.okhttp.core.OkHttpFactory;
import androidx.okhttp.core.utils.OkHttpUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads a url into a file with the helper's client. The file is written as "name.tmp" and
 * renamed when complete, so a failed download leaves no partial file under the final name.
 */
public class OkDownLoad {

    private OkDownLoad() {
    }

    public static OkDownLoad impl() {
        return new OkDownLoad();
    }

    public Call download(DownLoadInfo info, DownLoadListenerAdapter listener) {
        Request request = new Request.Builder().url(info.url).get().build();
        Call call = OkHttpFactory.getInstance().client().newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                listener.error(e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    listener.complete(save(info, response, listener));
                } catch (Exception e) {
                    OkHttpUtil.Log.log("OkDownLoad", "download failed: " + e.getMessage());
                    listener.error(e);
                } finally {
                    response.close();
                }
            }
        });
        return call;
    }

    private File save(DownLoadInfo info, Response response, DownLoadListenerAdapter listener) throws IOException {
        if (!response.isSuccessful()) {
            throw new IOException("HTTP " + response.code() + " for " + info.url);
        }
        ResponseBody body = response.body();
        if (body == null) throw new IOException("empty body for " + info.url);
        File dir = new File(info.dir);
        if (!dir.exists() && !dir.mkdirs()) throw new IOException("can't create " + dir);
        File target = new File(dir, info.fileName);
        File tmp = new File(dir, info.fileName + ".tmp");
        long total = body.contentLength();
        long current = 0;
        byte[] buffer = new byte[8192];
        try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(tmp)) {
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
                current += n;
                float percent = total > 0 ? current * 100f / total : 0f;
                listener.update(current, percent, total, false);
            }
        }
        if (target.exists() && !target.delete()) throw new IOException("can't replace " + target);
        if (!tmp.renameTo(target)) throw new IOException("can't rename " + tmp);
        listener.update(current, 100f, total, true);
        return target;
    }
}
