package androidx.okhttp.impl.upload;

import androidx.okhttp.core.OkHttpFactory;
import androidx.okhttp.core.inner.OkRequest;
import androidx.okhttp.core.inner.Params;
import androidx.okhttp.core.utils.OkHttpUtil;
import androidx.okhttp.impl.Get;

import java.io.File;
import java.io.IOException;
import java.net.URLConnection;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;
import okio.Sink;

/**
 * Uploads files as one multipart POST: OkUpload.impl().files(names, files)
 * .progressListener(..).url(url).enqueue(callback). Params of request(..) go along as form parts.
 */
public class OkUpload extends Get {

    private String[] names = new String[0];
    private File[] files = new File[0];
    private UIProgressRequestListener progressListener;

    public static OkUpload impl() {
        return new OkUpload();
    }

    /**
     * Part names and files, pairwise: names[i] is the form name of files[i].
     */
    public OkUpload files(String[] names, File[] files) {
        this.names = names;
        this.files = files;
        return this;
    }

    public OkUpload progressListener(UIProgressRequestListener listener) {
        this.progressListener = listener;
        return this;
    }

    @Override
    public OkUpload url(String url) {
        super.url(url);
        return this;
    }

    @Override
    public Request getRequest(OkRequest request) {
        return getBuilder(request)
                .post(getRequestBody(request))
                .url(url)
                .tag(tag == null ? url : tag)
                .build();
    }

    @Override
    public RequestBody getRequestBody(OkRequest request) {
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        if (request != null) {
            for (Params p : OkHttpUtil.validateParam(OkHttpUtil.map2Params(request.params))) {
                builder.addFormDataPart(p.key, p.value);
            }
        }
        for (int i = 0; i < files.length; i++) {
            File file = files[i];
            String type = URLConnection.guessContentTypeFromName(file.getName());
            RequestBody fileBody = RequestBody.create(MediaType.parse(type == null ? "application/octet-stream" : type), file);
            builder.addFormDataPart(names[Math.min(i, names.length - 1)], file.getName(), fileBody);
        }
        RequestBody body = builder.build();
        return progressListener == null ? body : new ProgressBody(body, progressListener);
    }

    /**
     * Reports the bytes written to the listener, on the main thread.
     */
    private static class ProgressBody extends RequestBody {
        private final RequestBody body;
        private final UIProgressRequestListener listener;

        ProgressBody(RequestBody body, UIProgressRequestListener listener) {
            this.body = body;
            this.listener = listener;
        }

        @Override
        public MediaType contentType() {
            return body.contentType();
        }

        @Override
        public long contentLength() throws IOException {
            return body.contentLength();
        }

        @Override
        public void writeTo(BufferedSink sink) throws IOException {
            final long total = contentLength();
            Sink counting = new ForwardingSink(sink) {
                long written;

                @Override
                public void write(Buffer source, long byteCount) throws IOException {
                    super.write(source, byteCount);
                    written += byteCount;
                    final long w = written;
                    OkHttpFactory.getInstance().obtainHandler().post(() ->
                            listener.onUIRequestProgress(w, total, w == total));
                }
            };
            BufferedSink buffered = Okio.buffer(counting);
            body.writeTo(buffered);
            buffered.flush();
        }
    }
}
