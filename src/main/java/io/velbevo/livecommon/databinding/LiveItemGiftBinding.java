/*
 * Binds the live_item_gift layout, rooted at a RelativeLayout, to typed fields for two gift
 * images, a name, two price texts, the normal_ll and select_ll containers and a send_gift text.
 * Inflation goes through bind, which finds all eight children in order and builds the binding only
 * if none is missing; a caller may also bind a view inflated elsewhere.
 */
package io.velbevo.livecommon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import io.velbevo.livecommon.R;

public final class LiveItemGiftBinding implements ViewBinding {
    /**
     * Unlike the barrage bindings, the root here is a RelativeLayout, so getRoot and the cast in
     * bind use that type.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ShapeableImageView giftImage;

    @NonNull
    public final ShapeableImageView giftImage2;

    @NonNull
    public final TextView giftName;

    @NonNull
    public final TextView giftPrice;

    @NonNull
    public final TextView giftPrice2;

    @NonNull
    public final LinearLayout normalLl;

    @NonNull
    public final LinearLayout selectLl;

    @NonNull
    public final TextView sendGift;

    private LiveItemGiftBinding(@NonNull RelativeLayout rootView,
            @NonNull ShapeableImageView giftImage, @NonNull ShapeableImageView giftImage2,
            @NonNull TextView giftName, @NonNull TextView giftPrice, @NonNull TextView giftPrice2,
            @NonNull LinearLayout normalLl, @NonNull LinearLayout selectLl,
            @NonNull TextView sendGift) {
        this.rootView = rootView;
        this.giftImage = giftImage;
        this.giftImage2 = giftImage2;
        this.giftName = giftName;
        this.giftPrice = giftPrice;
        this.giftPrice2 = giftPrice2;
        this.normalLl = normalLl;
        this.selectLl = selectLl;
        this.sendGift = sendGift;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LiveItemGiftBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LiveItemGiftBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater uses parent only for layout params; the view is attached by hand
        // afterwards, and only when attachToParent is true, which then requires a non-null parent.
        View root = inflater.inflate(R.layout.live_item_gift, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LiveItemGiftBinding bind(@NonNull View rootView) {
        int id;
        // Eight lookups run in field order, gift_image through send_gift, each setting id before
        // searching. The first that returns null ends the block, so if gift_price2 is the first
        // absent child, the exception names gift_price2 and normal_ll, select_ll and send_gift are
        // not searched.
        missingId: {
            id = R.id.gift_image;
            ShapeableImageView giftImage = ViewBindings.findChildViewById(rootView, id);
            if (giftImage == null) {
                break missingId;
            }

            id = R.id.gift_image2;
            ShapeableImageView giftImage2 = ViewBindings.findChildViewById(rootView, id);
            if (giftImage2 == null) {
                break missingId;
            }

            id = R.id.gift_name;
            TextView giftName = ViewBindings.findChildViewById(rootView, id);
            if (giftName == null) {
                break missingId;
            }

            id = R.id.gift_price;
            TextView giftPrice = ViewBindings.findChildViewById(rootView, id);
            if (giftPrice == null) {
                break missingId;
            }

            id = R.id.gift_price2;
            TextView giftPrice2 = ViewBindings.findChildViewById(rootView, id);
            if (giftPrice2 == null) {
                break missingId;
            }

            id = R.id.normal_ll;
            LinearLayout normalLl = ViewBindings.findChildViewById(rootView, id);
            if (normalLl == null) {
                break missingId;
            }

            id = R.id.select_ll;
            LinearLayout selectLl = ViewBindings.findChildViewById(rootView, id);
            if (selectLl == null) {
                break missingId;
            }

            id = R.id.send_gift;
            TextView sendGift = ViewBindings.findChildViewById(rootView, id);
            if (sendGift == null) {
                break missingId;
            }

            // Casting to RelativeLayout throws ClassCastException if the root is of another type,
            // even though all eight children were found.
            return new LiveItemGiftBinding((RelativeLayout) rootView, giftImage, giftImage2,
                    giftName, giftPrice, giftPrice2, normalLl, selectLl, sendGift);
        }
        // Reached only through a break, so id is the resource id of the child that was not found;
        // getResourceName turns it into its full name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
