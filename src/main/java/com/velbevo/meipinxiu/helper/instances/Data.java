package com.velbevo.meipinxiu.helper.instances;

import androidx.lifecycle.MutableLiveData;

import com.velbevo.meipinxiu.beans.ShopCarBean;

import java.util.List;

/**
 * Process-wide data held between screens: the last cart list (shown at once while the cart
 * reloads) and the rich text a rich-text page is about to show.
 */
public class Data {
    private static final Data INSTANCE = new Data();

    private final MutableLiveData<List<ShopCarBean>> shopCarLiveData = new MutableLiveData<>();
    private String webRich;

    private Data() {
    }

    public static Data get() {
        return INSTANCE;
    }

    public MutableLiveData<List<ShopCarBean>> getShopCarLiveData() {
        return shopCarLiveData;
    }

    public String getWebRich() {
        return webRich;
    }

    public void setWebRich(String webRich) {
        this.webRich = webRich;
    }
}
