/*
 * All work happens in onCreate without any UI: it tries cropSquare, falls back to copy, sets the
 * result and finishes. cropSquare decodes the input, then gets the EXIF orientation from
 * readRotation, which opens the uri a second time because the first stream has been consumed.
 * Every I/O failure comes back as false or 0 rather than an exception.
 */
package com.ucrop.kit;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Bundle;

import androidx.exifinterface.media.ExifInterface;

import java.io.InputStream;
import java.io.OutputStream;

/**
 * Square crop for avatars. Started with the picture's uri in the extra "in_uri" and the uri to
 * write to in "out_uri"; it writes the centred square of the picture there (as JPEG), or the
 * picture unchanged when it cannot be decoded, and returns RESULT_OK with the output uri in
 * "OutputUri" (RESULT_CANCELED when nothing could be written).
 */
public class WechatIOSUCropActivity extends Activity {
    public static final String EXTRA_IN_URI = "in_uri";
    public static final String EXTRA_OUT_URI = "out_uri";
    public static final String EXTRA_OUTPUT_URI = "OutputUri";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Uri in = getIntent().getParcelableExtra(EXTRA_IN_URI);
        Uri out = getIntent().getParcelableExtra(EXTRA_OUT_URI);
        // Because of short-circuit evaluation, copy runs only when cropSquare returns false.
        if (in != null && out != null && (cropSquare(in, out) || copy(in, out))) {
            setResult(RESULT_OK, new Intent().putExtra(EXTRA_OUTPUT_URI, out));
        } else {
            setResult(RESULT_CANCELED);
        }
        finish();
    }

    private boolean cropSquare(Uri in, Uri out) {
        Bitmap source;
        try (InputStream is = getContentResolver().openInputStream(in)) {
            source = is == null ? null : BitmapFactory.decodeStream(is);
        } catch (Exception e) {
            return false;
        }
        if (source == null || source.getWidth() <= 0 || source.getHeight() <= 0) {
            return false;
        }
        // A 400×300 picture gives side 300, an x start of 50 and a y start of 0.
        int side = Math.min(source.getWidth(), source.getHeight());
        Matrix matrix = new Matrix();
        // createBitmap applies the rotation to the cropped square, with filtering on.
        matrix.postRotate(readRotation(in));
        Bitmap square = Bitmap.createBitmap(source, (source.getWidth() - side) / 2, (source.getHeight() - side) / 2, side, side, matrix, true);
        try (OutputStream os = getContentResolver().openOutputStream(out)) {
            // JPEG quality is 90, and a null output stream counts as failure.
            return os != null && square.compress(Bitmap.CompressFormat.JPEG, 90, os);
        } catch (Exception e) {
            return false;
        }
    }

    private int readRotation(Uri in) {
        try (InputStream is = getContentResolver().openInputStream(in)) {
            if (is == null) {
                return 0;
            }
            // Flipped and transposed orientations fall through to 0.
            switch (new ExifInterface(is).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        } catch (Exception e) {
            return 0;
        }
    }

    private boolean copy(Uri in, Uri out) {
        try (InputStream is = getContentResolver().openInputStream(in);
             OutputStream os = getContentResolver().openOutputStream(out)) {
            if (is == null || os == null) {
                return false;
            }
            byte[] buf = new byte[8192];
            // The data is copied 8 KiB at a time until read reports the end.
            for (int n; (n = is.read(buf)) > 0; ) {
                os.write(buf, 0, n);
            }
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
