package com.velbevo.meipinxiu.buy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import android.widget.EditText;
import android.widget.TextView;

import com.velbevo.meipinxiu.R;
import com.velbevo.meipinxiu.activity.AddAddressActivity;
import com.velbevo.meipinxiu.activity.AddressActivity;
import com.velbevo.meipinxiu.activity.SettingActivity;
import com.velbevo.meipinxiu.testing.Host;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** J28: addresses from the settings: delete one; a new one is filled in and stops at the key library. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2400dp")
public class AddressTest {
    private Host host;

    @After
    public void tearDown() {
        host.stop();
    }

    @Test
    public void deleteAnAddressThenANewOneStopsAtEncryptingThePhone() {
        host = BuySteps.startLoggedIn();
        host.tap("我的");
        host.tap(host.top().findViewById(R.id.iv_setting));
        host.waitFor(SettingActivity.class);
        host.tap("收货地址");
        AddressActivity list = host.waitFor(AddressActivity.class);
        host.tap("人民路8号");
        host.waitFor(AddAddressActivity.class);
        host.tap("删除");
        host.tap("删除"); // the pop-up's button
        host.waitFor(AddressActivity.class);
        assertNull(host.shop.data.find("addresses", "id", "51002"));
        host.waitUntil("the list without it", () -> !host.texts().contains("人民路8号"));

        host.tap("新增地址");
        AddAddressActivity form = host.waitFor(AddAddressActivity.class);
        ((EditText) form.findViewById(R.id.tv_name)).setText("小丽");
        ((EditText) form.findViewById(R.id.tv_tel)).setText("13900000002");
        ((EditText) form.findViewById(R.id.et_address)).setText("南京路1号");
        host.tap(form.findViewById(R.id.ll_area));
        host.tap("确定");
        String region = ((TextView) form.findViewById(R.id.tv_area)).getText().toString();
        assertEquals(form.province + form.city + form.area, region);
        assertThrows(LinkageError.class, () -> host.tap("保存"));
    }
}
