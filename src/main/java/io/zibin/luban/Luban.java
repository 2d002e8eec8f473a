/*
 * Each request is a fresh instance configured by chained setters, then launch queues compress on
 * one worker thread shared by every instance, so requests run one after another. compress either
 * hands back the source file or writes a new one, using sampleSize for the decode scale and
 * orientation with rotate to turn the pixels upright. Outcomes reach the listener as calls posted
 * to the main looper, onStart always before onSuccess or onError.
 */
package io.zibin.luban;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Handler;
import android.os.Looper;

import androidx.exifinterface.media.ExifInterface;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Image compression before upload: Luban.with(ctx).load(file).ignoreBy(kb)
 * .setCompressListener(l).launch(). Images at or under ignoreBy KB are handed back unchanged;
 * larger ones are scaled down (sample size from their size, the long side kept near 1280 px),
 * turned upright by their EXIF orientation and saved as JPEG (PNG when they have transparency)
 * into the app's cache dir. Work runs on a worker thread; the listener is called on the main
 * thread.
 */
public class Luban {

    /**
     * Static and shared by every instance, so compressions from any caller never overlap; it lives
     * for the whole process.
     */
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();
    private static final int TARGET_LONG_SIDE = 1280;
    private static final int JPEG_QUALITY = 75;

    private final Context context;
    private File file;
    /**
     * Files at or under this many KB are returned untouched; 100 unless ignoreBy changes it.
     */
    private int ignoreByKb = 100;
    private OnCompressListener listener;

    private Luban(Context context) {
        // Holding the application context keeps a queued task from pinning an Activity.
        this.context = context.getApplicationContext();
    }

    public static Luban with(Context context) {
        return new Luban(context);
    }

    public Luban load(File file) {
        this.file = file;
        return this;
    }

    public Luban ignoreBy(int kb) {
        this.ignoreByKb = kb;
        return this;
    }

    public Luban setCompressListener(OnCompressListener listener) {
        this.listener = listener;
        return this;
    }

    public void launch() {
        Handler main = new Handler(Looper.getMainLooper());
        // onStart is posted before the task is queued, and later posts to the same main looper run
        // in order, so it always arrives first.
        if (listener != null) main.post(listener::onStart);
        // compress reads file and ignoreByKb on the worker thread when the task runs, so every
        // setter call belongs before launch.
        EXECUTOR.execute(() -> {
            try {
                File result = compress();
                if (listener != null) main.post(() -> listener.onSuccess(result));
            } catch (Throwable e) {
                if (listener != null) main.post(() -> listener.onError(e));
            }
        });
    }

    File compress() throws IOException {
        if (file == null || !file.exists()) throw new IOException("no image to compress: " + file);
        // The long multiply avoids int overflow; with the default 100 the limit is 102400 bytes,
        // and a file of exactly that size comes back itself, not copied.
        if (file.length() <= ignoreByKb * 1024L) return file;

        BitmapFactory.Options bounds = new BitmapFactory.Options();
        // With inJustDecodeBounds the decode allocates no pixels and only fills size and mime
        // type, which is why its return value is ignored.
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getAbsolutePath(), bounds);
        // A size of zero or less means BitmapFactory could not read the file as an image.
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
            throw new IOException("not a decodable image: " + file);
        }

        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sampleSize(bounds.outWidth, bounds.outHeight);
        Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        if (bitmap == null) throw new IOException("can't decode " + file);
        // The EXIF tag is read from the source file and applied after sampling, on the smaller
        // bitmap.
        bitmap = rotate(bitmap, orientation());

        // PNG is kept only when the decoded bitmap has alpha and the source was PNG; for instance
        // a WebP with alpha is written as JPEG.
        boolean png = bitmap.hasAlpha() && "image/png".equals(bounds.outMimeType);
        File dir = new File(context.getCacheDir(), "luban_disk_cache");
        if (!dir.exists() && !dir.mkdirs()) throw new IOException("can't create " + dir);
        // Milliseconds plus a random 0..999 make names unique enough for calls within the same
        // millisecond.
        File out = new File(dir, System.currentTimeMillis() + "_" + (int) (Math.random() * 1000) + (png ? ".png" : ".jpg"));
        try (OutputStream os = new FileOutputStream(out)) {
            // The quality value applies to JPEG; PNG is lossless and ignores it.
            bitmap.compress(png ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, JPEG_QUALITY, os);
        } finally {
            // The bitmap is freed whether or not writing succeeded.
            bitmap.recycle();
        }
        return out;
    }

    /**
     * The power of two that brings the long side down to about TARGET_LONG_SIDE, e.g. 4000x3000 → 2.
     */
    static int sampleSize(int width, int height) {
        // The result keeps the decoded long side at 1280 or more whenever the source reaches 1280:
        // 2600 gives 2 (1300 px), 5120 gives 4 (1280 px), 1279 gives 1.
        int longSide = Math.max(width, height);
        int sample = 1;
        while (longSide / (sample * 2) >= TARGET_LONG_SIDE) {
            sample *= 2;
        }
        return sample;
    }

    private int orientation() {
        try {
            // Any failure to read EXIF counts as normal orientation, leaving the image as decoded.
            return new ExifInterface(file.getAbsolutePath())
                    .getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
        } catch (Exception e) {
            return ExifInterface.ORIENTATION_NORMAL;
        }
    }

    private static Bitmap rotate(Bitmap bitmap, int orientation) {
        int degrees;
        // Only the three pure rotations are handled; mirrored orientations fall to the default and
        // are returned unchanged.
        switch (orientation) {
            case ExifInterface.ORIENTATION_ROTATE_90:
                degrees = 90;
                break;
            case ExifInterface.ORIENTATION_ROTATE_180:
                degrees = 180;
                break;
            case ExifInterface.ORIENTATION_ROTATE_270:
                degrees = 270;
                break;
            default:
                return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        // The final true filters the pixels while rotating.
        Bitmap rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        // createBitmap can hand back its input, so the source is recycled only when a new bitmap
        // was made.
        if (rotated != bitmap) bitmap.recycle();
        return rotated;
    }
}
