/*
 * Hosts a private chat with one counterparty, whose id arrives in the launching Intent as
 * targetId. onCreate places the ConversationFragment, looks up the header and product-card views,
 * and then chooses how to load the header. Any id other than Const.ADMINID is treated as a shop,
 * which gets a shop button and a getShopInfo call, while the admin id uses getMessageUserInfo.
 * Both loaders set the title and push a UserInfo into the chat user cache for that name and
 * avatar. When a ShangPinBean extra is present, a product card is shown, and its send button
 * encodes the product as JSON bytes and sends it as a custom message.
 */
package com.velbevo.meipinxiu.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.r_2;

import com.gyf.immersionbar.g_2;
import com.velbevo.meipinxiu.R;
import com.velbevo.meipinxiu.beans.AdminBean;
import com.velbevo.meipinxiu.beans.ShangPinBean;
import com.velbevo.meipinxiu.beans.ShopBean;
import com.velbevo.meipinxiu.helper.PermissionDeadAlert;
import com.velbevo.meipinxiu.im.ProduceMessage;
import com.velbevo.meipinxiu.network.Const;
import com.velbevo.meipinxiu.network.HttpUtils;
import com.velbevo.meipinxiu.network.Net;
import com.velbevo.meipinxiu.network.SubscriberRes;
import com.velbevo.meipinxiu.utils.Keyboard1Utils;
import com.velbevo.meipinxiu.utils.TextUtil;
import com.velbevo.meipinxiu.utils.ToolsUtils;
import com.velbevo.meipinxiu.widget.RoundAngleImageView;

import io.rong.imkit.IMCenter;
import io.rong.imkit.conversation.ConversationFragment;
import io.rong.imkit.userinfo.RongUserInfoManager;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 会话页面
 */

public class ConversationActivity extends FragmentActivity {

    TextView tvEdit;
    ImageView ivBack;
    TextView tvHead;
    RoundAngleImageView ivImage;
    TextView tvName;
    TextView tvPrice;
    TextView tvSend;
    ImageView ivClose;
    LinearLayout ll_prduce;
    /**
     * Read from the targetId extra in onCreate, it is used as the shop id, the message recipient
     * and the extra passed to ShopActivity.
     */
    public String id;//对方ID
    /**
     * This is null when the Intent has no shangPinBean extra, and the product card is then hidden.
     */
    public ShangPinBean shangPinBean;//商品实体
    /**
     * Puts the four values under goodsId, imageUrl, name and price, then returns the UTF-8 bytes
     * of the JSON text. For example, encode("7", "a.png", "Cup", "9.9") yields the bytes of an
     * object with those four string members. A JSONException is only logged, which keeps the keys
     * already added, and an encoding failure returns null.
     */
    public byte[] encode(String goodsId, String imageUrl, String name, String price) {

        JSONObject infoObject = new JSONObject();
        try {
            infoObject.put("goodsId", goodsId);
            infoObject.put("imageUrl", imageUrl);
            infoObject.put("name", name);
            infoObject.put("price", price);
        } catch (JSONException e) {
            Log.e("JSONException", e.getMessage());
        }
        byte[] value = null;
        try {
            value = infoObject.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return value;
    }
    public void getMessageUserInfo(String id){

        HashMap parms = new HashMap();
        parms.put("id",id);

        new SubscriberRes<AdminBean>(Net.getService().getCustomer(HttpUtils.getMap())) {
            @Override
            public void completeDialog() {

            }

            @Override
            public void onSuccess(AdminBean bean) {
                tvHead.setText(bean.name);
                UserInfo userInfo = new UserInfo(bean.id, bean.name, Uri.parse(TextUtil.getImagePaths(bean.img)));
                RongUserInfoManager.getInstance().refreshUserInfoCache(userInfo);
            }
        };

    }

    public void getShopInfo(String shopId){
        HashMap parms = new HashMap();
        parms.put("shopId",shopId);
        // The counterparty id is sent as shopId. On success, the shop name becomes the title and
        // the store picture is cached as the avatar for bean.id.
        new SubscriberRes<ShopBean>(Net.getService().getShopInfo(HttpUtils.getMap(parms))) {
            @Override
            public void completeDialog() {

            }

            @Override
            public void onSuccess(ShopBean bean) {
                tvHead.setText(bean.name);
                UserInfo userInfo = new UserInfo(bean.id, bean.name, Uri.parse(TextUtil.getImagePaths(bean.storePicture)));
                RongUserInfoManager.getInstance().refreshUserInfoCache(userInfo);
            }
        };
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.setContentView(R.layout.activity_conversation);
        ConversationFragment fragment = new ConversationFragment();
        // 录音前检查麦克风权限
        ConversationActivity that = this;
        // The lambda returns PermissionDeadAlert's result and passes it an empty callback, so
        // nothing else runs after the check.
        fragment.setAudioPermissionCheck(() -> PermissionDeadAlert.checkAudioPermission(that, () -> {}));
        r_2 transaction = getSupportFragmentManager().m();
        transaction.s(R.id.container, fragment);
        transaction.i();
        g_2.m0(this).T()
                .h0(true).J(true).L(16).B();
        // Whenever the keyboard height changes, the product card's bottom margin becomes that
        // height plus dp2px of 60. If dp2px turns 60 into 180, a 700px keyboard gives an 880px
        // margin.
        Keyboard1Utils.registerKeyboardHeightListener(this, new Keyboard1Utils.KeyboardHeightListener() {
            @Override
            public void onKeyboardHeightChanged(int height) {
                // The cast requires the parent of ll_prduce to be a FrameLayout.
                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) ll_prduce.getLayoutParams();
                params.setMargins(0, 0, 0, height+ToolsUtils.dp2px(getBaseContext(),60));
                ll_prduce.setLayoutParams(params);
            }
        });
        tvEdit = findViewById(R.id.tv_edit);
        tvHead = findViewById(R.id.tv_head);
        ivBack = findViewById(R.id.iv_back);
        ivImage = findViewById(R.id.iv_image);
        tvName = findViewById(R.id.tv_name);
        tvPrice = findViewById(R.id.tv_price);
        tvSend = findViewById(R.id.tv_send);
        ivClose = findViewById(R.id.iv_close);
        ll_prduce = findViewById(R.id.ll_prduce);
        // This must be read before the branch below, which calls equals on it.
        id = getIntent().getStringExtra("targetId");
        //判断对方身份，若是客服，显示客服，若是店主，显示店铺链接
        if (!id.equals(Const.ADMINID)){
            tvEdit.setText("店铺");
            tvEdit.setVisibility(View.VISIBLE);
            getShopInfo(id);
        }
        else getMessageUserInfo(id);
        //获取商品信息
        shangPinBean = (ShangPinBean) getIntent().getSerializableExtra("shangPinBean");
        if (shangPinBean!=null){
            ll_prduce.setVisibility(View.VISIBLE);
            TextUtil.getImagePath(getBaseContext(),shangPinBean.image, ivImage,2);
            tvName.setText(shangPinBean.name);
            // The price is parsed with Double.parseDouble before formatting, so it must be numeric
            // text for the card to fill in.
            tvPrice.setText(TextUtil.changTVsize(Double.parseDouble(shangPinBean.price)));
        }
        else ll_prduce.setVisibility(View.GONE);

        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        tvEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the shop page for the counterparty id; the button is made visible only in
                // the non-admin branch above.
                startActivity(new Intent(ConversationActivity.this,ShopActivity.class).putExtra("id",id));
            }
        });
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ll_prduce.setVisibility(View.GONE);
            }
        });
        ll_prduce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();

            }
        });

        tvSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Uses the product held since onCreate; the encoded JSON bytes become the payload
                // of a private message to id.
                ProduceMessage produceMessage = new ProduceMessage(encode(shangPinBean.id,shangPinBean.image,shangPinBean.name,shangPinBean.price));
                Message message = Message.obtain(id, Conversation.ConversationType.PRIVATE, produceMessage);
                // The second argument is the push text. The card is hidden only in onSuccess, and
                // onError leaves it on screen.
                IMCenter.getInstance().sendMessage(message, "您收到一条商品消息", "", new IRongCallback.ISendMessageCallback() {
                    @Override
                    public void onAttached(Message message) {}
                    @Override
                    public void onSuccess(Message message) {
                        ll_prduce.setVisibility(View.GONE);
                    }

                    @Override
                    public void onError(Message message, RongIMClient.ErrorCode errorCode) {

                    }
                });

            }
        });
    }



}
