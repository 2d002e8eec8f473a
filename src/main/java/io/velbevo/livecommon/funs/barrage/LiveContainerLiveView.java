package io.velbevo.livecommon.funs.barrage;

import android.content.Context;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter4.QuickAdapterHelper;
import com.velbevo.core.R;
import com.velbevo.core.ext.animator.ViewAnimator;
import com.velbevo.core.utils.ToastUtil;

import io.velbevo.livecommon.core.LiveOptions;
import io.velbevo.livecommon.databinding.LiveContainerViewBinding;
import io.velbevo.livecommon.funs.adapter.LiveMessageDiffAdapter;
import io.velbevo.livecommon.funs.adapter.OnLiveItemListener;
import io.velbevo.livecommon.funs.adapter.entry.LiveMessage;
import io.velbevo.livecommon.funs.adapter.entry.LiveUiMessage;
import io.velbevo.livecommon.funs.adapter.provider.LiveBaseItemProvider;
import io.velbevo.livecommon.funs.barrage.model.TUIBarrageModel;
import io.velbevo.livecommon.funs.barrage.presenter.ITUIBarragePresenter;
import io.velbevo.livecommon.funs.barrage.presenter.TUIBarrageCallBack;
import io.velbevo.livecommon.funs.barrage.presenter.TUIBarragePresenter;
import io.velbevo.livecommon.funs.gift.bullet.LiveBulletView;
import io.velbevo.livecommon.funs.hotgoods.HotGoodsView;
import io.velbevo.livecommon.listener.LiveClickCallback;
import io.velbevo.livecommon.listener.LiveClickListener;
import io.velbevo.livecommon.listener.LiveFun;
import io.velbevo.livecommon.listener.LiveNotifyChangeListener;
import io.velbevo.livecommon.model.AudienceInfo;
import io.velbevo.livecommon.model.LiveDataBean;
import io.velbevo.livecommon.model.LiveInfo;
import io.velbevo.livecommon.model.TUIGiftModel;
import io.velbevo.livecommon.widgets.LiveFixedLinearLayoutManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class LiveContainerLiveView extends ConstraintLayout implements ITUIBarrageDisplayView, OnLiveItemListener, LiveNotifyChangeListener {

    private final LiveMessageDiffAdapter adapter = new LiveMessageDiffAdapter(this);
    private ITUIBarragePresenter barragePresenter;
    private final LiveContainerViewBinding binding;
    private Handler handler = new Handler(Looper.getMainLooper());
    private final LiveFixedLinearLayoutManager layoutManager;
    private LiveInfo liveInfo;
    private final List<TUIGiftModel> models = new ArrayList<>();
    private QuickAdapterHelper adapterHelper;
    private boolean isScrollBottom = true;
    private LiveClickCallback callback;
    private int unReadCount = 0;

    public final static int HideGiftPop = 1574852415;
    public final static int ShowGiftPop = 2083422500;
    private boolean showPop = false;
    private final HashMap<String, Runnable> giftMaps = new HashMap<>();
    private final HashMap<String, TUIGiftModel> giftCountMaps = new HashMap<>();
    private final HashMap<String, Runnable> likeMaps = new HashMap<>();
    private final HashMap<String, TUIGiftModel> likeCountMaps = new HashMap<>();
    private int maxHeight;
    /**
     * Field initializers run after the super constructor, so getContext() is already available
     * here. The value is 10dp in pixels, and half of it is used as the gap below each message.
     */
    private final int dp10 = (int) (getContext().getResources().getDisplayMetrics().density * 10);

    public LiveContainerLiveView(Context context) {
        this(context, null);
    }

    public LiveContainerLiveView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LiveContainerLiveView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        LayoutInflater inflater = LayoutInflater.from(context);
        binding = LiveContainerViewBinding.inflate(inflater, this, true);
        // Registered here and removed only in onDetachedFromWindow. ShowGiftPop and HideGiftPop
        // arrive through this listener.
        LiveOptions.addOutToInNotifyChangeListener(this);
        layoutManager = new LiveFixedLinearLayoutManager(context);
        // Stacking from the end keeps a short message list anchored to the bottom, where the
        // newest message sits.
        layoutManager.setStackFromEnd(true);
        binding.liveRecycler.setLayoutManager(layoutManager);
        maxHeight = getContext().getResources().getDimensionPixelOffset(R.dimen.core_dp330);
        // The cap is 330dp, or 360dp on screens taller than 2100 physical pixels.
        if (context.getResources().getDisplayMetrics().heightPixels > 2100) {
            maxHeight = getContext().getResources().getDimensionPixelOffset(R.dimen.core_dp360);
        }
        binding.liveRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // For an empty list both sides are -1 (RecyclerView.NO_POSITION from the
                    // layout manager), so an empty list counts as scrolled to the bottom.
                    if (layoutManager.findLastVisibleItemPosition() == adapter.getItems().size() - 1) {
                        isScrollBottom = true;
                        unReadCount = 0;
                        binding.unRead.setVisibility(View.GONE);
                    } else {
                        isScrollBottom = false;
                        if (unReadCount > 0) {
                            binding.unRead.setVisibility(View.VISIBLE);
                            binding.unRead.setText(unReadCount + "条消息");
                        }
                    }
                } else {
                    // Any drag or settle unpins the list. New messages then raise the unread
                    // counter instead of jumping to the end.
                    isScrollBottom = false;
                    if (unReadCount > 0) {
                        binding.unRead.setVisibility(View.VISIBLE);
                        binding.unRead.setText(unReadCount + "条消息");
                    }
                }
            }
        });

        binding.liveRecycler.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                outRect.bottom = dp10 / 2;
            }
        });
        binding.liveRecycler.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                //获取RecyclerView的高度
                int recyclerViewHeight = binding.liveRecycler.getHeight();
                ViewGroup.LayoutParams layoutParams = binding.liveRecycler.getLayoutParams();

                // Until the list first grows past maxHeight, this runs on every layout pass. After
                // the height is pinned to the cap, the listener removes itself.
                if (recyclerViewHeight > maxHeight) {
                    layoutParams.height = maxHeight;
                    binding.liveRecycler.setLayoutParams(layoutParams);


                    binding.liveRecycler.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            }
        });
        adapterHelper = new QuickAdapterHelper.Builder(adapter).build();
        binding.liveRecycler.setAdapter(adapterHelper.getAdapter());
        binding.unRead.setOnClickListener(new LiveClickListener() {
            @Override
            protected void onViewClick(View view) {
                scrollToEndWithOffset();
            }
        });

    }

    public void init(final LiveInfo liveInfo) {
        setLiveInfo(liveInfo);
        barragePresenter = new TUIBarragePresenter(getContext(), liveInfo.getGroupId());
        barragePresenter.initDisplayView(this);
    }

    public void setLiveInfo(final LiveInfo liveInfo) {
        this.liveInfo = liveInfo;
    }

    public void setCallback(final LiveClickCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onChange(final int key, final HashMap<String, Object> param) {
        if (key == ShowGiftPop) {
            dynamicLiveContainerHeight(true);
        } else if (key == HideGiftPop) {
            dynamicLiveContainerHeight(false);
        }
    }

    private void dynamicLiveContainerHeight(boolean isShow) {
        // Posted so the height is read after any pending layout pass.
        binding.liveRecycler.post(() -> {

            int minHeight = getContext().getResources().getDimensionPixelOffset(R.dimen.core_dp360);
            int bottomHeight = getContext().getResources().getDimensionPixelOffset(io.velbevo.livecommon.R.dimen.live_bottom_height);
            // The floor is 360dp minus the bottom bar height and is used only while the gift popup
            // is open.
            minHeight = minHeight - bottomHeight;
            //获取RecyclerView的高度
            int recyclerViewHeight = binding.liveRecycler.getHeight();
            ViewGroup.LayoutParams layoutParams = binding.liveRecycler.getLayoutParams();
            if (isShow) {
                if (recyclerViewHeight == maxHeight) {
                    return;
                }
                if (recyclerViewHeight > maxHeight) {
                    layoutParams.height = maxHeight;
                    binding.liveRecycler.setLayoutParams(layoutParams);
                } else if (recyclerViewHeight == layoutParams.height) {
                    return;
                } else if (recyclerViewHeight < minHeight) {
                    // showPop records that the height was raised to the floor, so hiding the popup
                    // can restore WRAP_CONTENT even once the list has grown past the floor.
                    showPop = true;
                    layoutParams.height = minHeight;
                    binding.liveRecycler.setLayoutParams(layoutParams);
                }
            } else {
                if (recyclerViewHeight < minHeight) {
                    layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    binding.liveRecycler.setLayoutParams(layoutParams);
                } else if (showPop) {
                    showPop = false;
                    layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    binding.liveRecycler.setLayoutParams(layoutParams);
                }
            }
        });

    }

    @Override
    public void onItemClick(final int viewId, final LiveBaseItemProvider.LiveMessageViewHolder holder, final int position, final LiveUiMessage liveUiMessage, final List<LiveUiMessage> list) {
        if (callback != null) {
            callback.onClickMessage(liveUiMessage);
        }
    }

    @Override
    public boolean onItemLongClick(final int viewId, final LiveBaseItemProvider.LiveMessageViewHolder holder, final int position, final LiveUiMessage liveUiMessage, final List<LiveUiMessage> list) {
        if (callback != null) {
            callback.onLongClickMessage(liveUiMessage);
        }
        // Consumes the long press and pins the list back to the newest message 200 ms later.
        binding.liveRecycler.postDelayed(this::scrollToEnd, 200);
        return true;
    }

    public void showGoods(final LiveDataBean.Goods goods) {
        if (binding.hotGoods.getVisibility() == GONE) {
            binding.hotGoods.setVisibility(VISIBLE);
            binding.hotGoods.updateData(goods);
            binding.hotGoods.post(() -> ViewAnimator.animate(binding.hotGoods).scale(0F, 1F).pivotX(0F).pivotY(binding.hotGoods.getHeight()).duration(300).start());
        } else {
            binding.hotGoods.updateData(goods);
        }
    }

    public void hideGoods() {
        if (binding.hotGoods.getVisibility() == VISIBLE) {
            ViewAnimator.animate(binding.hotGoods).scale(1F, 0F).pivotX(0F).pivotY(binding.hotGoods.getHeight()).duration(300).onStop(() -> binding.hotGoods.setVisibility(GONE)).start();
        }
    }

    /**
     * init must run first, since barragePresenter is created there. On errCode 0, run is applied
     * and the sent model is shown locally through receiveBarrage. Among failures, only 10017 shows
     * a toast; all others are silent.
     */
    public void sendBarrage(final TUIBarrageModel barrage, final LiveFun.Fun run) {
        barragePresenter.sendBarrage(barrage, new TUIBarrageCallBack.BarrageSendCallBack() {
            @Override
            public void onSuccess(final int errCode, final String msg, final TUIBarrageModel model) {
                if (errCode == 0) {
                    run.apply();
                    receiveBarrage(model);
                }
            }

            @Override
            public void onFailed(final int errCode, final String errMsg) {
                if (errCode == 10017) {
                    ToastUtil.showToast("您已被禁言!");
                }
            }
        });
    }

    public RecyclerView getBarrageView() {
        return binding.liveRecycler;
    }

    public HotGoodsView getHotGoodsView() {
        return binding.hotGoods;
    }

    public void showKeyboard(final boolean show) {
        scrollToEndWithOffset();
    }


    @Override
    public void receiveBarrage(final TUIBarrageModel barrage) {
        // TextUtils.isEmpty also covers null, so barrages with no text are dropped. liveInfo must
        // already be set.
        if (!TextUtils.isEmpty(barrage.getMessage())) {
            LiveMessage message = LiveMessage.convertMessage(liveInfo.getMySelfUserId(), liveInfo.getMySelfName(), barrage);
            showLiveMessage(message);
        }
    }

    private void showLiveMessage(LiveMessage message) {
        // Hidden messages are never added to the list but still go to the callback. Type 9 is both
        // shown and forwarded.
        if (message.isShow()) {
            adapter.add(new LiveUiMessage(message));
            if (isScrollBottom) {
                scrollToEndWithOffset();
            } else {
                unReadCount += 1;
                binding.unRead.setVisibility(VISIBLE);
                binding.unRead.setText(unReadCount + "条消息");
            }
            if (message.getType() == 9) {
                if (callback != null) {
                    callback.onUpdateUIByLiveMessage(message);
                }
            }
        } else {
            if (callback != null) {
                callback.onUpdateUIByLiveMessage(message);
            }
        }
    }

    public void onUserEnter(boolean isAnchor, List<AudienceInfo> userMap) {
        // Entries are ignored unless isAnchor is set. An exception from any entry, such as a null
        // member id, silently skips the rest of the list.
        try {
            if (userMap != null && isAnchor) {
                for (AudienceInfo info : userMap) {
                    if (info.getMemberId().equals(liveInfo.getMySelfUserId())) {
                        LiveMessage message = LiveMessage.buildEnterRoomMessage(liveInfo.getMySelfUserId(), liveInfo.getMySelfName(), false, "我", info.getMemberId());
                        showLiveMessage(message);
                    } else {
                        LiveMessage message = LiveMessage.buildEnterRoomMessage(liveInfo.getMySelfUserId(), liveInfo.getMySelfName(), true, info.getName(), info.getMemberId());
                        showLiveMessage(message);
                    }
                }

            }
        } catch (Exception ignored) {
        }
    }

    public void scrollToEnd() {
        isScrollBottom = true;
        unReadCount = 0;
        binding.unRead.setVisibility(GONE);
        layoutManager.scrollToPosition(adapter.getItemCount() - 1);
    }

    private void scrollToEndWithOffset() {
        isScrollBottom = true;
        unReadCount = 0;
        binding.unRead.setVisibility(GONE);
        layoutManager.scrollToPositionWithOffset(adapter.getItemCount() - 1, 0);
    }

    @Override
    protected void onDetachedFromWindow() {
        unReadCount = 0;
        LiveOptions.removeOutToInNotifyChangeListener(this);
        // cacheRun is queued on this view, while the gift merge timers are on handler. Both queues
        // are cleared before the caches are emptied.
        removeCallbacks(cacheRun);
        models.clear();
        if (barragePresenter != null) {
            barragePresenter.destroyPresenter();
        }
        giftMaps.clear();
        giftCountMaps.clear();
        likeMaps.clear();
        likeCountMaps.clear();
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        handler = null;
        super.onDetachedFromWindow();
    }

    public void receiveGift(boolean isSelf, TUIGiftModel gift) {
        showGiftBullet(gift);
        showGiftMessage(isSelf, gift);
    }

    // Repeated gifts from the same user within 3 seconds are merged into one message.
    private void showGiftMessage(boolean isSelf, TUIGiftModel gift) {
        // The 3 second window restarts on every repeat, so a steady stream flushes only once it
        // goes quiet. For example, the same gift at 0 s, 2 s and 4 s gives one message at 7 s,
        // with the count raised twice by innerAddCount.
        String keyId = gift.getUserId() + gift.getGiftId();
        Runnable runnable;
        // A key with no entry or a null entry starts a new merge window. Its first model is stored
        // and later repeats add to it.
        if (!giftMaps.containsKey(keyId) || null == giftMaps.get(keyId)) {
            runnable = new Runnable() {
                @Override
                public void run() {
                    LiveMessage liveMessage;

                    TUIGiftModel giftCountModel = giftCountMaps.get(keyId);
                    if (null != giftCountModel) {
                        liveMessage = LiveMessage.convertMessageByGiftAndLike(liveInfo.getMySelfUserId(), liveInfo.getMySelfName(), isSelf, 256, giftCountModel);
                    } else {
                        liveMessage = LiveMessage.convertMessageByGiftAndLike(liveInfo.getMySelfUserId(), liveInfo.getMySelfName(), isSelf, 256, gift);
                    }
                    showLiveMessage(liveMessage);
                    handler.removeCallbacks(this);
                    // Removing both entries after posting the message lets the next gift with this
                    // key open a fresh window instead of adding to a message already shown.
                    giftMaps.remove(keyId);
                    giftCountMaps.remove(keyId);
                }
            };
            giftMaps.put(keyId, runnable);
            giftCountMaps.put(keyId, gift);
        } else {
            runnable = giftMaps.get(keyId);
            handler.removeCallbacks(runnable);
            TUIGiftModel tuiGiftModel = giftCountMaps.get(keyId);
            if (tuiGiftModel != null) {
                tuiGiftModel.innerAddCount();
                giftCountMaps.put(keyId, tuiGiftModel);
            }
        }
        handler.postDelayed(runnable, 3000);
    }

    public void receiveLike(boolean isA, TUIGiftModel gift) {
        String userId = gift.getUserId();
        // Only the first like per user is shown while the view is attached. The map is cleared
        // only in onDetachedFromWindow.
        if (likeCountMaps.containsKey(userId)) {
            return;
        }
        likeCountMaps.put(userId, gift);
        showLiveMessage(LiveMessage.convertMessageByGiftAndLike(liveInfo.getMySelfUserId(), liveInfo.getMySelfName(), !isA, 257, gift));
    }


    private static final int MAX_SHOW_GIFT_BULLET_SIZE = 3;

    /**
     * At most MAX_SHOW_GIFT_BULLET_SIZE bullets show at once. A gift that matches a shown bullet
     * through isSelfUser adds to it; any other gift is cached while every slot is in use.
     */
    private void showGiftBullet(TUIGiftModel gift) {
        int existViewIndex = findBulletViewIndexByModel(gift);
        if (existViewIndex != -1) {
            ((LiveBulletView) binding.bullet.getChildAt(existViewIndex)).addCount(gift);
        } else {
            if (binding.bullet.getChildCount() >= MAX_SHOW_GIFT_BULLET_SIZE) {
                addGiftCache(gift);
            } else {
                LiveBulletView bulletView = new LiveBulletView(getContext());
                binding.bullet.addView(bulletView);
                boolean isSettingSuccess = bulletView.setGift(gift);
                // The bullet view is added before setGift, and it animates only when setGift
                // reports success.
                if (isSettingSuccess) {
                    bulletView.startAnimation();
                }
            }
        }
    }

    private void addGiftCache(TUIGiftModel gift) {
        try {
            // Cached gifts are deduplicated by local id, so retrying the same gift never queues it
            // twice.
            if (!hasCache(gift)) {
                models.add(gift);
            }
            // Cancelling before posting keeps at most one retry pending. A burst of overflow gifts
            // therefore produces a single retry 500 ms after the last one.
            removeCallbacks(cacheRun);
            postDelayed(cacheRun, 500);
        } catch (Exception ignored) {
        }
    }

    private boolean hasCache(TUIGiftModel gift) {
        for (TUIGiftModel model : models) {
            if (model.getLocalId() == gift.getLocalId()) {
                return true;
            }
        }
        return false;
    }

    private int findBulletViewIndexByModel(TUIGiftModel gift) {
        for (int i = 0; i < binding.bullet.getChildCount(); i++) {
            LiveBulletView temp = (LiveBulletView) binding.bullet.getChildAt(i);
            if (temp.isSelfUser(gift)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Retries only the head of models. If every slot is still busy, showGiftBullet sends it back
     * through addGiftCache, which reposts this runnable every 500 ms until a slot frees.
     */
    private final Runnable cacheRun = () -> {
        if (models.size() > 0) {
            TUIGiftModel gift = models.get(0);
            showGiftBullet(gift);
        }
    };
}
