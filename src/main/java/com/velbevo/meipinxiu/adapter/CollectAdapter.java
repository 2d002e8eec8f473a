/*
 * Shows collected goods in one of two layouts chosen by the type field, filling in name, sales,
 * price, struck-through old price, shop name and a nested horizontal label list. Flash-sale items
 * (skillFlag 1) get a logo span before the name, and a tap on it is routed into setOnItemClick.
 * That method is overridden to open the flash-sale detail instead of calling the caller's
 * listener. In the type-1 layout, the first image width measured is cached in itemImageSize and
 * used to size and load every later image as a square. setType only affects rows bound after the
 * call, so the list must be refreshed for a change to show.
 */
package com.velbevo.meipinxiu.adapter;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velbevo.core.ext.span.core.Span;
import com.velbevo.core.utils.ScreenUtil;
import com.velbevo.meipinxiu.R;
import com.velbevo.meipinxiu.activity.ShopActivity;
import com.velbevo.meipinxiu.base.BaseApp;
import com.velbevo.meipinxiu.beans.CollectBean;
import com.velbevo.meipinxiu.beans.LabelBean;
import com.velbevo.meipinxiu.helper.JumpHelper;
import com.velbevo.meipinxiu.utils.DFUtils;
import com.velbevo.meipinxiu.utils.TextUtil;
import com.velbevo.meipinxiu.widget.text.GlideSpannable;

import java.util.List;

public class CollectAdapter extends BaseQuickAdapter<CollectBean ,BaseViewHolder> {
    /**
     * Read on every bind: 1 shows the ll_item1 block and hides ll_item2, and any other value does
     * the reverse.
     */
    private int type=1;
    /**
     * Edge in pixels of the square type-1 images. It stays 0 until the first image view has been
     * laid out and measured, and after that it is never changed.
     */
    private int itemImageSize;
    public void setType(int type) {
        this.type = type;
    }
    /**
     * When true, the go-to-shop row of the type-1 layout is hidden. Only the constructors set it.
     */
    private boolean isShopIn;
    public  CollectAdapter() {
        super(R.layout.ui_item_collect);
        isShopIn=false;
    }
    public  CollectAdapter(boolean isShopIn) {
        super(R.layout.ui_item_collect);
        this.isShopIn=isShopIn;
    }
    @Override
    protected void convert(BaseViewHolder helper, CollectBean item) {

        if (type==1){
            LinearLayout linearLayout= helper.getView(R.id.ll_go_shop);
            TextView tv_old_price = helper.getView(R.id.tv_old_price);
                if (isShopIn) {   //从店铺进入不显示店铺
                    linearLayout.setVisibility(View.GONE);
                }else {
                    linearLayout.setVisibility(View.VISIBLE);
                }
                helper.getView(R.id.ll_item1).setVisibility(View.VISIBLE);
                helper.getView(R.id.ll_item2).setVisibility(View.GONE);
                ImageView imageView=helper.getView(R.id.iv_image);
                // While the size is still 0, the load is posted so that it runs after layout, when
                // getWidth returns the measured width. For example, a 360 px wide view makes every
                // later type-1 image 360 by 360. Once the size is cached, images load at once.
                if(itemImageSize==0) {
                    imageView.post(() -> {
                        itemImageSize = imageView.getWidth();
                        loadShopImage(imageView, item.getPicUrl());
                    });
                }else{
                    loadShopImage(imageView, item.getPicUrl());
                }

                TextView tv_name = helper.getView(R.id.tv_name);
                TextView tv_xiaoliang = helper.getView(R.id.tv_xiaoliang);
                //秒杀商品
                if (item.getSkillFlag()==1){
                    // The name becomes a span of a GlideSpannable logo, sized from dp_35 by dp_13
                    // with a 2 dp right margin, followed by the name text. A click anywhere on the
                    // span goes through the listener below instead of doing nothing.
                    Span.with()
                            .add(Span.build(new GlideSpannable(tv_name, R.mipmap.ic_miaosha_logo_small)
                                    .setMarginHorizontal(0, ScreenUtil.dip2px(BaseApp.getInstance(),2)) // left/right margin in pixels
                                    .setDrawableSize(BaseApp.getInstance().getResources().getDimensionPixelSize(com.velbevo.core.R.dimen.dp_35),
                                            BaseApp.getInstance().getResources().getDimensionPixelSize(com.velbevo.core.R.dimen.dp_13))))
                            .add(Span.build(item.getName()))
                            .totalClickListener((spanView, spanText) -> {
                                // The click is forwarded only when a listener is set and the item
                                // is still in the data, and indexOf gives its current position
                                // rather than the one at bind time. Any exception is swallowed, so
                                // a tap on a stale row does nothing.
                                try {
                                    // Routing through setOnItemClick means a flash-sale tap on the
                                    // name still opens the flash-sale detail.
                                    if (getOnItemClickListener() != null && getData() != null && getData().contains(item)) {
                                        setOnItemClick(helper.itemView, getData().indexOf(item));
                                    }
                                } catch (Exception e) {
                                }
                            })
                            .into(tv_name);
                    // Flash-sale rows show sales after 已抢 in #F51442, and other rows show them
                    // after 已售 in #949697. Both branches set the color, so recycled rows stay
                    // right.
                    tv_xiaoliang.setText("已抢"+item.getSales());
                    tv_xiaoliang.setTextColor(Color.parseColor("#F51442"));
                }else {
                    helper.setText(R.id.tv_name,item.getName());
                    tv_xiaoliang.setText("已售"+item.getSales());
                    tv_xiaoliang.setTextColor(Color.parseColor("#949697"));
                }
                helper.setText(R.id.tv_price, TextUtil.changTVsize(item.getPrice()));
                // activeType 5 puts 折后价¥ before the price and any other value puts ¥. The price
                // text itself comes from TextUtil.changTVsize.
                if (item.getActiveType()==5){
                    helper.setText(R.id.item_unit1,"折后价¥");
                }else {
                    helper.setText(R.id.item_unit1,"¥");
                }
                helper.setText(R.id.tv_price, TextUtil.changTVsize(item.getPrice()));
                // A zero underlined price clears the old-price text, so a recycled row shows no
                // stale value. Otherwise the price is formatted and struck through, and setFlags
                // replaces all paint flags with strike-through plus anti-alias.
                if(item.getSpecUnderlinedPrice()==0d){
                    tv_old_price.setText("");
                }else{
                    tv_old_price.setText("¥" + DFUtils.getNumPrice(item.getSpecUnderlinedPrice()));
                    tv_old_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                }
                helper.setText(R.id.tv_shop,item.getShopName());
                RecyclerView recyclerView = helper.getView(R.id.recycle_view_label1);
                // Each bind creates a new LabelAdapter and horizontal LinearLayoutManager and
                // attaches them to the nested list, while an empty label list hides that list.
                // getLabelList must not be null, because size() is called on it.
                if (item.getLabelList().size() > 0) {  //商品商城标签 标签长度大于0
                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
                    LabelAdapter adapter = new LabelAdapter();
                    recyclerView.setLayoutManager(linearLayoutManager);
                    recyclerView.setAdapter(adapter);
                    adapter.replaceData(item.getLabelList());
                    recyclerView.setVisibility(View.VISIBLE);
                } else {
                    recyclerView.setVisibility(View.GONE);
                }

        }else {
            // For any type but 1, the same fields go into the ids with the 2 suffix. The image is
            // loaded through TextUtil.getImagePath with last argument 2 instead of the cached-size
            // Glide path.
            helper.getView(R.id.ll_item1).setVisibility(View.GONE);
            helper.getView(R.id.ll_item2).setVisibility(View.VISIBLE);
            TextView tv_old_price = helper.getView(R.id.tv_old_price2);
            TextUtil.getImagePath(getContext(),item.getPicUrl(), (ImageView) helper.getView(R.id.iv_image2),2);
            TextView tv_name = helper.getView(R.id.tv_name2);
            TextView tv_xiaoliang = helper.getView(R.id.tv_xiaoliang2);
            //秒杀商品
            if (item.getSkillFlag()==1){
                Span.with()
                        .add(Span.build(new GlideSpannable(tv_name, R.mipmap.ic_miaosha_logo_small)
                                .setMarginHorizontal(0, ScreenUtil.dip2px(BaseApp.getInstance(),2)) // left/right margin in pixels
                                .setDrawableSize(BaseApp.getInstance().getResources().getDimensionPixelSize(com.velbevo.core.R.dimen.dp_35),
                                        BaseApp.getInstance().getResources().getDimensionPixelSize(com.velbevo.core.R.dimen.dp_13))))
                        .add(Span.build(item.getName()))
                        .totalClickListener((spanView, spanText) -> {
                            try {
                                if (getOnItemClickListener() != null && getData() != null && getData().contains(item)) {
                                    setOnItemClick(helper.itemView, getData().indexOf(item));
                                }
                            } catch (Exception e) {
                            }
                        })
                        .into(tv_name);
                tv_xiaoliang.setText("已抢"+item.getSales());
                tv_xiaoliang.setTextColor(Color.parseColor("#F51442"));
            }else {
                helper.setText(R.id.tv_name2,item.getName());
                tv_xiaoliang.setText("已售"+item.getSales());
                tv_xiaoliang.setTextColor(Color.parseColor("#949697"));
            }
            if (item.getActiveType()==5){
                helper.setText(R.id.unit_start2,"折后价¥");
            }else {
                helper.setText(R.id.unit_start2,"¥");
            }
            helper.setText(R.id.tv_price2,TextUtil.changTVsize(item.getPrice()));
            tv_old_price.setText("¥"+ DFUtils.getNumPrice(item.getSpecUnderlinedPrice()));
            tv_old_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            helper.setText(R.id.tv_shop2,item.getShopName());
            RecyclerView recyclerView = helper.getView(R.id.recycle_view_label2);
            if (item.getLabelList().size() > 0) {  //商品商城标签 标签长度大于0
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
                LabelAdapter adapter = new LabelAdapter();
                recyclerView.setLayoutManager(linearLayoutManager);
                recyclerView.setAdapter(adapter);
                adapter.replaceData(item.getLabelList());
                recyclerView.setVisibility(View.VISIBLE);
            } else {
                recyclerView.setVisibility(View.GONE);
            }
        }

        //进店逛逛
        helper.getView(R.id.tv_enter).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Opens ShopActivity with the item's shopId under the "id" extra.
                // FLAG_ACTIVITY_NEW_TASK lets the start work even when getContext() is not an
                // Activity context.
                getContext().startActivity(new Intent(getContext(), ShopActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK).putExtra("id", item.getShopId()));
            }
        });

        // Both enter buttons get a listener on every bind, whichever layout is visible, so the
        // button in either layout opens the bound item's shop.
        helper.getView(R.id.tv_enter2).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                getContext().startActivity(new Intent(getContext(), ShopActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK).putExtra("id", item.getShopId()));
            }
        });
    }

    /**
     * @param label
     * @desc 字符串拼接
     */
    private String appendLabel(List<LabelBean> label) {
        // Joins each label's activeLabel and then its activeValue with no separator, so labels
        // ("A", "1") and ("B", "2") give "A1B2" and an empty list gives "".
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < label.size(); i++) {
            stringBuilder.append(label.get(i).activeLabel);
            stringBuilder.append(label.get(i).activeValue);
        }
        return stringBuilder.toString();
    }
    //加载店铺图片
    private void loadShopImage(ImageView imageView, String imageUrl) {
        // Replaces the layout params with a square LinearLayout.LayoutParams, so the image view's
        // parent must be a LinearLayout. override makes Glide decode at that size, and centerCrop
        // fills the square without distortion.
        imageView.setLayoutParams(new LinearLayout.LayoutParams(itemImageSize, itemImageSize));
        Glide.with(BaseApp.getContext()).load(imageUrl).override(itemImageSize, itemImageSize)
                .apply(new RequestOptions()
                        .centerCrop()
                        .diskCacheStrategy(DiskCacheStrategy.ALL))  //ALL说明：缓存源资源和转换后的资源
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(imageView);
    }

    @Override
    protected void setOnItemClick(View v, int position) {
        // Runs for every item click once a listener is set (the adapter's setOnItemClickListener
        // is final). Flash-sale items (skillFlag 1) open the flash-sale detail by item id and
        // never reach the caller's listener. A null item is ignored.
        final CollectBean item = getItem(position);
        if (item == null) return;
        if (item.getSkillFlag() == 1) {
            JumpHelper.toFlashSaleDetailWithList(getContext(), item.getId());
        } else {
            super.setOnItemClick(v, position);
        }
    }
}
