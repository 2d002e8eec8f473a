/*
 * Compresses a generated photo end to end. await starts one compression through the builder chain
 * and polls until the listener reports a file or an error. The test calls it twice on the same
 * input with different size thresholds. A threshold above the file's size in kilobytes gets the
 * very same File object back, while a 200 KB threshold yields a new file whose decoded bounds are
 * half the source's sides. The static sample-size rule is also checked directly.
 */
package io.zibin.luban;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Random;
import java.util.concurrent.atomic.AtomicReference;

/** Upload pictures are shrunk before they go out; small ones and failures keep the original. */
@RunWith(RobolectricTestRunner.class)
public class LubanTest {

    /**
     * Returns the compressed file, or rethrows the listener's error wrapped in an AssertionError.
     * The one reference holds either a File or a Throwable, so it serves both outcomes. If nothing
     * arrives within ten seconds, it returns null.
     */
    private static File await(Context context, File in, int ignoreKb) throws Exception {
        AtomicReference<Object> out = new AtomicReference<>();
        Luban.with(context).load(in).ignoreBy(ignoreKb).setCompressListener(new OnCompressListener() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(File file) {
                out.set(file);
            }

            @Override
            public void onError(Throwable e) {
                out.set(e);
            }
        }).launch();
        // Polls for up to ten seconds. Idling the main looper runs callbacks posted there, and the
        // short sleep gives work on other threads time to finish.
        long end = System.currentTimeMillis() + 10000;
        while (out.get() == null && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        if (out.get() instanceof Throwable) throw new AssertionError((Throwable) out.get());
        return (File) out.get();
    }

    @Test
    public void largePhotosAreScaledAndSmallOnesPassUnchanged() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Bitmap bitmap = Bitmap.createBitmap(3000, 2000, Bitmap.Config.ARGB_8888);
        // Only every fourth pixel in each direction gets a random colour. That is enough noise for
        // a quality-100 JPEG of 3000 by 2000 to pass the 200 KB check below, and the fixed seed
        // keeps the image the same on every run.
        Random random = new Random(1);
        for (int y = 0; y < 2000; y += 4) {
            for (int x = 0; x < 3000; x += 4) {
                bitmap.setPixel(x, y, Color.rgb(random.nextInt(256), random.nextInt(256), random.nextInt(256)));
            }
        }
        File big = new File(context.getCacheDir(), "big.jpg");
        try (FileOutputStream os = new FileOutputStream(big)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, os);
        }
        assertTrue(big.length() > 200 * 1024);

        // Whole kilobytes of the file plus one, so the threshold always lies above the file's size
        // and the original is expected back unchanged.
        File small = await(context, big, (int) (big.length() / 1024) + 1);
        assertSame(big, small);

        File out = await(context, big, 200);
        assertNotEquals(big, out);
        BitmapFactory.Options o = new BitmapFactory.Options();
        o.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(out.getAbsolutePath(), o);
        // Both sides come out at half the source's: 3000 by 2000 becomes 1500 by 1000.
        assertEquals(1500, o.outWidth);
        assertEquals(1000, o.outHeight);
        // A 1280 by 720 frame keeps sample size 1, while 6000 by 4000 is sampled down by 4.
        assertEquals(1, Luban.sampleSize(1280, 720));
        assertEquals(4, Luban.sampleSize(6000, 4000));
    }
}
