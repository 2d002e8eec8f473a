/*
 * Loads a shop's coming lives for the room id from the extra, showing the shop and its lives in a
 * header and all their goods in a two-column grid below. The header is inflated once and added to
 * the goods adapter, so one list scrolls both. Each load, at start and on pull to refresh,
 * replaces the kept data; reserving and following change that data in place once the presenter
 * reports success, then redraw from it.
 */
package com.velbevo.meipinxiu.sdk.live.reservelive;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.velbevo.core.common.CoreBaseView;
import com.velbevo.core.utils.ToastUtil;
import com.velbevo.meipinxiu.R;
import com.velbevo.meipinxiu.base.v2.V2BaseActivity;
import com.velbevo.meipinxiu.databinding.V2ActivityReserveLiveBinding;
import com.velbevo.meipinxiu.databinding.V2HeadReserveBinding;
import com.velbevo.meipinxiu.presenter.impl.ReservePresenter;
import com.velbevo.meipinxiu.sdk.live.adapter.ReserveHeadAdapter;
import com.velbevo.meipinxiu.sdk.live.adapter.ReserveLiveAdapter;

import io.velbevo.livecommon.model.ReserveLiveBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The coming lives of a room's shop (extra "liveId": a room that has not started): the shop, which
 * the user may follow, its coming lives, each of which the user may reserve, and the goods they
 * will sell, each opening its detail.
 */
public class ReserveLiveActivity extends V2BaseActivity<V2ActivityReserveLiveBinding, ReservePresenter> implements CoreBaseView {
    /**
     * Started by name through setClassName, as is done in goodsDetail.
     */
    static final String GOODS_DETAIL_ACTIVITY = "com.velbevo.meipinxiu.sdk.live.reservelive.ReserveGoodsDetailActivity";
    private final ReserveHeadAdapter headAdapter = new ReserveHeadAdapter();
    private final ReserveLiveAdapter goodsAdapter = new ReserveLiveAdapter();
    /**
     * The header's views, inflated once in initData and reused by every load.
     */
    private V2HeadReserveBinding head;
    private String liveId;
    /**
     * The last loaded shop; null until the first answer, and follow taps before then do nothing.
     */
    private ReserveLiveBean data;

    @Override
    public int getLayoutId() {
        return R.layout.v2_activity_reserve_live;
    }

    @Override
    public boolean isFullScreen() {
        return true;
    }

    @Override
    public ReservePresenter createPresenter() {
        return new ReservePresenter();
    }

    @Override
    public void initData() {
        // May be null when the extra is missing; it is passed to the presenter as it stands.
        liveId = getIntent().getStringExtra("liveId");
        head = V2HeadReserveBinding.inflate(getLayoutInflater());
        head.back.setOnClickListener(v -> finish());
        head.recycler.setLayoutManager(new LinearLayoutManager(this));
        head.recycler.setAdapter(headAdapter);
        // A child click in a live row reserves that row's live.
        headAdapter.setOnItemChildClickListener((adapter, view, position) -> reserve(headAdapter.getItem(position)));
        head.focusOnFl.setOnClickListener(v -> toggleFollow());

        // The shop and its lives become the grid's header, so they scroll together with the goods.
        goodsAdapter.addHeaderView(head.getRoot());
        goodsAdapter.setOnItemClickListener((adapter, view, position) -> goodsDetail(goodsAdapter.getItem(position)));
        binding.recycler.setLayoutManager(new GridLayoutManager(this, 2));
        binding.recycler.setAdapter(goodsAdapter);
        binding.refresh.setOnRefreshListener(refresh -> load());
        load();
    }

    private void load() {
        // The refresh spinner is stopped on every answer, whether or not data came.
        presenter.getPreviewShopList(liveId, 2, bean -> {
            binding.refresh.finishRefresh();
            if (bean == null) {
                // On a failed load the empty state shows and the earlier lists and data stay as
                // they were.
                head.state.showOrHide(true);
                return;
            }
            data = bean;
            Glide.with(head.head).load(bean.getStorePicture()).into(head.head);
            head.nick.setText(bean.name);
            head.praise.setText(getString(R.string.live_follow_find_t7, bean.follow));
            followUI();
            List<ReserveLiveBean.LiveList> lives = bean.getLiveList();
            headAdapter.setList(lives);
            // The empty state shows when the shop has no coming lives.
            head.state.showOrHide(lives.isEmpty());
            List<ReserveLiveBean.LiveList.LiveGoodList> goods = new ArrayList<>();
            // The goods of every live are joined in the order of the lives, e.g. lives with 2 and
            // 3 goods give a grid of 5.
            for (ReserveLiveBean.LiveList live : lives) {
                goods.addAll(live.getLiveGoodsList());
            }
            goodsAdapter.setList(goods);
        });
    }

    /**
     * The goods' page (the extras of JumpHelper.toReserveGoodsDetail), opened by name: that page and
     * JumpHelper reach back to this one.
     */
    private void goodsDetail(ReserveLiveBean.LiveList.LiveGoodList goods) {
        startActivity(new Intent().setClassName(this, GOODS_DETAIL_ACTIVITY)
                .putExtra("goodsId", goods.getGoodsId())
                .putExtra("picUrl", goods.getPicUrl())
                .putExtra("livePrice", goods.getLivePrice())
                .putExtra("liveId", goods.getLiveId()));
    }

    /** Reserving a coming live once; a reserved one stays reserved. */
    private void reserve(ReserveLiveBean.LiveList live) {
        // Any status other than 0 counts as reserved: the same toast shows without a request, so a
        // second tap never reserves again.
        if (live.status != 0) {
            ToastUtil.showToast(getString(R.string.live_follow_find_t6));
            return;
        }
        presenter.reserveLive(live.id, () -> {
            // Set locally after success so the row redraws without a reload; the next load
            // replaces it with the server's value.
            live.status = 1;
            headAdapter.notifyDataSetChanged();
            ToastUtil.showToast(getString(R.string.live_follow_find_t6));
        });
    }

    private void toggleFollow() {
        if (data == null) {
            return;
        }
        // 0 means not followed and any other value followed, the same test followUI uses.
        if (data.isFollow == 0) {
            presenter.focusShop(data.id, () -> {
                data.isFollow = 1;
                // The count is kept locally, e.g. 10 becomes 11 on follow and 10 again on
                // unfollow; unfollowing never takes it below 0.
                data.follow++;
                head.praise.setText(getString(R.string.live_follow_find_t7, data.follow));
                followUI();
            });
        } else {
            presenter.cancelFocusShop(data.id, () -> {
                data.isFollow = 0;
                data.follow = Math.max(0, data.follow - 1);
                head.praise.setText(getString(R.string.live_follow_find_t7, data.follow));
                followUI();
            });
        }
    }

    private void followUI() {
        // With no data yet, the not-followed look shows.
        boolean followed = data != null && data.isFollow != 0;
        head.focusOnTv.setVisibility(followed ? View.GONE : View.VISIBLE);
        head.focusOnIv.setVisibility(followed ? View.VISIBLE : View.GONE);
    }
}
