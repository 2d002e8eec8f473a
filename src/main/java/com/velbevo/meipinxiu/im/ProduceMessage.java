/*
 * Carries a product card through chat as four string fields: goods id, image URL, price and name.
 * encode() turns it into UTF-8 JSON bytes, and the byte-array constructor rebuilds it. It is also
 * written to a Parcel and read back through CREATOR and the Parcel constructor, and each pair
 * handles the same four fields.
 */
package com.velbevo.meipinxiu.im;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The tag name identifies this content type to the messaging library, and the ISCOUNTED and
 * ISPERSISTED flags are combined with a bitwise OR.
 */
@MessageTag(value = "RCD:GoodsMsg",flag = MessageTag.ISCOUNTED|MessageTag.ISPERSISTED)
public class ProduceMessage extends MessageContent {
    private String goodsId;//商品Id
    private String imageUrl;//商品图片
    private String price;//价格
    private String name;//商品名

    public String getGoodsId() {
        return goodsId;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getName() {
        return name;
    }

    public String getPrice() {
        return price;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setName(String name) {
        this.name = name;

    }

    public void setPrice(String price) {
        this.price = price;
    }

    /**
     * Keys absent from the JSON leave their fields null. Malformed JSON or bytes end parsing
     * silently, keeping only the fields set so far. For example, {"goodsId":"12","price":"9.9"}
     * yields a null name and a null image URL.
     */
    public ProduceMessage(byte[] data) {
        try {
            String jsonStr = new String(data, "UTF-8");
            JSONObject jsonObject = new JSONObject(jsonStr);
            if (jsonObject.has("goodsId")) setGoodsId(jsonObject.optString("goodsId"));
            if (jsonObject.has("imageUrl")) setImageUrl(jsonObject.optString("imageUrl"));
            if (jsonObject.has("name")) setName(jsonObject.optString("name"));
            if (jsonObject.has("price")) setPrice(jsonObject.optString("price"));

        } catch (JSONException e) {

        } catch (UnsupportedEncodingException e) {
        }
    }

    @Override
    public byte[] encode() {
        JSONObject jsonObject = new JSONObject();
        try {
            // JSONObject.put with a null value removes the key, so unset fields are left out of
            // the bytes and decode back to null.
            jsonObject.put("goodsId", getGoodsId());
            jsonObject.put("imageUrl", getImageUrl());
            jsonObject.put("name", getName());
            jsonObject.put("price", getPrice());
        } catch (JSONException e) {
            Log.e("JSONException", e.getMessage());
        }
        try {
            return jsonObject.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // Reached only if UTF-8 were unsupported, though every Java platform is required to
        // support it.
        return null;
    }

    public static final Parcelable.Creator<ProduceMessage> CREATOR = new Parcelable.Creator<ProduceMessage>() {
        @Override
        public ProduceMessage createFromParcel(Parcel source) {
            return new ProduceMessage(source);
        }

        @Override
        public ProduceMessage[] newArray(int size) {
            return new ProduceMessage[size];
        }
    };

    /**
     * Fields must be read in the order writeToParcel writes them: goods id, image URL, name,
     * price. Any exception leaves the remaining fields null.
     */
    public ProduceMessage(Parcel in) {
        try {
            setGoodsId(ParcelUtils.readFromParcel(in));
            setImageUrl(ParcelUtils.readFromParcel(in));
            setName(ParcelUtils.readFromParcel(in));
            setPrice(ParcelUtils.readFromParcel(in));
        } catch (Exception e) {
        }
    }

    @Override//描述内容位置(详见Parcelable)
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest, getGoodsId());
        ParcelUtils.writeToParcel(dest, getImageUrl());
        ParcelUtils.writeToParcel(dest, getName());
        ParcelUtils.writeToParcel(dest, getPrice());
    }
}
