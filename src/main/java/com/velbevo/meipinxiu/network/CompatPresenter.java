/*
 * Requests a verification code, sending the phone number and the type each passed through
 * AESUtil.encrypt.
 */
package com.velbevo.meipinxiu.network;

import com.velbevo.core.common.BasePresenter;
import com.velbevo.core.common.Function;
import com.velbevo.meipinxiu.utils.aes.AESUtil;

import java.util.HashMap;

public class CompatPresenter<V> extends BasePresenter<V> {

    public void getVerification(String tel, int type, Function.Fun success, Function.Fun error) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("tel", AESUtil.encrypt(tel));
        map.put("type", AESUtil.encrypt(String.valueOf(type)));
        // success runs only for a reply with code 200. error runs through completeDialog, which
        // SubscriberRes calls for transport failures and for every error code except 409. Either
        // callback may be null.
        new SubscriberRes<String>(Net.getService().getVerification(map)) {
            @Override
            public void onSuccess(String bean) {
                if (null != success) {
                    success.apply();
                }
            }

            @Override
            public void completeDialog() {
                if (null != error) {
                    error.apply();
                }
            }
        };
    }

}
