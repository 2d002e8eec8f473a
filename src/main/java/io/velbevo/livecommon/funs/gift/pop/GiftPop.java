/*
 * Builds a bottom dialog with two swipeable pages, gifts and backpack, each drawn by its own item
 * binder inside one BaseBinderAdapter on a ViewPager2, plus a tab strip kept in step with it. Page
 * order is fixed in onBindingCreate as the gift entity at 0 and the backpack entity at 1, and
 * updateGift, updateBagGift and revertBackpackCount all rely on those positions. Clicks from the
 * binders reach the wrapper callbacks here, which add this dialog and forward to the handlers
 * given to the constructor, so a handler can act on the dialog, for example through
 * revertBackpackCount.
 */
package io.velbevo.livecommon.funs.gift.pop;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.graphics.ColorUtils;
import androidx.viewpager2.widget.ViewPager2;

import com.gyf.immersionbar.ImmersionBar;
import com.build.magicindicator.buildins.UIUtil;
import com.build.magicindicator.buildins.commonnavigator.CommonNavigator;
import com.build.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import com.build.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import com.build.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import com.build.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;
import com.chad.library.adapter.base.BaseBinderAdapter;
import com.chad.library.adapter.base.binder.BaseItemBinder;
import com.chad.library.adapter.base.binder.QuickItemBinder;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velbevo.core.R;
import com.velbevo.meipinxiu.base.v2.MaterialDialog;

import io.velbevo.livecommon.databinding.LivePopGiftBinding;
import io.velbevo.livecommon.listener.LiveFun;
import io.velbevo.livecommon.model.Gift;

import java.util.ArrayList;
import java.util.List;

/**
 * 礼物的面板;
 *
 */
public class GiftPop extends MaterialDialog {
    /**
     * Tab titles, gifts and backpack, in the same order as the pages.
     */
    private final String[] tabs = {"礼物", "背包"};

    private final BaseBinderAdapter adapter = new BaseBinderAdapter();

    /**
     * Binders get these wrappers instead of the outer handlers; each reads its outer field only
     * when called, so it does not matter that those fields are assigned later in the constructor.
     */
    private final LiveFun.Fun2<Integer,Gift> sendCall = new LiveFun.Fun2<Integer,Gift>() {
        @Override
        public void apply(Integer i,Gift gift) {
            if (outSendBagGiftCall != null) {
                outSendBagGiftCall.apply(GiftPop.this,i,gift);
            }
        }
    };

    private final LiveFun.Fun1<Gift> sendGiftCall = new LiveFun.Fun1<Gift>() {
        @Override
        public void apply(Gift param) {
            if (outSendGiftCall != null) {
                outSendGiftCall.apply(GiftPop.this, param);
            }
        }
    };

    private final LiveFun.Fun lookRecordCall = new LiveFun.Fun() {
        @Override
        public void apply() {
            if (outLookRecordCall != null) {
                outLookRecordCall.apply(GiftPop.this);
            }
        }
    };

    private final LiveFun.Fun2<GiftPop, Gift> outSendGiftCall;
    private final LiveFun.Fun3<GiftPop,Integer,Gift> outSendBagGiftCall;
    private final LiveFun.Fun1<GiftPop> outLookRecordCall;

    private LivePopGiftBinding binding;

    public GiftPop(@NonNull Context context, LiveFun.Fun2<GiftPop, Gift> outSendGiftCall, LiveFun.Fun3<GiftPop,Integer,Gift> outSendBagGiftCall, LiveFun.Fun1<GiftPop> outLookRecordCall) {
        super(context);
        this.outSendGiftCall = outSendGiftCall;
        this.outSendBagGiftCall = outSendBagGiftCall;
        this.outLookRecordCall = outLookRecordCall;
        // The binding must exist before onBindingCreate, which sets up the pager and tabs on it.
        binding = getBinding(getLayoutInflater());
        setContentView(binding.getRoot());
        width(ViewGroup.LayoutParams.MATCH_PARENT);
        height(ViewGroup.LayoutParams.WRAP_CONTENT);
        alpha(0F);
        gravity(Gravity.BOTTOM);
        animStyle(R.style.core_dialog_anim_bottom);
        onBindingCreate();
        // The cast requires the context to be an Activity; any other context throws
        // ClassCastException here.
        ImmersionBar.with(((Activity) context), this).navigationBarColor(R.color.theme).fullScreen(true).init();
    }

    protected LivePopGiftBinding getBinding(LayoutInflater inflater) {
        return LivePopGiftBinding.inflate(inflater);
    }

    protected void onBindingCreate() {
        // Bottom padding equal to the navigation bar height keeps the grids above that bar.
        binding.root.setPadding(0, 0, 0, ImmersionBar.getNavigationBarHeight(getContext()));
        adapter.addItemBinder(GiftEntity.class, new GiftBinder(sendGiftCall));
        adapter.addItemBinder(BackPackEntity.class, new BackPackBinder(sendCall, lookRecordCall));
        // With a limit of 2, both pages stay built while the other one is shown.
        binding.vp.setOffscreenPageLimit(2);
        binding.vp.setAdapter(adapter);

        // Position 0 must stay the gift entity and position 1 the backpack entity, because the
        // update and revert methods below index them this way.
        List<Object> temp = new ArrayList<>();
        temp.add(new GiftEntity());
        temp.add(new BackPackEntity());
        adapter.setList(temp);

        initMagic();
    }
    public void updateGift(List<Gift> giftList) {
        // The instanceof check skips the update if page 0 holds something else; notifying page 0
        // reruns GiftBinder.convert, which builds a new grid from the list.
        if (adapter.getItem(0) instanceof GiftEntity) {
            ((GiftEntity) adapter.getItem(0)).setGifts(giftList);
            adapter.notifyItemChanged(0);
        }
    }
    public void updateBagGift(List<Gift> giftList) {
        // Rebinding page 1 hands the new list to the backpack binder's shared grid adapter.
        if (adapter.getItem(1) instanceof BackPackEntity) {
            ((BackPackEntity) adapter.getItem(1)).setGifts(giftList);
            adapter.notifyItemChanged(1);
        }
    }

    /**
     * 还原背包中的数量
     * @param position
     */
    public void revertBackpackCount (int position){
        // The binder registered for page 1's view type is the BackPackBinder added in
        // onBindingCreate; position indexes the backpack grid, as passed out through the bag send
        // callback.
        BaseItemBinder<Object, BaseViewHolder> binderOfPosition = adapter.getItemBinder(adapter.getItemViewType(1));
        if (binderOfPosition == null) return;
        if (binderOfPosition instanceof QuickItemBinder) {
            // 泛型参数不同，需经 Object 转换
            if ((Object) binderOfPosition instanceof BackPackBinder) {
                ((BackPackBinder) (Object) binderOfPosition).revertGift(position);
                // Rebinding page 1 gives the grid its list again, so the restored count is drawn.
                adapter.notifyItemChanged(1);
            }
        }
    }

    /**
     * 刷新用户积分
     * @param userPoints 用户积分
     */
    public void updateUserPoints(int userPoints){
        // Shown only on the gift page; onPageSelected hides it on the backpack page.
        binding.aiDouCount.setText(String.valueOf(userPoints));
    }

    private void initMagic() {
        CommonNavigator commonNavigator = new CommonNavigator(getContext());
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return tabs.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int i) {
                // 16 dp of side padding, converted to pixels for this screen.
                int padding = UIUtil.dip2px(context, 16);

                SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context);
                simplePagerTitleView.setPadding(padding, 0, padding, 0);
                simplePagerTitleView.setText(tabs[i]);
                simplePagerTitleView.setTextSize(14);
                // Unselected titles are white at alpha 153 of 255, about 60% opaque.
                simplePagerTitleView.setNormalColor(ColorUtils.setAlphaComponent(Color.WHITE, 153));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#FACE15"));
                simplePagerTitleView.setOnClickListener(v -> {
                    // Tapping a title moves the pager, and the page change callback then updates
                    // the tab strip.
                    binding.vp.setCurrentItem(i);
                });
                return simplePagerTitleView;
            }

            @Nullable
            @Override
            public IPagerIndicator getIndicator(Context context) {
                return null;
            }
        });
        binding.magic.setNavigator(commonNavigator);
        binding.vp.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Forwarding pager events keeps the tab strip in step with swipes, not only with
                // title taps.
                binding.magic.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                binding.magic.onPageSelected(position);
                // Page 0 is the gift page, where the points balance is shown.
                if(position == 0){
                    // 全部礼物显示爱豆总量标签
                    binding.aiDouCount.setVisibility(View.VISIBLE);
                }else{
                    // 背包礼物隐藏爱豆总量标签
                    binding.aiDouCount.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                binding.magic.onPageScrollStateChanged(state);
            }
        });
    }
}
