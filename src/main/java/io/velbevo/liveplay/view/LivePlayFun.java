/*
 * Audience-side overlay of a live play screen that inflates its child views (head, gift container,
 * message container, menu, edit bar, coupon area) and registers itself as the one
 * LiveClickCallback for all of them. init must run before touches arrive, because it sets the
 * activity and creates the gesture detector that dispatchTouchEvent feeds. Incoming live messages,
 * resume and startLive all refetch live data through the activity's presenter, which renders the
 * first goods item and the first coupon, and a countdown then unlocks the coupon click. User
 * actions are reported outward through LiveOptions observers as integer codes with a LiveParams
 * map. onBindResume later rewires the same children to a new activity.
 */
package io.velbevo.liveplay.view;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import com.velbevo.core.ext.alert.AlertTip;
import com.velbevo.core.utils.helper.SingleCountDownTimerHelper;
import com.velbevo.core.utils.DateTime;

import io.uicomponents.api.AppLifecycle;
import io.velbevo.livecommon.core.LiveOptions;
import io.velbevo.livecommon.funs.adapter.LiveMessageHelper;
import io.velbevo.livecommon.funs.adapter.entry.LiveMessage;
import io.velbevo.livecommon.funs.adapter.entry.LiveUiMessage;
import io.velbevo.livecommon.funs.adapter.entry.body.hide.BlackGroupBody;
import io.velbevo.livecommon.funs.adapter.entry.body.hide.GoodsSaleCountBody;
import io.velbevo.livecommon.funs.adapter.entry.body.hide.KickGroupBody;
import io.velbevo.livecommon.funs.barrage.model.TUIBarrageModel;
import io.velbevo.livecommon.listener.LiveClickCallback;
import io.velbevo.livecommon.listener.LiveClickListener;
import io.velbevo.livecommon.model.AudienceInfo;
import io.velbevo.livecommon.model.LiveDataBean;
import io.velbevo.livecommon.model.LiveInfo;
import io.velbevo.livecommon.model.SensitiveWords;
import io.velbevo.livecommon.model.TUIGiftModel;
import io.velbevo.livecommon.utils.LivePageHelper;
import io.velbevo.livecommon.utils.LiveParams;
import io.velbevo.liveplay.LivePlayActivity;
import io.velbevo.liveplay.databinding.LivePlayFunBinding;
import io.velbevo.liveplay.databinding.LivePlayMenuBinding;

import java.util.HashMap;
import java.util.List;

public class LivePlayFun extends RelativeLayout implements LiveClickCallback, AppLifecycle {

    /**
     * Codes passed to LiveOptions.getInToOutNotifyChange().onChange from onUpdateUIByLiveMessage:
     * this one for message type 9, GoodsSaleType for type 1 and GoodsSaleCountType for type 3.
     */
    public static final int PurchaseProducts = -282923611;

    public static final int GoodsSaleType = -1976189577;
    public static final int GoodsSaleCountType = 351757516;

    /**
     * Bound to the menu and edit layouts in init, and handles back press, resume, destroy and
     * onSayWhat on this view's behalf.
     */
    private final LivePageHelper helper = new LivePageHelper();
    private final LivePlayFunBinding binding;

    /**
     * Null until init creates it.
     */
    private GestureDetector gestureDetector;

    public LivePlayFun(Context context) {
        this(context, null);
    }

    public LivePlayFun(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Inflates the binding and attaches it to this layout. The children are not initialised or
     * given callbacks until init.
     */
    public LivePlayFun(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater inflater = LayoutInflater.from(context);
        binding = LivePlayFunBinding.inflate(inflater, this, true);
    }

    /**
     * Set by init and replaced by onBindResume. The observer click handlers return early while it
     * is null.
     */
    private LivePlayActivity activity;

    /**
     * Each child is initialised before the callbacks are set and the helper is bound. The
     * sensitive-word list arrives asynchronously, so until its callback runs, onSend treats no
     * word as sensitive.
     */
    public void init(LivePlayActivity activity, LiveInfo info) {
        this.activity = activity;
        binding.head.init(info, activity);
        binding.giftContainer.init(activity);
        binding.container.init(info);

        binding.container.setCallback(this);
        binding.head.setCallback(this);
        binding.menuLayout.setCallback(this);
        binding.editLayout.setCallback(this);
        binding.giftContainer.setCallback(this);

        helper.bindPage(activity, binding.menuLayout, binding.editLayout, this);
        gestureDetector = new GestureDetector(getContext(),new GestureDetector.SimpleOnGestureListener(){

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // A tap above the top edge of the visible edit bar goes to onBackPressed, and so
                // to the helper. For example, with the bar's top at screen y 1500, a tap at raw y
                // 1200 triggers it and a tap at 1600 does not. The return value is ignored by
                // dispatchTouchEvent.
                if(binding.editLayout.getVisibility()==VISIBLE){
                    float y = e.getRawY();
                    int[] location = new int[2];
                    binding.editLayout.getLocationOnScreen(location);
                    if(y<location[1]){
                        onBackPressed();
                    }
                }
                return false;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // A double tap calls giftContainer.praise only when it lands above the bottom
                // bar's top and outside both the barrage and hot-goods areas. For example, with
                // the bar's top at 1700, a tap at y 400 outside both rects praises, while a tap at
                // y 1750 does not.
                int tap_x = (int)e.getX();
                int tap_y = (int)e.getY();
                Rect bottom_area = getViewLocationArea(binding.bottomLayout);
                Rect barrage_area = getViewLocationArea(binding.container.getBarrageView());
                Rect hot_goods_area = getViewLocationArea(binding.container.getHotGoodsView());
                if(tap_y<bottom_area.top){
                    if(!barrage_area.contains(tap_x,tap_y) && !hot_goods_area.contains(tap_x,tap_y)){
                        binding.giftContainer.praise(e);
                    }
                }
                return super.onDoubleTap(e);
            }
        });
        initMenuLayout();
        activity.getLivePresenter().getSensitiveWordsList(sensitiveWords -> {
            this.sensitiveWords = sensitiveWords;
        });
    }

    /**
     * Combines the view's window position with the size of its visible part, so a clipped view
     * yields a smaller rect. For example, a view at (0, 1600) with 1080x200 visible gives Rect(0,
     * 1600, 1080, 1800).
     */
    private Rect getViewLocationArea(View view){
        int[] location1 = new int[2];
        view.getLocationInWindow(location1);
        Rect area = new Rect();
        view.getLocalVisibleRect(area);
        return new Rect(location1[0],location1[1],location1[0]+area.width(),location1[1]+area.height());
    }

    /**
     * Each event goes to the gesture detector first and then through normal dispatch, so gestures
     * are seen without taking events away from the children.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        gestureDetector.onTouchEvent(ev);
        return super.dispatchTouchEvent(ev);
    }

    private LivePlayMenuBinding menuBinding;

    /**
     * The menu view is inflated without a parent and handed to menuLayout. Share, car and gift
     * report codes 2, 3 and 4, while heart only sends a like through the gift container.
     */
    private void initMenuLayout() {
        menuBinding = LivePlayMenuBinding.inflate(LayoutInflater.from(getContext()));
        binding.menuLayout.addMenuView(menuBinding.getRoot());

        menuBinding.share.setOnClickListener(new LiveClickListener() {
            @Override
            protected void onViewClick(View view) {
                if (activity == null) {
                    return;
                }
                LiveOptions.getInnerLiveObserveListener().onObserve(2, LiveParams.get(activity));
            }
        });

        menuBinding.car.setOnClickListener(new LiveClickListener() {
            @Override
            protected void onViewClick(View view) {
                if (activity == null) {
                    return;
                }
                LiveOptions.getInnerLiveObserveListener().onObserve(3, LiveParams.get(activity));
            }
        });

        menuBinding.gift.setOnClickListener(new LiveClickListener() {
            @Override
            protected void onViewClick(View view) {
                if (activity == null) {
                    return;
                }
                LiveOptions.getInnerLiveObserveListener().onObserve(4, LiveParams.get(activity));
            }
        });

        // No activity check here, because only the gift container is used.
        menuBinding.heart.setOnClickListener(v -> {
            binding.giftContainer.sendLike();
        });
    }

    /**
     * Reports code 1 with the page parameters.
     */
    @Override
    public void onMore() {
        if (activity == null) {
            return;
        }
        LiveOptions.getInnerLiveObserveListener().onObserve(1, LiveParams.get(activity));
    }

    @Override
    public void onSayWhat(String who) {
        helper.onSayWhat(who);
    }

    /**
     * Reports code 5.
     */
    @Override
    public void onClickLiveLogo() {
        if (activity == null) {
            return;
        }
        LiveOptions.getInnerLiveObserveListener().onObserve(5, LiveParams.get(activity));
    }

    /**
     * Null until the presenter callback in init runs. Null or empty disables both checking and
     * masking.
     */
    private List<SensitiveWords> sensitiveWords;

    @Override
    public void onSend(EditText text) {
        if (activity == null) {
            return;
        }
        String msg = text.getText().toString();
        if(!msg.equals("@") && msg.contains("@")){
            msg = msg.replaceAll("@ ","@");
            msg = msg.replaceAll("@","@ ");
        }
        TUIBarrageModel model;
        if (checkSensitiveWords(msg)) {
            activity.getLivePresenter().addSensitiveWords(activity.getLiveInfo().getMySelfUserId(), msg);
            String safeSensitiveWords = getSafeSensitiveWords(msg);
            model = new TUIBarrageModel(LiveMessageHelper.createTextJson(safeSensitiveWords));
        } else {
            model = new TUIBarrageModel(LiveMessageHelper.createTextJson(msg));
        }
        model.setHideName(false);
        model.setSenderUserId(activity.getLiveInfo().getMySelfUserId());
        model.setSenderNickName(activity.getLiveInfo().getMySelfName());
        binding.container.sendBarrage(model, ()->{
            text.setText("");
        });
    }

    /**
     * Forwards a barrage built by a child view, with a completion callback that does nothing.
     */
    @Override
    public void sendBarrage(TUIBarrageModel model) {
        binding.container.sendBarrage(model, ()->{ });
    }

    /**
     * Words are applied in list order to the string as masked so far, so later words are matched
     * against text that may already contain "***".
     */
    private String getSafeSensitiveWords(String msg) {
        if (sensitiveWords != null && sensitiveWords.size() > 0) {
            for (SensitiveWords item : sensitiveWords) {
                if (item.containsContent(msg)) {
                    // Every match becomes exactly "***" whatever its length. The content is
                    // matched as plain text, as containsContent finds it.
                    msg = msg.replace(item.getContent(), "***");
                }
            }
        }
        return msg;
    }

    /**
     * Returns true on the first word whose containsContent matches. It uses the same test that
     * masking uses.
     */
    private boolean checkSensitiveWords(String msg) {
        if (sensitiveWords != null && sensitiveWords.size() > 0) {
            for (SensitiveWords item : sensitiveWords) {
                if (item.containsContent(msg)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Loads the audience list for the group, using the activity passed in rather than the field.
     */
    public void enterGroupSuccess(LivePlayActivity activity) {
        binding.head.initAudienceList(activity.getLiveInfo().getGroupId());
    }

    /**
     * Each message type is tested independently against one putInfo map built from the activity.
     * Type 1 refetches live data and notifies, type 2 only refetches, and type 3 shows the sale
     * count and adds "count" to the map before notifying.
     */
    @Override
    public void onUpdateUIByLiveMessage(LiveMessage message) {
        HashMap<String, Object> putInfo = LiveParams.get(activity);
        if (message.getType() == 1) {
            //刷新商品
            getLiveData();
            LiveOptions.getInToOutNotifyChange().onChange(GoodsSaleType, putInfo);
        }

        if (message.getType() == 2) {
            //显示优惠券
            getLiveData();
        }

        if (message.getType() == 3) {
            if (message.getLiveBody() instanceof GoodsSaleCountBody) {
                GoodsSaleCountBody body = (GoodsSaleCountBody) message.getLiveBody();
                String count = body.getContent();
                binding.container.getHotGoodsView().showSaleCount(count);

                putInfo.put("count", count);
                LiveOptions.getInToOutNotifyChange().onChange(GoodsSaleCountType, putInfo);
            }
        }

        //踢出群组
        if (message.getType() == 6) {
            // A wrong body type or a null id throws here and is caught, so no dialog is shown.
            try {
                KickGroupBody body = (KickGroupBody) message.getLiveBody();
                if (body.getUserId().equals(activity.getLiveInfo().getMySelfUserId())) {
                    // The dialog cannot be dismissed by touch or back; confirming it dismisses the
                    // dialog and finishes the activity.
                    AlertTip.get(activity).title("通知").message("您已被当前直播场次踢出!").confirm("退出").canceledOnTouchOutside(false).cancel(false).confirmListener(dialog -> {
                        dialog.dismiss();
                        activity.finish();
                    }).show();
                }
            } catch (Exception e) {
            }

        }

        //拉黑
        if (message.getType() == 7) {
            // Unlike type 6, this cast is outside the try, so only the id comparison and the
            // dialog are guarded.
            BlackGroupBody blackGroupBody = (BlackGroupBody) message.getLiveBody();
            try {
                if (blackGroupBody.getUserId().equals(activity.getLiveInfo().getMySelfUserId())) {
                    AlertTip.get(activity)
                            .title("通知")
                            .message("您已被该店铺拉黑!")
                            .canceledOnTouchOutside(false)
                            .cancel(false)
                            .confirm("退出")
                            .confirmListener(dialog -> {
                                dialog.dismiss();
                                activity.finish();
                            }).show();
                }
            } catch (Exception e) {
            }
        }

        // Notifies only, without a refetch.
        if (message.getType() == 9) {
            // 购买成功
            LiveOptions.getInToOutNotifyChange().onChange(PurchaseProducts, putInfo);
        }
    }

    @Override
    public void onReceiveGift(boolean isMine, TUIGiftModel model) {
        binding.container.receiveGift(isMine, model);
    }

    @Override
    public void onReceiveLike(boolean isMine, TUIGiftModel model) {
        binding.container.receiveLike(isMine, model);
    }

    @Override
    public void showKeyboard(boolean show) {
        // The head is hidden while the keyboard is shown and restored when it closes.
        binding.container.showKeyboard(show);
        if (show) {
            binding.head.setVisibility(View.GONE);
        } else {
            binding.head.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onCloseLive() {
        if (activity == null) {
            return;
        }
        activity.onBackPressed();
    }

    @Override
    public void onClickMessage(LiveUiMessage message) {
        // Only messages from other users report code 7 with the message; the user's own messages
        // are ignored.
        if (!message.getMessage().getUserId().equals(activity.getLiveInfo().getMySelfUserId())) {
            HashMap<String, Object> putInfo = LiveParams.get(activity);
            putInfo.put("message", message.getMessage());
            LiveOptions.getInnerLiveObserveListener().onObserve(7, putInfo);
        }
    }

    @Override
    public void onLongClickMessage(LiveUiMessage message) {

    }

    @Override
    public void onUserEnter(boolean enter, List<AudienceInfo> info) {
        binding.container.onUserEnter(enter, info);
    }

    /**
     * Asynchronous refetch, called on resume, from startLive, for message types 1 and 2, and after
     * each coupon claim. Only the first goods item is shown, and its click reports code 8. When no
     * first item exists, the goods view is hidden.
     */
    private void getLiveData() {
        activity.getLivePresenter().getAppLiveData(activity.getLiveInfo().getGroupId(), data -> {
            if (data.getGoods().size() > 0 && data.getGoods().get(0) != null) {
                binding.container.showGoods(data.getGoods().get(0));
                binding.container.getHotGoodsView().setOnClickListener(new LiveClickListener() {
                    @Override
                    protected void onViewClick(View view) {
                        HashMap<String, Object> putInfo = LiveParams.get(activity);
                        putInfo.put("goods", data.getGoods().get(0));
                        LiveOptions.getInnerLiveObserveListener().onObserve(8, putInfo);
                    }
                });
            } else {
                binding.container.hideGoods();
            }

            if (data.getZbLiveCouponList().size() > 0 && data.getZbLiveCouponList().get(0) != null) {
                binding.couponRl.setVisibility(VISIBLE);
                binding.couponTimeTv.setVisibility(VISIBLE);
                // The click is cleared first so the coupon cannot be claimed until canClickCoupon
                // installs a listener.
                binding.couponRl.setOnClickListener(null);
                //判断是否可以点击
                long time = data.getZbLiveCouponList().get(0).getExpireTime();
                long currentTime = System.currentTimeMillis();
                // The countdown is the first coupon's expiry minus the current time. For example,
                // an expiry 90 s away gives 90000 ms ticking every 1000 ms. Each refetch calls
                // startTime again on the same helper.
                long countDownTime = time - currentTime;
                timerHelper.startTime(countDownTime, 1000, new SingleCountDownTimerHelper.OnCountTimeCall() {
                    @Override
                    public void onTick(long l) {
                        String timeStr = DateTime.format("mm:ss", l);
                        binding.couponTimeTv.setText(timeStr);
                        // Unlocks on the last tick (l at most 1000, for example l = 900), without
                        // waiting for onFinish. onFinish unlocks as well, and each call installs
                        // the same listener again.
                        if (l - 1000 <= 0) {
                            //优惠券可以点击了
                            canClickCoupon(data.getZbLiveCouponList().get(0));
                        }
                    }

                    @Override
                    public void onFinish() {
                        //优惠券可以点击了
                        canClickCoupon(data.getZbLiveCouponList().get(0));
                    }
                });
            } else {
                // Without a coupon, the whole coupon area is hidden and its click is removed.
                binding.couponRl.setVisibility(GONE);
                binding.couponRl.setOnClickListener(null);
            }
        });
    }

    /**
     * A non-owner loses the whole bottom bar, while an owner keeps the bar with its menu hidden.
     * Goods are hidden in both cases and the coupon area is left as it is.
     */
    public void endLive(boolean currentUserIsOwner) {
        if (!currentUserIsOwner) {
            binding.bottomLayout.setVisibility(GONE);
        } else {
            binding.menuLayout.hideMenu();
        }
        binding.container.hideGoods();
    }

    /**
     * Obtained from SingleCountDownTimerHelper.get() and used only by getLiveData.
     */
    private final SingleCountDownTimerHelper timerHelper = SingleCountDownTimerHelper.get();

    /**
     * Shows the menu and the bottom bar, then loads goods and coupons.
     */
    public void startLive() {
        binding.menuLayout.setVisibility(VISIBLE);
        binding.menuLayout.showMenu();
        binding.bottomLayout.setVisibility(VISIBLE);
        getLiveData();
    }

    /**
     * Resets and hides the countdown text and installs the claim click. A successful claim reports
     * code 6 with the response. Both the success and the failure callbacks refetch, so the coupon
     * area is refreshed either way.
     */
    private void canClickCoupon(LiveDataBean.ZbLiveCouponList couponData) {
        binding.couponTimeTv.setText("00:00");
        binding.couponTimeTv.setVisibility(GONE);
        binding.couponRl.setOnClickListener(new LiveClickListener() {
            @Override
            protected void onViewClick(View view) {
                activity.getLivePresenter().receiveLiveCoupon(couponData.getId(), couponResponse -> {
                    HashMap<String, Object> putInfo = LiveParams.get(activity);
                    putInfo.put("coupon", couponResponse);
                    LiveOptions.getInnerLiveObserveListener().onObserve(6, putInfo);
                    //刷新一下优惠券
                    getLiveData();
                }, () -> {
                    //刷新一下优惠券
                    getLiveData();
                });
            }
        });
    }

    @Override
    public final <T extends View> T findEmojiBoard(int layoutId) {
        return binding.panelEmotion.findViewById(layoutId);
    }

    @Override
    public void onResume() {
        helper.onResume();
        getLiveData();
    }

    /**
     * Rewires the children to a new activity. The head gets setService instead of init, and the
     * container is not re-initialised, so the LiveInfo setup from init is kept.
     */
    public void onBindResume(LivePlayActivity activity) {
        this.activity = activity;
        if (binding != null) {
            binding.head.setService(activity);
            binding.head.setCallback(this);
            binding.giftContainer.init(activity);

            binding.container.setCallback(this);
            binding.menuLayout.setCallback(this);
            binding.editLayout.setCallback(this);
            binding.giftContainer.setCallback(this);
            helper.setCallback(this);
        }
    }

    public boolean onBackPressed() {
        // Returns whatever the helper decides about consuming the back press.
        return helper.onBackPressed();
    }

    @Override
    public void onDestroy() {
        helper.onDestroy();
    }
}
