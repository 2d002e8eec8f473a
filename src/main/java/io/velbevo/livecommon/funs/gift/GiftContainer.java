/*
 * A FrameLayout that shows gift and like effects for a live room. It inflates its layout and
 * registers with LiveOptions to hear outside notifications. init builds a TUIGiftPresenter for the
 * room's group id and makes this view its play view. Outgoing gifts and likes go through the
 * presenter, and the effects and callback run when the send succeeds. Incoming gifts and likes
 * arrive through receiveGift and receiveLike. Detaching destroys the presenter, and attaching
 * again rebuilds it from the stored service.
 */
package io.velbevo.livecommon.funs.gift;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.HapticFeedbackConstants;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.opensource.svgaplayer.SVGACallback;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGASoundManager;
import com.opensource.svgaplayer.SVGAVideoEntity;

import io.velbevo.livecommon.core.LiveOptions;
import io.velbevo.livecommon.core.LiveService;
import io.velbevo.livecommon.databinding.LiveGiftContainerBinding;
import io.velbevo.livecommon.listener.LiveClickCallback;
import io.velbevo.livecommon.listener.LiveNotifyChangeListener;
import io.velbevo.livecommon.model.Gift;
import io.velbevo.livecommon.model.TUIGiftModel;
import io.velbevo.livecommon.utils.LiveLog;

import java.net.URL;
import java.util.HashMap;

public class GiftContainer extends FrameLayout implements LiveNotifyChangeListener {

    private final LiveGiftContainerBinding binding;
    private final ClickPraiseHelper praiseHelper = new ClickPraiseHelper();
    private LiveClickCallback callback;
    /**
     * This is null before init and after a detach. praise checks for it, but sendGift, sendLike
     * and reqSendLike call it directly, so they need init first.
     */
    private TUIGiftPresenter mPresenter;
    /**
     * Kept across detach so onAttachedToWindow can rebuild the presenter.
     */
    private LiveService mService;

    public GiftContainer(@NonNull Context context) {
        this(context, null);
    }

    public GiftContainer(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GiftContainer(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        binding = LiveGiftContainerBinding.inflate(LayoutInflater.from(context), this, true);
        SVGASoundManager.INSTANCE.release();
        LiveOptions.addOutToInNotifyChangeListener(this);
    }

    public void init(LiveService service) {
        // Runs only while no presenter exists. Later calls keep the current presenter and its group id.
        if (mPresenter == null) {
            mService = service;
            mPresenter = new TUIGiftPresenter(getContext(),service.getLiveInfo().getGroupId());
            mPresenter.initGiftPlayView(this);
        }
    }

    public void setCallback(LiveClickCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onChange(int notifyType, HashMap<String, Object> parameter) {
        // The "gift" entry must be a Gift. A missing entry is ignored, and any other type fails
        // the cast.
        if (notifyType == SendGift) {//送礼物
            Gift gift = (Gift) parameter.get("gift");
            if (gift != null) {
                sendGift(gift);
            }
        }
    }

    public void sendGift(Gift gift) {
        // Both the normal and selected image URLs take the gift's one image URL, and the
        // description is "送出" followed by the gift name.
        TUIGiftModel giftModel=new TUIGiftModel();
        giftModel.setGiftId(gift.getId());
        giftModel.setNormalImageUrl(gift.getGiftUrl());
        giftModel.setSelectedImageUrl(gift.getGiftUrl());
        giftModel.setAnimationUrl(gift.getSvgaUrl());
        giftModel.setGiveDesc("送出"+gift.getName());
        // On success the SVGA plays and the callback hears receiveFrom = false. A failure is
        // dropped silently.
        mPresenter.sendGroupGiftMessage( giftModel,new TUIGiftCallBack.GiftSendCallBack() {
            @Override
            public void onSuccess(int code, String desc, TUIGiftModel model) {
                compatGift(gift);
                callOutGiftModel(false,giftModel);
            }

            @Override
            public void onFailed(int code, String desc) {

            }
        });
    }

    private void compatGift(Gift gift) {
        // 播放svga
        if (!TextUtils.isEmpty(gift.getSvgaUrl())) {
            showSvgAnim(gift.getSvgaUrl());
        }
    }

    // 接收礼物
    public void receiveGift(TUIGiftModel gift) {
        // Maps the incoming model back to a Gift so it can share the playback path; the name field
        // takes the give description.
        Gift giftModel=new Gift();
        giftModel.setId(gift.getGiftId());
        giftModel.setGiftUrl(gift.getNormalImageUrl());
        giftModel.setName(gift.getGiveDesc());
        giftModel.setSvgaUrl(gift.getAnimationUrl());
        compatGift(giftModel);
        callOutGiftModel(true,gift);
    }

    private void callOutGiftModel(boolean receiveFrom,TUIGiftModel gift) {
        if (callback != null) {
            callback.onReceiveGift(receiveFrom,gift);
        }
    }

    // 接收点赞
    public void receiveLike(TUIGiftModel tuiGiftModel) {
        // An incoming like only shows a heart and reports false, with no haptic and no send.
        int index = praiseHelper.getIndex();
        binding.heartLayout.addFavor(index);
        if (callback != null) {
            callback.onReceiveLike(false, tuiGiftModel);
        }
    }

    //发送点赞
    public void sendLike() {
        // The heart and haptic run at once. The callback runs only when reqSendLike's send
        // succeeds.
        int index = praiseHelper.getIndex();
        binding.heartLayout.addFavor(index);
        performHapticFeedback(HapticFeedbackConstants.LONG_PRESS);
        reqSendLike();
    }

    //点赞
    public void praise(MotionEvent event) {
        // Does nothing without a presenter. The floating image and the heart get the same index,
        // so both show the same picture.
        if(mPresenter!=null) {
            int index = praiseHelper.getIndex();
            praiseHelper.onTouchEvent(binding.root, event, index);
            binding.heartLayout.addFavor(index);
            performHapticFeedback(HapticFeedbackConstants.LONG_PRESS);
            reqSendLike();
        }
    }

    private void reqSendLike() {

        // A successful send reports true along with the model the presenter returns. Failures are
        // ignored.
        mPresenter.sendGroupLikeMessage(new TUIGiftCallBack.GiftSendCallBack() {
            @Override
            public void onSuccess(int code, String desc, TUIGiftModel model) {
                if (callback != null) {
                    callback.onReceiveLike(true, model);
                }
            }

            @Override
            public void onFailed(int code, String desc) {

            }
        });
    }


    // 播放svg
    private void showSvgAnim(String svgUrl) {
        try {
            SVGAImageView svgaImageView = new SVGAImageView(getContext());
            // Plays once, and onFinished then stops the view and removes it from animContainer.
            svgaImageView.setLoops(1);
            svgaImageView.setCallback(new SVGACallback() {
                @Override
                public void onPause() {
                }

                @Override
                public void onFinished() {
                    svgaImageView.stopAnimation();
                    binding.animContainer.removeView(svgaImageView);
                }

                @Override
                public void onRepeat() {
                }

                @Override
                public void onStep(int i, double v) {

                }
            });

            SVGAParser parser = new SVGAParser(getContext());

            // A malformed URL throws here, before any view is added, and is logged by the catch
            // below.
            URL url = new URL(svgUrl);
            parser.decodeFromURL(url, new SVGAParser.ParseCompletion() {
                @Override
                public void onComplete(@NonNull SVGAVideoEntity svgaVideoEntity) {
                    svgaImageView.setVideoItem(svgaVideoEntity);
                    // stepToFrame(0, true) starts playback from the first frame once decoding
                    // completes.
                    svgaImageView.stepToFrame(0, true);
                }

                @Override
                public void onError() {
                    // A failed decode removes the placeholder view added below.
                    binding.animContainer.removeView(svgaImageView);
                }
            }, null);


            // Added at full size to animContainer. The decode callbacks later play it or remove
            // it.
            binding.animContainer.addView(svgaImageView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        } catch (Exception e) {
            LiveLog.e("svg", "===播放svg异常：" + e.getMessage());
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Re-registers after a previous detach removed this listener. Removing first guards
        // against registering twice while the constructor's registration is still in place.
        LiveOptions.removeOutToInNotifyChangeListener(this);
        LiveOptions.addOutToInNotifyChangeListener(this);
        // Rebuilds the presenter only when init ran before, so mService is set, and a detach has
        // since cleared the presenter.
        if (mPresenter == null && mService != null) {
            init(mService);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Unregisters, destroys the presenter and nulls it, so the next attach builds a fresh one;
        // mService is kept.
        LiveOptions.removeOutToInNotifyChangeListener(this);
        if(mPresenter!=null) {
            mPresenter.destroyPresenter();
            mPresenter = null;
        }
        SVGASoundManager.INSTANCE.release();
        super.onDetachedFromWindow();
    }
}
