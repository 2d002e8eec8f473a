/*
 * Covers the Me tab and profile editing for a logged-in user. It checks order badges counted from
 * the server's orders, a nickname saved to the server, a camera avatar that is cropped square and
 * uploaded, and the prompt shown before the camera or album when permissions are missing. The case
 * plays the camera itself: it reads the capture intent the screen started, writes a bitmap to the
 * given output Uri and delivers RESULT_OK.
 */
package com.velbevo.meipinxiu.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.provider.MediaStore;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.velbevo.meipinxiu.R;
import com.velbevo.meipinxiu.activity.ChangeNameActivity;
import com.velbevo.meipinxiu.activity.SelfInfoActivity;
import com.velbevo.meipinxiu.testing.Host;

import java.io.OutputStream;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J27 profile: the Me tab's name and order badges, a new nickname, an avatar from the camera. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {
    private final Host host = Host.start();

    @After
    public void tearDown() {
        host.stop();
    }

    @Test
    public void meTabAndNickname() {
        Account.started(host, true);
        // the order badges count the user's orders by status on the server (to pay, to ship)
        int[] count = new int[2];
        for (JsonElement e : host.shop.data.list("orders")) {
            JsonObject o = e.getAsJsonObject();
            int status = o.get("status").getAsInt();
            // Only orders of user 1, the user logged in by Account.started, with status below 2
            // are counted.
            if ("1".equals(o.get("userId").getAsString()) && status < 2) {
                count[status]++;
            }
        }
        Account.meTab(host);
        assertTrue(host.texts().contains("小美"));
        // The badge text must equal the count as text, for example "0" when there are none.
        assertEquals(String.valueOf(count[0]), ((TextView) host.top().findViewById(R.id.tv_num1)).getText().toString());
        assertEquals(String.valueOf(count[1]), ((TextView) host.top().findViewById(R.id.tv_num2)).getText().toString());

        host.tap(host.top().findViewById(R.id.iv_head));
        host.waitFor(SelfInfoActivity.class);
        host.tap("昵称");
        host.waitFor(ChangeNameActivity.class);
        // harmless mistake: an empty nickname is not sent
        Account.tapId(host, R.id.iv_clean);
        host.tap("保存");
        Account.assertToast("请输入昵称");
        Account.type(host, R.id.et_name, "美美");
        host.tap("保存");
        host.waitFor(SelfInfoActivity.class);
        assertTrue(host.texts().contains("美美"));
        // The server's user record changes as well as the screen.
        assertEquals("美美", host.shop.data.find("users", "id", "1").get("nickname").getAsString());
    }

    @Test
    public void avatarFromTheCameraIsCroppedAndUploaded() throws Exception {
        Account.started(host, true);
        Account.meTab(host);
        host.tap(host.top().findViewById(R.id.iv_head));
        SelfInfoActivity info = host.waitFor(SelfInfoActivity.class);
        // With the camera permission granted, choosing a photo goes straight to the camera instead
        // of the prompt checked in the last case.
        shadowOf(host.app).grantPermissions(Manifest.permission.CAMERA);
        host.tap(info.findViewById(R.id.iv_head));
        host.tap("拍照");

        // the camera app (absent here) writes a 40x20 photo where the app asked, and answers OK
        Intent capture = shadowOf(info).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        Bitmap photo = Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888);
        // The photo is written through the content resolver to the intent's EXTRA_OUTPUT Uri,
        // where the app asked for it.
        try (OutputStream out = host.app.getContentResolver().openOutputStream(capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT))) {
            photo.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(info).receiveResult(capture, Activity.RESULT_OK, null);
        // The avatar field stays empty until the upload finishes, so the case polls for it.
        host.waitUntil("the new avatar on the server", () -> !host.shop.data.find("users", "id", "1").get("avatar").getAsString().isEmpty());

        // the square crop went up and is the user's avatar now
        String avatar = host.shop.data.find("users", "id", "1").get("avatar").getAsString();
        // The file name after the last slash of the avatar URL is the key to its Base64 content in
        // the server's "files".
        byte[] uploaded = java.util.Base64.getDecoder().decode(host.shop.data.obj("files").get(avatar.substring(avatar.lastIndexOf('/') + 1)).getAsString());
        Bitmap square = BitmapFactory.decodeByteArray(uploaded, 0, uploaded.length);
        // Cropping the 40x20 photo to a square gives 20x20, the shorter side.
        assertEquals(20, square.getWidth());
        assertEquals(20, square.getHeight());
        assertTrue(host.top() instanceof SelfInfoActivity);
    }

    @Test
    public void avatarWithoutThePermissionsAsksFirst() {
        Account.started(host, true);
        Account.meTab(host);
        host.tap(host.top().findViewById(R.id.iv_head));
        SelfInfoActivity info = host.waitFor(SelfInfoActivity.class);
        // With no permissions granted, the camera and album choices show the same prompt;
        // declining closes it, so the loop reopens the picker each time.
        for (String way : new String[]{"拍照", "从相册选择"}) {
            host.tap(info.findViewById(R.id.iv_head));
            host.tap(way);
            assertTrue(host.texts().toString(), host.texts().containsAll(java.util.Arrays.asList("温馨提示", "下次再说", "同意")));
            host.tap("下次再说");
            assertFalse(host.texts().contains("温馨提示"));
        }
    }
}
