/*
 * Loads pages of reviews for one goods id and review type, writes two counts into caller-supplied
 * TextViews, and appends the reviews to the list. Separately, orderLottery checks an order's
 * lottery count and hands it to a callback. setId, setTvPingNum and setTvZhuiNum have to be called
 * before getList.
 */
package com.velbevo.meipinxiu.presenter;

import android.widget.TextView;

import com.velbevo.core.common.Function;
import com.velbevo.meipinxiu.beans.CommentBean;
import com.velbevo.meipinxiu.beans.PingJiaBean;
import com.velbevo.meipinxiu.beans.lottery.LotteryCountBean;
import com.velbevo.meipinxiu.network.HttpUtils;
import com.velbevo.meipinxiu.network.Net;
import com.velbevo.meipinxiu.network.ReqParams;
import com.velbevo.meipinxiu.network.SubscriberRes;
import com.velbevo.meipinxiu.view.ArrayView;

import java.util.HashMap;

public class CommentPresenter extends ListPresenter<ArrayView<CommentBean>> {
    private String id;
    /**
     * Review filter sent as type; it defaults to 0 until setType changes it.
     */
    private int type = 0;
    private TextView tvPingNum;
    private TextView tvZhuiNum;

    public void setId(String id) {
        this.id = id;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setTvPingNum(TextView tvPingNum) {
        this.tvPingNum = tvPingNum;
    }

    public void setTvZhuiNum(TextView tvZhuiNum) {
        this.tvZhuiNum = tvZhuiNum;
    }

    @Override
    public void getList(int page, int pageCount) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("goodsId", id);
        map.put("pageNo", page);
        map.put("pageSize", pageCount);
        map.put("type", type);
        new SubscriberRes<PingJiaBean>(Net.getService().goodsReviewList(HttpUtils.getMap(map))) {
            @Override
            public void completeDialog() {

            }

            @Override
            public void onSuccess(PingJiaBean bean) {
                // There is no null check here, so both TextViews must be set before a page
                // arrives. For example, imgNum 12 and appendNum 3 display "(12)" and "(3)".
                tvPingNum.setText("(" + bean.imgNum + ")");
                tvZhuiNum.setText("(" + bean.appendNum + ")");
                view.addNews(bean.list);
            }
        };
    }

    /**
     * 订单校验抽奖次数
     */
    public void orderLottery(String orderNumber, Function.Fun1<LotteryCountBean> call) {
        new SubscriberRes<LotteryCountBean>(Net.getService().orderLottery(ReqParams.get().val("orderNumber", orderNumber).create())) {
            @Override
            public void completeDialog() {

            }

            @Override
            public void onSuccess(LotteryCountBean bean) {
                // A reply that arrives after the view has detached is dropped, so call does not
                // run for a detached view. A null bean is also skipped, and call itself must be
                // non-null.
                if (!isViewAttached()) {
                    return;
                }
                if (null != bean) {
                    call.apply(bean);
                }
            }
        };
    }
}
