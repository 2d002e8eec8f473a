/*
 * Shows a bottom sheet with a shop's profile taken from a ReserveLiveBean, covering logo, name,
 * follower count and a follow or unfollow toggle. When the shop has scheduled lives, it also shows
 * the first scheduled live with up to three of its goods. Follow state lives in data.isFollow:
 * followUI reads it to choose which of the two buttons is visible and to bind its click, and the
 * presenter callbacks update it and call the caller's focusCall or focusNotCall. Taps on the shop
 * icon, the scheduled-live row and each goods slot open other screens through JumpHelper, using
 * ids from the service's live info or the tapped goods item.
 */
package com.velbevo.meipinxiu.sdk.live.shop;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.lxj.xpopup.core.BottomPopupView;
import com.velbevo.core.common.Function;
import com.velbevo.core.utils.Null;
import com.velbevo.meipinxiu.R;
import com.velbevo.meipinxiu.helper.JumpHelper;
import com.velbevo.meipinxiu.widget.square.SquareShapeImageView;

import io.velbevo.livecommon.core.LiveService;
import io.velbevo.livecommon.listener.LiveClickListener;
import io.velbevo.livecommon.model.ReserveLiveBean;

import java.util.List;

public class LiveShopInfoPop extends BottomPopupView {
    /**
     * Follow toggles write isFollow back into this bean, so any caller holding the same object
     * sees the new state.
     */
    private final ReserveLiveBean data;
    private LiveService service;
    /**
     * focusCall runs inside the follow callback and focusNotCall inside the unfollow callback,
     * each before the buttons are redrawn.
     */
    private Function.Fun focusCall;
    private Function.Fun focusNotCall;
    private ShapeableImageView logo;
    private ImageView live_shop;
    private MaterialButton follow_btn;
    private MaterialButton follow_yes_btn;
    private TextView shop_name;
    private TextView fans;
    private LinearLayout reserve_ll;
    private TextView live_time;
    private TextView live_name;
    private LinearLayout goods_ll;
    private LinearLayout g1_ll;
    private LinearLayout g2_ll;
    private LinearLayout g3_ll;
    private SquareShapeImageView image1;
    private SquareShapeImageView image2;
    private SquareShapeImageView image3;
    private TextView name1;
    private TextView name2;
    private TextView name3;

    public LiveShopInfoPop(Context context, LiveService service, ReserveLiveBean data, Function.Fun focusCall, Function.Fun focusNotCall) {
        super(context);
        this.data = data;
        this.service = service;
        this.focusCall = focusCall;
        this.focusNotCall = focusNotCall;
    }

    @Override
    protected void onCreate() {
        logo = findViewById(R.id.logo);
        follow_btn = findViewById(R.id.follow_btn);
        follow_yes_btn = findViewById(R.id.follow_yes_btn);
        live_shop = findViewById(R.id.live_shop);
        shop_name = findViewById(R.id.shop_name);
        fans = findViewById(R.id.fans);
        reserve_ll = findViewById(R.id.reserve_ll);
        live_name = findViewById(R.id.live_name);
        live_time = findViewById(R.id.live_time);
        goods_ll = findViewById(R.id.goods_ll);
        g1_ll = findViewById(R.id.g1_ll);
        g2_ll = findViewById(R.id.g2_ll);
        g3_ll = findViewById(R.id.g3_ll);
        image1 = findViewById(R.id.image1);
        image2 = findViewById(R.id.image2);
        image3 = findViewById(R.id.image3);
        name1 = findViewById(R.id.name1);
        name2 = findViewById(R.id.name2);
        name3 = findViewById(R.id.name3);
        Glide.with(logo).load(data.getStorePicture()).into(logo);
        // Any nonzero isFollow counts as followed; only 0 shows the follow button.
        followUI(data.isFollow);
        shop_name.setText(Null.compat(data.name));
        // The follower count is shown as the number directly followed by a fixed suffix.
        fans.setText(data.follow + "粉丝");
        live_shop.setOnClickListener(new LiveClickListener() {
            @Override
            protected void onViewClick(View view) {
                // The shop id comes from the live info rather than from data, and the popup closes
                // after the jump.
                JumpHelper.goShop(getContext(), service.getLiveInfo().getShopId());
                dismiss();
            }
        });
        // Only the first scheduled live is shown; any further entries in the list are ignored.
        if (data.getLiveList().size() > 0) {
            reserve_ll.setVisibility(VISIBLE);
            ReserveLiveBean.LiveList item = data.getLiveList().get(0);
            live_name.setText(Null.compat(item.name));
            live_time.setText(Null.compat(item.liveTime));
            updateGoodsUI(item.getLiveGoodsList());
            reserve_ll.setOnClickListener(new LiveClickListener() {
                @Override
                protected void onViewClick(View view) {
                    JumpHelper.goReserveLive(getContext(), service.getLiveInfo().getGroupId());
                }
            });
        } else {
            // With no scheduled live, the goods row is hidden too, since updateGoodsUI is never
            // called to set it.
            reserve_ll.setVisibility(GONE);
            goods_ll.setVisibility(GONE);
        }
    }

    /**
     * Fills one slot per item for lists of one to three items. Unused slots are INVISIBLE rather
     * than GONE, so the filled slots keep their positions. Lists of more than three items fill
     * all three slots with their first three items.
     */
    private void updateGoodsUI(List<ReserveLiveBean.LiveList.LiveGoodList> list) {
        int size = list.size();
        if (size > 0) {
            goods_ll.setVisibility(VISIBLE);
            switch (size) {
                case 1:
                    g1_ll.setVisibility(VISIBLE);
                    g2_ll.setVisibility(INVISIBLE);
                    g3_ll.setVisibility(INVISIBLE);
                    loadItem(list.get(0), image1, name1);
                    clickItem(g1_ll, list.get(0));
                    break;
                case 2:
                    g1_ll.setVisibility(VISIBLE);
                    g2_ll.setVisibility(VISIBLE);
                    g3_ll.setVisibility(INVISIBLE);
                    loadItem(list.get(0), image1, name1);
                    loadItem(list.get(1), image2, name2);
                    clickItem(g1_ll, list.get(0));
                    clickItem(g2_ll, list.get(1));
                    break;
                default:
                    g1_ll.setVisibility(VISIBLE);
                    g2_ll.setVisibility(VISIBLE);
                    g3_ll.setVisibility(VISIBLE);
                    loadItem(list.get(0), image1, name1);
                    loadItem(list.get(1), image2, name2);
                    loadItem(list.get(2), image3, name3);
                    clickItem(g1_ll, list.get(0));
                    clickItem(g2_ll, list.get(1));
                    clickItem(g3_ll, list.get(2));
                    break;
            }
        } else {
            // An empty goods list hides the whole row with GONE, unlike unused slots, which stay
            // INVISIBLE.
            goods_ll.setVisibility(GONE);
        }
    }

    /**
     * Each call replaces the slot's click listener and captures that slot's item, so a tap opens
     * the goods detail of the item last loaded there, using the service's page activity.
     */
    private void clickItem(LinearLayout linearLayout, ReserveLiveBean.LiveList.LiveGoodList item) {
        linearLayout.setOnClickListener(new LiveClickListener() {
            @Override
            protected void onViewClick(View view) {
                JumpHelper.toReserveGoodsDetail(service.getPageActivity(), item);
            }
        });
    }

    private void loadItem(ReserveLiveBean.LiveList.LiveGoodList item, SquareShapeImageView image, TextView name) {
        // If the picture fails to load, the app logo is shown instead.
        Glide.with(image).load(item.getPicUrl()).error(R.mipmap.logo).into(image);
        name.setText(item.getName());
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_live_shop_detail;
    }

    /**
     * Shows one of the two buttons and binds its click. For example, with isFollow 0 the follow
     * button is shown; a tap calls focusShop, whose callback sets 1, calls focusCall and reruns
     * followUI(1), which swaps to the followed button, now bound to cancelFocusShop.
     */
    private void followUI(int isFollow) {
        if (isFollow == 0) {
            follow_yes_btn.setVisibility(GONE);
            follow_btn.setVisibility(VISIBLE);
            follow_btn.setOnClickListener(new LiveClickListener() {
                @Override
                protected void onViewClick(View view) {
                    service.getLivePresenter().focusShop(service.getLiveInfo().getShopId(), () -> {
                        data.isFollow = 1;
                        focusCall.apply();
                        followUI(data.isFollow);
                    });
                }
            });
        } else {
            follow_btn.setVisibility(GONE);
            follow_yes_btn.setVisibility(VISIBLE);
            follow_yes_btn.setOnClickListener(new LiveClickListener() {
                @Override
                protected void onViewClick(View view) {
                    service.getLivePresenter().cancelFocusShop(service.getLiveInfo().getShopId(), () -> {
                        data.isFollow = 0;
                        focusNotCall.apply();
                        followUI(data.isFollow);
                    });
                }
            });
        }
    }
}
