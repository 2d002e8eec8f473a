// Stand-in for uCrop's crop screen (com.yalantis.ucrop): it has no crop frame; it copies the input
// picture unchanged to the output uri and returns RESULT_OK with that uri (RESULT_CANCELED if the
// copy fails).
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import java.io.InputStream;
import java.io.OutputStream;

public class UCropActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Uri in = getIntent().getParcelableExtra(UCrop.EXTRA_INPUT_URI);
        Uri out = getIntent().getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
        if (in != null && out != null && copy(in, out)) {
            setResult(RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, out));
        } else {
            setResult(RESULT_CANCELED);
        }
        finish();
    }

    private boolean copy(Uri from, Uri to) {
        try (InputStream is = getContentResolver().openInputStream(from);
             OutputStream os = getContentResolver().openOutputStream(to)) {
            if (is == null || os == null) {
                return false;
            }
            byte[] buf = new byte[8192];
            for (int n; (n = is.read(buf)) > 0; ) {
                os.write(buf, 0, n);
            }
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
