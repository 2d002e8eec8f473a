/*
 * Shows each CommentBean as a review row: reviewer name and avatar, merchant reply, relative time,
 * spec name, content and star rating. It adds a media grid for the first review and, when
 * appraiseType is not 1, a second grid for the follow-up review. Each media list puts the video
 * (type 2) first when there is one, then the comma-split images (type 1), and the list size picks
 * a 2- or 3-column grid. Tapping a video opens VideoFullActivity. Tapping an image opens a preview
 * of the images alone, with the position shifted back by one when a video leads the list.
 */
package com.velbevo.meipinxiu.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.xuexiang.xui.widget.progress.ratingbar.ScaleRatingBar;
import com.velbevo.meipinxiu.R;
import com.velbevo.meipinxiu.activity.VideoFullActivity;
import com.velbevo.meipinxiu.beans.CommentBean;
import com.velbevo.meipinxiu.beans.ImageBean;
import com.velbevo.meipinxiu.helper.JumpHelper;
import com.velbevo.meipinxiu.utils.StringUtil;
import com.velbevo.meipinxiu.utils.TextUtil;
import com.velbevo.meipinxiu.utils.TimeUtil;
import com.velbevo.meipinxiu.utils.ToolsUtils;

import java.util.ArrayList;

public class CommentAdapter extends BaseQuickAdapter<CommentBean, BaseViewHolder> {
    public CommentAdapter() {
        super(R.layout.ui_item_comment);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommentBean item) {
        RecyclerView recyclerView_pic = helper.getView(R.id.recyclerView_pic); //图片
        RecyclerView recyclerView_zhui = helper.getView(R.id.recyclerView_zhui); //追评图片
        /**
         * 评论数据显示
         */
        //头像
        ImageView imageView = helper.getView(R.id.iv_head);
        //是否匿名 0 匿名
        if(item.isAnonymity==0){
            // isAnonymity 0 shows the name passed through TextUtil.getName and the fixed
            // niminghead image. Any other value shows the raw nickName and loads the avatar
            // through TextUtil.getImagePath with last argument 1.
            helper.setText(R.id.tv_name, TextUtil.getName(item.nickName));
            imageView.setImageResource(R.mipmap.niminghead);
        }else {
            helper.setText(R.id.tv_name, item.nickName);
            TextUtil.getImagePath(getContext(),item.avatar, imageView,1);
        }
        //商户回复
        if (StringUtil.isEmpty(item.appraiseReply)){
            // An empty appraiseReply hides the reply block. Both branches set visibility, so a
            // recycled row never shows another review's reply.
            helper.getView(R.id.ll_huifu).setVisibility(View.GONE);
        }else {
            helper.getView(R.id.ll_huifu).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_huifu,item.appraiseReply);
        }
        //时间
        String strTime = TimeUtil.timeAgo(item.createTime);
        // TimeUtil.timeAgo turns createTime into a relative time text.
        helper.setText(R.id.tv_date, strTime);
        //商品规格
        helper.setText(R.id.tv_guanzhuliang, item.specsName);
        //评论内容
        helper.setText(R.id.tv_content, item.appraiseContent);
        //商品评分
        ScaleRatingBar star_shangpin = helper.getView(R.id.star_shangpin);
        star_shangpin.setRating(item.goodsStar);
        // Both media lists are rebuilt on each bind, and the click listeners below capture them,
        // so a row's taps always read that row's own lists.
        ArrayList<ImageBean> strList = new ArrayList<>();
        ArrayList<ImageBean> strZhui = new ArrayList<>();
        /**
         * 判断是首次评论还是追评
         */
        if (item.appraiseType == 1){ //首次评论
            // In this branch the follow-up block is hidden, and neither the follow-up fields nor
            // recyclerView_zhui are touched.
            helper.getView(R.id.ll_zhui).setVisibility(View.GONE);
            //图片
            ImageBean imageBean = null;
            // The video goes in before the images. For example, appraiseVideo "v.mp4" and
            // appraiseImg "a.jpg,b.jpg" give [v.mp4 (2), a.jpg (1), b.jpg (1)].
            if (!StringUtil.isEmpty(item.appraiseVideo)) {
                imageBean = new ImageBean();
                imageBean.img = item.appraiseVideo;
                imageBean.type = 2; //视频类型
                strList.add(imageBean);
            }
            if (!StringUtil.isEmpty(item.appraiseImg)) {
                String[] split = item.appraiseImg.split(",");
                for (int i = 0; i < split.length; i++) {
                    imageBean = new ImageBean();
                    imageBean.img = split[i];
                    imageBean.type = 1; //图片类型
                    strList.add(imageBean);
                }
            }
            // The item count goes to CommentPicAdapter. 0 items hide the grid, 1 or 2 use 2
            // columns, and 3 or more use 3 columns. A fresh adapter is attached on each bind, so
            // addData always starts from an empty adapter.
            CommentPicAdapter commentPicAdapter = new CommentPicAdapter(strList.size());
            if (strList.size() == 0) {
                recyclerView_pic.setVisibility(View.GONE);
            } else if (strList.size() == 1 || strList.size() == 2) {
                recyclerView_pic.setVisibility(View.VISIBLE);
                GridLayoutManager activityShoppingFilterAdapter2 = new GridLayoutManager(getContext(), 2);
                recyclerView_pic.setLayoutManager(activityShoppingFilterAdapter2);
                recyclerView_pic.setAdapter(commentPicAdapter);
                commentPicAdapter.addData(strList);
            } else {
                recyclerView_pic.setVisibility(View.VISIBLE);
                GridLayoutManager activityShoppingFilterAdapter2 = new GridLayoutManager(getContext(), 3);
                recyclerView_pic.setLayoutManager(activityShoppingFilterAdapter2);
                recyclerView_pic.setAdapter(commentPicAdapter);
                commentPicAdapter.addData(strList);
            }
            commentPicAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // The preview list holds only the images. With the example above, tapping
                    // b.jpg at position 2 previews index 1 of [a.jpg, b.jpg], because the leading
                    // video is left out. The shift assumes a video can only be at index 0, which
                    // is how the list is built.
                    if (commentPicAdapter.getData().get(position).type == 1) { //点击的图片的话
                        ArrayList<String> list = new ArrayList<>();
                        for (int i = 0; i < strList.size(); i++) {
                            if (strList.get(i).type == 1) {
                                list.add(strList.get(i).img);
                            }
                        }
                        if (strList.get(0).type == 1) {
                            JumpHelper.toBigImagePreview(getContext(), position, list);
                        } else {
                            JumpHelper.toBigImagePreview(getContext(), position - 1, list);
                        }
                    } else {
                        // A video tap passes the video URL as "url" to VideoFullActivity and sets
                        // FLAG_ACTIVITY_NEW_TASK so the start works from a non-Activity context.
                        getContext().startActivity(new Intent(getContext(), VideoFullActivity.class).putExtra("url", commentPicAdapter.getData().get(position).img)
                                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                    }
                }
            });
        }else {
            // The first review's media are built here in the same way, but image taps call
            // ToolsUtils.showPopwindowPic anchored on the tapped view instead of JumpHelper's
            // preview.
            helper.getView(R.id.ll_zhui).setVisibility(View.VISIBLE);
            //追评商户回复
            if (StringUtil.isEmpty(item.appendsReply)){
                // appendsReply hides or fills the follow-up reply block just as appraiseReply does
                // for the first reply.
                helper.getView(R.id.ll_zhuifu).setVisibility(View.GONE);
            }else {
                helper.getView(R.id.ll_zhuifu).setVisibility(View.VISIBLE);
                helper.setText(R.id.tv_zhuifu,item.appendsReply);
            }
            //图片
            ImageBean imageBean = null;
            if (!StringUtil.isEmpty(item.appraiseVideo)) {
                imageBean = new ImageBean();
                imageBean.img = item.appraiseVideo;
                imageBean.type = 2; //视频类型
                strList.add(imageBean);
            }
            if (!StringUtil.isEmpty(item.appraiseImg)) {
                String[] split = item.appraiseImg.split(",");
                for (int i = 0; i < split.length; i++) {
                    imageBean = new ImageBean();
                    imageBean.img = split[i];
                    imageBean.type = 1; //图片类型
                    strList.add(imageBean);
                }
            }
            CommentPicAdapter commentPicAdapter = new CommentPicAdapter(strList.size());
            if (strList.size() == 0) {
                recyclerView_pic.setVisibility(View.GONE);
            } else if (strList.size() == 1 || strList.size() == 2) {
                recyclerView_pic.setVisibility(View.VISIBLE);
                GridLayoutManager activityShoppingFilterAdapter2 = new GridLayoutManager(getContext(), 2);
                recyclerView_pic.setLayoutManager(activityShoppingFilterAdapter2);
                recyclerView_pic.setAdapter(commentPicAdapter);
                commentPicAdapter.addData(strList);
            } else {
                recyclerView_pic.setVisibility(View.VISIBLE);
                GridLayoutManager activityShoppingFilterAdapter2 = new GridLayoutManager(getContext(), 3);
                recyclerView_pic.setLayoutManager(activityShoppingFilterAdapter2);
                recyclerView_pic.setAdapter(commentPicAdapter);
                commentPicAdapter.addData(strList);
            }
            commentPicAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // The same image-only list and one-step shift as in the first-review branch
                    // apply here, with the tapped view passed on as the popup anchor.
                    if (commentPicAdapter.getData().get(position).type == 1) { //点击图片
                        ArrayList<String> list = new ArrayList<>();
                        for (int i = 0; i < strList.size(); i++) {
                            if (strList.get(i).type == 1) {
                                list.add(strList.get(i).img);
                            }
                        }
                        //避免视频放在第一位，图片位置就不准确
                        if (strList.get(0).type == 1) {
                            ToolsUtils.showPopwindowPic(getContext(), view, list, position);
                        } else {
                            ToolsUtils.showPopwindowPic(getContext(), view, list, position - 1);
                        }
                    } else {
                        getContext().startActivity(new Intent(getContext(), VideoFullActivity.class).putExtra("url", commentPicAdapter.getData().get(position).img)
                                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                    }
                }
            });
            // A gap of 0 days shows 购买当天追评, and any other gap is inserted as a count, so 3 gives
            // 购买3天后追评.
            if (item.appendsTimeGap == 0){
                helper.setText(R.id.tv_zhui_time,"购买当天追评");
            }else {
                helper.setText(R.id.tv_zhui_time,"购买"+item.appendsTimeGap+"天后追评");
            }
            helper.setText(R.id.tv_content_zhui, item.appendsContent);
            //追评图片
            ImageBean imageBean2 = null;
            // The follow-up media come from appendsVideo and appendsImg and go into strZhui, with
            // the same video-first order and column rule, shown in recyclerView_zhui.
            if (!StringUtil.isEmpty(item.appendsVideo)) {
                imageBean2 = new ImageBean();
                imageBean2.img = item.appendsVideo;
                imageBean2.type = 2; //视频类型
                strZhui.add(imageBean2);
            }
            if (!StringUtil.isEmpty(item.appendsImg)) {
                String[] split = item.appendsImg.split(",");
                for (int i = 0; i < split.length; i++) {
                    imageBean2 = new ImageBean();
                    imageBean2.img = split[i];
                    imageBean2.type = 1; //图片类型
                    strZhui.add(imageBean2);
                }
            }
            CommentPicAdapter commentPicAdapter2 = new CommentPicAdapter(strZhui.size());
            if (strZhui.size() == 0) {
                recyclerView_zhui.setVisibility(View.GONE);
            } else if (strZhui.size() == 1 || strZhui.size() == 2) {
                recyclerView_zhui.setVisibility(View.VISIBLE);
                GridLayoutManager activityShoppingFilterAdapter2 = new GridLayoutManager(getContext(), 2);
                recyclerView_zhui.setLayoutManager(activityShoppingFilterAdapter2);
                recyclerView_zhui.setAdapter(commentPicAdapter2);
                commentPicAdapter2.addData(strZhui);
            } else {
                recyclerView_zhui.setVisibility(View.VISIBLE);
                GridLayoutManager activityShoppingFilterAdapter2 = new GridLayoutManager(getContext(), 3);
                recyclerView_zhui.setLayoutManager(activityShoppingFilterAdapter2);
                recyclerView_zhui.setAdapter(commentPicAdapter2);
                commentPicAdapter2.addData(strZhui);
            }
            commentPicAdapter2.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Image taps here shift the position against strZhui, so a leading follow-up
                    // video is left out of the index in the same way.
                    if (commentPicAdapter2.getData().get(position).type == 1) {
                        ArrayList<String> list = new ArrayList<>();
                        for (int i = 0; i < strZhui.size(); i++) {
                            if (strZhui.get(i).type == 1) {
                                list.add(strZhui.get(i).img);
                            }
                        }
                        //避免视频放在第一位，图片位置就不准确
                        if (strZhui.get(0).type == 1) {
                            ToolsUtils.showPopwindowPic(getContext(), view, list, position);
                        } else {
                            ToolsUtils.showPopwindowPic(getContext(), view, list, position - 1);
                        }
                    } else {
                        getContext().startActivity(new Intent(getContext(), VideoFullActivity.class).putExtra("url", commentPicAdapter2.getData().get(position).img)
                                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                    }
                }
            });

        }


    }
}
