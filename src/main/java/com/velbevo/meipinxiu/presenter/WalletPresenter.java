/*
 * Pages through wallet records and switches endpoint by the type field. Type 1, the default, calls
 * myMoney and receives a list directly. Any other value calls frozenMoney, whose WalletBeans
 * wrapper holds the list in records.
 */
package com.velbevo.meipinxiu.presenter;

import com.velbevo.meipinxiu.beans.WalletBean;
import com.velbevo.meipinxiu.beans.WalletBeans;
import com.velbevo.meipinxiu.network.Net;
import com.velbevo.meipinxiu.network.SubscriberRes;
import com.velbevo.meipinxiu.view.ArrayView;

import java.util.ArrayList;
import java.util.HashMap;

public class WalletPresenter extends ListPresenter<ArrayView<WalletBean>> {


    public WalletPresenter() {
    }

    /**
     * This field is read on every getList call, so setType must be called before the first page is
     * requested, or the default of 1 is used.
     */
    private int type = 1;

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public void getList(int pageNo, int pageSize) {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("pageNo", pageNo);
        hashMap.put("pageSize", pageSize);
        if (type == 1) {
            new SubscriberRes<ArrayList<WalletBean>>(Net.getService().myMoney(hashMap)) {
                @Override
                public void onSuccess(ArrayList<WalletBean> walletBeans) {
                    view.addNews(walletBeans);
                }

                @Override
                public void completeDialog() {
                }
            };
        } else {
            new SubscriberRes<WalletBeans>(Net.getService().frozenMoney(hashMap)) {
                @Override
                public void onSuccess(WalletBeans walletBeans) {
                    // Only records is forwarded to the view, and the rest of the wrapper is not
                    // used.
                    view.addNews(walletBeans.records);
                }

                @Override
                public void completeDialog() {
                }
            };
        }
    }

}
