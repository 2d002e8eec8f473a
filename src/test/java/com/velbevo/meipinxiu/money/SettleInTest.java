/*
 * Fills the shop application form from the Me tab, one missing field at a time, so that each
 * submit shows the next check's toast. The checks run in order: region, licence, agreement. pick
 * writes a small PNG, opens the album picker, closes it and hands the form a result. The two
 * uploads are observed through the form's business and qualification fields. The final submit must
 * throw a LinkageError, with no new request and no stored application.
 */
package com.velbevo.meipinxiu.money;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import com.velbevo.meipinxiu.R;
import com.velbevo.meipinxiu.activity.RuZhuActivity;
import com.velbevo.meipinxiu.testing.Host;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import jfz.photovideo.picker.ui.PVSelectionActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/**
 * J34 a user applies to open a shop: the form's checks in screen order, the region picker, both
 * licence pictures picked and uploaded; the submit then stops at AESUtil.encrypt (no native key
 * library here, by design), before anything is sent.
 */
@RunWith(RobolectricTestRunner.class)
public class SettleInTest {
    private Host host;

    @After
    public void tearDown() {
        host.stop();
    }

    @Test
    public void formUpToTheEncryptedPhone() throws IOException {
        host = Money.onMeTab(1, 0, 0);
        host.tap("入驻商城");
        RuZhuActivity form = host.waitFor(RuZhuActivity.class);
        // Only the name is typed, so the first check to fail is the region.
        Money.type(host, R.id.et_name, "小美美妆店");
        host.tap("提交申请");
        assertEquals("请选择所在区域", ShadowToast.getTextOfLatestToast());
        host.tap("所在区域");
        // Confirming the picker without choosing accepts its defaults; the message shows province,
        // city and area if the area is empty.
        host.tap("确定");
        assertTrue(form.province + form.city + form.area, !form.area.isEmpty());
        host.tap("提交申请");
        assertEquals("请选择营业执照", ShadowToast.getTextOfLatestToast());

        // The media permissions are granted up front so the album choice can open the picker.
        shadowOf(host.app).grantPermissions("android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VIDEO");
        pick(form, R.id.iv_zhizhao, "licence.png");
        // Uploads finish asynchronously, and business is set only once the licence upload has
        // completed.
        host.waitUntil("the licence uploaded", () -> form.business != null);
        pick(form, R.id.iv_zizhi, "permit.png");
        host.waitUntil("the permit uploaded", () -> form.qualification != null);
        // The last path segment of the uploaded file's address is a key in the shop's files
        // object.
        assertTrue(host.shop.data.obj("files").has(form.business.substring(form.business.lastIndexOf('/') + 1)));

        Money.type(host, R.id.et_username, "王芳");
        Money.type(host, R.id.et_tel, "13912345678");
        Money.type(host, R.id.et_zhiwu, "店长");
        Money.type(host, R.id.et_houaccount, "xiaomei");
        Money.type(host, R.id.et_houpassword, "secret1");
        host.tap("提交申请");
        assertEquals("请阅读并同意商家入驻协议", ShadowToast.getTextOfLatestToast());
        host.tap(form.findViewById(R.id.iv_select));
        // The request count taken before the submit must be unchanged after the expected failure.
        int requests = host.shop.requests();
        try {
            host.tap("提交申请");
            fail("the phone number is encrypted before it is sent");
        } catch (LinkageError expected) {
            // AesTool's native library is absent by design: UnsatisfiedLinkError when AesTool first
            // loads, NoClassDefFoundError once another test of this JVM has loaded it
        }
        assertEquals(requests, host.shop.requests());
        assertEquals(0, host.shop.data.list("shopApplications").size());
    }

    /** Taps the picture, chooses the album, and plays the picker's part: it answers with a new picture. */
    private void pick(RuZhuActivity form, int id, String name) throws IOException {
        // Writes a 40×30 PNG into the cache directory for the form to receive.
        File picture = new File(host.app.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        host.tap(form.findViewById(id));
        host.tap("从相册选择");
        ShadowActivity.IntentForResult request;
        // Skips any other activities started for a result until the picker's request; if none is
        // found, request ends as null.
        do {
            request = shadowOf(form).getNextStartedActivityForResult();
        } while (request != null && !PVSelectionActivity.class.getName().equals(request.intent.getComponent().getClassName()));
        assertTrue(host.top() instanceof PVSelectionActivity);
        Intent result = new Intent()
                .putParcelableArrayListExtra("extra_result_selection", new ArrayList<>(List.of(Uri.fromFile(picture))))
                .putStringArrayListExtra("extra_result_selection_path", new ArrayList<>(List.of(picture.getPath())))
                .putStringArrayListExtra("extra_result_selection_mimetype", new ArrayList<>(List.of("image/png")));
        // The picker is finished first so the form is on top when the result arrives.
        host.top().finish();
        host.settle();
        // Delivers RESULT_OK with the uri, path and mimetype extras under the picker's result
        // keys.
        shadowOf(form).receiveResult(request.intent, Activity.RESULT_OK, result);
        host.settle();
    }
}
