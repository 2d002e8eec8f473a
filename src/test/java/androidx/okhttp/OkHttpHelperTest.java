/*
 * Exercises the OkHttp-based request helpers against a local MockWebServer under Robolectric. Each
 * test enqueues canned replies and fires a request through Get, PostParams, OkDownLoad or
 * OkUpload. It then waits for the callback and checks both the recorded request and what the
 * callback saw. Callbacks arrive through the main looper, so await idles it while polling.
 * Interceptors are set on the process-wide OkHttpConfig and HttpConfig singletons and cleared in
 * tearDown, so they do not carry into later tests.
 */
package androidx.okhttp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import androidx.okhttp.core.inner.OkHttpConfig;
import androidx.okhttp.impl.Get;
import androidx.okhttp.impl.PostParams;
import androidx.okhttp.impl.download.DownLoadInfo;
import androidx.okhttp.impl.download.DownLoadListenerAdapter;
import androidx.okhttp.impl.download.OkDownLoad;
import androidx.okhttp.impl.upload.OkUpload;
import androidx.okhttp.impl.upload.UIProgressRequestListener;

import com.velbevo.core.http.HttpCallback;
import com.velbevo.core.http.HttpConfig;
import com.velbevo.core.model.ObjResp;
import com.velbevo.core.model.ReqParams;
import com.velbevo.core.model.Resp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/** The second http stack: how a request is built, what reaches the callback and on which thread. */
@RunWith(RobolectricTestRunner.class)
public class OkHttpHelperTest {

    /**
     * Target type for the result field of the JSON envelope in the detail reply.
     */
    public static class Room {
        public String name;
    }

    private MockWebServer server;

    @Before
    public void setUp() throws Exception {
        // A fresh server per test, so enqueued replies and recorded requests from one test never
        // reach another.
        server = new MockWebServer();
        server.start();
    }

    @After
    public void tearDown() throws Exception {
        // Both config objects are singletons; clearing the interceptors here keeps one test's
        // token header or reply filter out of the next.
        OkHttpConfig.getInstance().setRequestInterceptor(null).setResponseInterceptor(null);
        HttpConfig.getInstance().setIntercept(null);
        server.shutdown();
    }

    /**
     * Polls done for up to ten seconds and runs pending main-looper tasks each round, because the
     * helpers deliver callbacks through the main thread, which Robolectric only advances when
     * idled. Fails if done is still false at the end.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        assertTrue("callback not reached", done.getAsBoolean());
    }

    @Test
    public void getAndPostCarryParamsAndInterceptorHeaderAndParseTheEnvelopeOnTheMainThread() throws Exception {
        // Returning true lets the request go on; the added header must appear on both the GET and
        // the POST below.
        OkHttpConfig.getInstance().setRequestInterceptor(builder -> {
            builder.request().addHeader("token", "t-9");
            return true;
        });
        server.enqueue(new MockResponse().setBody("{\"code\":200,\"message\":\"ok\",\"result\":{\"name\":\"room 1\"}}"));
        AtomicReference<ObjResp<Room>> got = new AtomicReference<>();
        AtomicReference<Boolean> onMain = new AtomicReference<>();
        // Params built with ReqParams.get are appended to the URL as a query string.
        Get.impl(server.url("/api/liveApp/detail").toString())
                .request(ReqParams.get().add("id", 5).add("q", "a b").build())
                .enqueue(new HttpCallback<ObjResp<Room>>() {
                    @Override
                    public void onResponse(ObjResp<Room> body) {
                        onMain.set(Looper.myLooper() == Looper.getMainLooper());
                        got.set(body);
                    }

                    @Override
                    public void onError(int code, Exception e) {
                    }
                });
        await(() -> got.get() != null);
        RecordedRequest get = server.takeRequest();
        assertEquals("GET", get.getMethod());
        // The space in "a b" is form-encoded as a plus sign.
        assertEquals("/api/liveApp/detail?id=5&q=a+b", get.getPath());
        assertEquals("t-9", get.getHeader("token"));
        assertEquals("room 1", got.get().getResult().name);
        // check(false) must report true for this code 200 envelope.
        assertTrue(got.get().check(false));
        // Set inside onResponse, so this proves the callback ran on the main looper.
        assertTrue(onMain.get());

        server.enqueue(new MockResponse().setBody("{\"code\":200,\"message\":\"ok\"}"));
        AtomicReference<Resp> posted = new AtomicReference<>();
        PostParams.impl(server.url("/api/liveApp/follow").toString())
                .request(ReqParams.params().add("id", "s1").add("flag", 0).build())
                .enqueue(new HttpCallback<Resp>() {
                    @Override
                    public void onResponse(Resp body) {
                        posted.set(body);
                    }

                    @Override
                    public void onError(int code, Exception e) {
                    }
                });
        await(() -> posted.get() != null);
        RecordedRequest post = server.takeRequest();
        assertEquals("POST", post.getMethod());
        assertEquals("/api/liveApp/follow", post.getPath());
        // Params built with ReqParams.params go into a form-encoded body, in insertion order, not
        // into the query string.
        assertEquals("id=s1&flag=0", post.getBody().readUtf8());
        assertTrue(post.getHeader("Content-Type").startsWith("application/x-www-form-urlencoded"));
        assertEquals("t-9", post.getHeader("token"));
    }

    @Test
    public void failuresAndInterceptedRepliesGoToOnErrorOrNowhere() throws Exception {
        // An HTTP 500 reply must reach onError with the status code passed as code.
        server.enqueue(new MockResponse().setResponseCode(500).setBody("boom"));
        AtomicReference<Integer> errorCode = new AtomicReference<>();
        Get.impl(server.url("/a").toString()).request(ReqParams.get().build())
                .enqueue(new HttpCallback<Resp>() {
                    @Override
                    public void onError(int code, Exception e) {
                        errorCode.set(code);
                    }
                });
        await(() -> errorCode.get() != null);
        assertEquals(500, (int) errorCode.get());

        // the response interceptor turns a reply it rejects into onError
        OkHttpConfig.getInstance().setResponseInterceptor((result, builder) -> !result.contains("\"code\":403"));
        server.enqueue(new MockResponse().setBody("{\"code\":403,\"message\":\"no\"}"));
        AtomicReference<Integer> rejected = new AtomicReference<>();
        // Called without request(...), so no params are attached.
        Get.impl(server.url("/b").toString()).enqueue(new HttpCallback<Resp>() {
            @Override
            public void onError(int code, Exception e) {
                rejected.set(code);
            }
        });
        // The interceptor returns false for this body, so onError is reached even though the HTTP
        // status is 200.
        await(() -> rejected.get() != null);

        // HttpConfig's intercept (e.g. 409 = logged out) takes the reply before onResponse
        AtomicReference<Resp> intercepted = new AtomicReference<>();
        AtomicReference<Resp> delivered = new AtomicReference<>();
        HttpConfig.getInstance().setIntercept(body -> {
            intercepted.set(body);
            // Returning true for 409 claims the reply, so onResponse must not run.
            return body.code == 409;
        });
        server.enqueue(new MockResponse().setBody("{\"code\":409,\"message\":\"login\"}"));
        Get.impl(server.url("/c").toString()).enqueue(new HttpCallback<ObjResp<Room>>() {
            @Override
            public void onResponse(ObjResp<Room> body) {
                delivered.set(body);
            }

            @Override
            public void onError(int code, Exception e) {
            }
        });
        await(() -> intercepted.get() != null);
        // One more idle flushes any delivery posted after the intercept ran, so the null check
        // below cannot pass just because a delivery was still queued.
        ShadowLooper.idleMainLooper();
        assertEquals(409, intercepted.get().code);
        assertNull(delivered.get());
    }

    @Test
    public void downloadWritesTheFileAndUploadSendsNamedPartsWithProgress() throws Exception {
        byte[] apk = new byte[20000];
        // Each byte is its index cast to byte, so the pattern repeats every 256 bytes and a
        // dropped or reordered chunk fails the byte-for-byte comparison.
        for (int i = 0; i < apk.length; i++) apk[i] = (byte) i;
        server.enqueue(new MockResponse().setBody(new okio.Buffer().write(apk)));
        File dir = Files.createTempDirectory("dl").toFile();
        AtomicReference<File> done = new AtomicReference<>();
        AtomicReference<Float> lastPercent = new AtomicReference<>();
        OkDownLoad.impl().download(new DownLoadInfo(server.url("/app.apk").toString(), dir.getAbsolutePath(), "app.apk"),
                new DownLoadListenerAdapter() {
                    @Override
                    public void update(long current, float progress, long total, boolean isDone) {
                        lastPercent.set(progress);
                    }

                    @Override
                    public void complete(File file) {
                        done.set(file);
                    }
                });
        await(() -> done.get() != null);
        assertEquals(new File(dir, "app.apk"), done.get());
        assertTrue(java.util.Arrays.equals(apk, Files.readAllBytes(done.get().toPath())));
        // The final progress report must be 100 percent, within a 0.001 tolerance.
        assertEquals(100f, lastPercent.get(), 0.001f);
        // Takes the recorded download request off the server, so the next takeRequest returns the
        // upload.
        server.takeRequest();

        File image = new File(dir, "a.png");
        Files.write(image.toPath(), "png-bytes".getBytes(StandardCharsets.UTF_8));
        server.enqueue(new MockResponse().setBody("{\"code\":200,\"result\":\"http://img/a.png\"}"));
        AtomicReference<String> url = new AtomicReference<>();
        AtomicReference<Boolean> progressDone = new AtomicReference<>(false);
        // The names array and the files array pair up by index: part "file" carries a.png.
        OkUpload.impl().files(new String[]{"file"}, new File[]{image})
                .progressListener(new UIProgressRequestListener() {
                    @Override
                    public void onUIRequestProgress(long bytesWrite, long contentLength, boolean isDone) {
                        if (isDone) progressDone.set(true);
                    }
                })
                .url(server.url("/Assist/uploadFile").toString())
                .enqueue(new HttpCallback<ObjResp<String>>() {
                    @Override
                    public void onResponse(ObjResp<String> body) {
                        url.set(body.getResult());
                    }

                    @Override
                    public void onError(int code, Exception e) {
                    }
                });
        await(() -> url.get() != null);
        RecordedRequest up = server.takeRequest();
        String body = up.getBody().readUtf8();
        assertTrue(up.getHeader("Content-Type").startsWith("multipart/form-data"));
        // The part name comes from the names array and the filename from the file itself.
        assertTrue(body.contains("name=\"file\"; filename=\"a.png\""));
        assertTrue(body.contains("png-bytes"));
        assertEquals("http://img/a.png", url.get());
        // Starts as false, so true here means a progress report with isDone reached the listener.
        assertNotNull(progressDone.get());
        assertTrue(progressDone.get());
    }
}
