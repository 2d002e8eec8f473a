package com.velbevo.meipinxiu.after;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.luck.picture.lib.basic.PictureSelectorSupporterActivity;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.velbevo.meipinxiu.R;
import com.velbevo.meipinxiu.helper.PermissionDeadAlert;
import com.velbevo.meipinxiu.testing.Host;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

/** Steps the after-sale and review tests share: rows of lists, typing, picking a photo, going back. */
final class Screen {
    private Screen() {
    }

    /** Taps the button showing this text in the row (the nearest enclosing group) that shows rowText. */
    static void tapIn(Host host, String rowText, String button) {
        for (View v = host.find(rowText); v.getParent() instanceof ViewGroup; ) {
            v = (View) v.getParent();
            View b = find(v, button);
            if (b != null) {
                host.tap(b);
                return;
            }
        }
        throw new AssertionError("no \"" + button + "\" near \"" + rowText + "\": " + host.texts());
    }

    private static View find(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static void type(Host host, int id, String text) {
        ((TextView) host.top().findViewById(id)).setText(text);
    }

    /** The title bar's back arrow, or the system back where the screen has none. */
    static void back(Host host) {
        View arrow = host.top().findViewById(R.id.iv_back);
        if (arrow != null) {
            host.tap(arrow);
        } else {
            host.top().onBackPressed();
            host.settle();
        }
    }

    /**
     * The user allows the album, taps the add tile of the picture grid (the tile is the last cell)
     * and picks one photo in the picker; the host hands the picker's result back, and the screen
     * uploads the photo once.
     */
    static void pickPhoto(Host host, int gridId) throws IOException {
        shadowOf(host.app).grantPermissions(PermissionDeadAlert.MediaPermission);
        Activity screen = host.top();
        ViewGroup grid = screen.findViewById(gridId);
        host.tap(grid.getChildAt(grid.getChildCount() - 1).findViewById(R.id.iv_img));
        File photo = File.createTempFile("photo", ".png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n', 0, 0, 0, 0});
        }
        LocalMedia media = LocalMedia.create();
        media.setPath(photo.getPath());
        media.setRealPath(photo.getPath());
        media.setMimeType("image/png");
        ArrayList<LocalMedia> picked = new ArrayList<>();
        picked.add(media);
        Intent result = new Intent().putParcelableArrayListExtra(PictureConfig.EXTRA_RESULT_SELECTION, picked);
        Activity picker = host.top();
        if (!(picker instanceof PictureSelectorSupporterActivity)) {
            throw new AssertionError("the picker did not open: " + picker);
        }
        int uploaded = host.shop.data.obj("files").size();
        picker.setResult(Activity.RESULT_OK, result);
        picker.finish();
        host.settle();
        assertEquals("one photo picked, one uploaded", uploaded + 1, host.shop.data.obj("files").size());
    }
}
