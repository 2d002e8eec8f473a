/*
 * Loads the user's team page by page. getList requests getMyTeam and, on success, writes three
 * totals into TextViews the caller supplied through the setters, then passes the member list to
 * the view's addNews. The setters must be called before any response arrives, because onSuccess
 * uses the fields directly.
 */
package com.velbevo.meipinxiu.presenter;

import android.widget.TextView;

import com.velbevo.meipinxiu.beans.ShopTeamBean;
import com.velbevo.meipinxiu.beans.TeamBean;
import com.velbevo.meipinxiu.network.Net;
import com.velbevo.meipinxiu.network.SubscriberRes;
import com.velbevo.meipinxiu.utils.DFUtils;
import com.velbevo.meipinxiu.view.ArrayView;

import java.util.HashMap;

public class TeamPresenter extends ListPresenter<ArrayView<TeamBean>> {

    /**
     * These views are set by the screen, not by this presenter. The all and yesterday figures are
     * formatted with DFUtils.getNumPrice, while num is set as returned.
     */
    private TextView tv_all, tv_yesterday, tv_num;

    public TextView getTv_all() {
        return tv_all;
    }

    public void setTv_all(TextView tv_all) {
        this.tv_all = tv_all;
    }

    public TextView getTv_yesterday() {
        return tv_yesterday;
    }

    public void setTv_yesterday(TextView tv_yesterday) {
        this.tv_yesterday = tv_yesterday;
    }

    public TextView getTv_num() {
        return tv_num;
    }

    public void setTv_num(TextView tv_num) {
        this.tv_num = tv_num;
    }

    public TeamPresenter() {
    }

    @Override
    public void getList(int pageNo, int pageSize) {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("pageNo", pageNo);
        hashMap.put("pageSize", pageSize);
        new SubscriberRes<ShopTeamBean>(Net.getService().getMyTeam(hashMap)) {
            @Override
            public void onSuccess(ShopTeamBean bean) {
                tv_all.setText(DFUtils.getNumPrice(bean.getAll()));
                tv_yesterday.setText(DFUtils.getNumPrice(bean.getYesterday()));
                tv_num.setText(bean.getNum());
                view.addNews(bean.getList());
            }

            @Override
            public void completeDialog() {
            }
        };
    }
}
