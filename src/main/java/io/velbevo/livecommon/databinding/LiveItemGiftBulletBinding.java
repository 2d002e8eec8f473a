/*
 * Binds the live_item_gift_bullet layout: a LinearLayout root with an avatar and a gift icon as
 * ShapeableImageViews, bullet_count as an AbcNumItalicText, and the bullet_gift_name and
 * bullet_name TextViews. Inflation ends in bind, which finds the five children in order and then
 * reuses the root view itself for the root field.
 */
package io.velbevo.livecommon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import io.velbevo.livecommon.R;
import io.velbevo.livecommon.widgets.text.AbcNumItalicText;

public final class LiveItemGiftBulletBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ShapeableImageView avatar;

    @NonNull
    public final AbcNumItalicText bulletCount;

    @NonNull
    public final TextView bulletGiftName;

    @NonNull
    public final TextView bulletName;

    @NonNull
    public final ShapeableImageView giftIcon;

    /**
     * Refers to the same view as rootView, exposed publicly under the name root.
     */
    @NonNull
    public final LinearLayout root;

    private LiveItemGiftBulletBinding(@NonNull LinearLayout rootView,
            @NonNull ShapeableImageView avatar, @NonNull AbcNumItalicText bulletCount,
            @NonNull TextView bulletGiftName, @NonNull TextView bulletName,
            @NonNull ShapeableImageView giftIcon, @NonNull LinearLayout root) {
        this.rootView = rootView;
        this.avatar = avatar;
        this.bulletCount = bulletCount;
        this.bulletGiftName = bulletGiftName;
        this.bulletName = bulletName;
        this.giftIcon = giftIcon;
        this.root = root;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LiveItemGiftBulletBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LiveItemGiftBulletBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Layout params are built against parent while attachment is left to the explicit addView,
        // so attachToParent true requires a non-null parent.
        View root = inflater.inflate(R.layout.live_item_gift_bullet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LiveItemGiftBulletBinding bind(@NonNull View rootView) {
        int id;
        // Lookups go avatar, bullet_count, bullet_gift_name, bullet_name, gift_icon; the first
        // null breaks out with id on that child. If avatar is found but bullet_count is not, the
        // message names bullet_count.
        missingId: {
            id = R.id.avatar;
            ShapeableImageView avatar = ViewBindings.findChildViewById(rootView, id);
            if (avatar == null) {
                break missingId;
            }

            id = R.id.bullet_count;
            AbcNumItalicText bulletCount = ViewBindings.findChildViewById(rootView, id);
            if (bulletCount == null) {
                break missingId;
            }

            id = R.id.bullet_gift_name;
            TextView bulletGiftName = ViewBindings.findChildViewById(rootView, id);
            if (bulletGiftName == null) {
                break missingId;
            }

            id = R.id.bullet_name;
            TextView bulletName = ViewBindings.findChildViewById(rootView, id);
            if (bulletName == null) {
                break missingId;
            }

            id = R.id.gift_icon;
            ShapeableImageView giftIcon = ViewBindings.findChildViewById(rootView, id);
            if (giftIcon == null) {
                break missingId;
            }

            // The root is not searched for: findChildViewById looks only below the given view, so
            // the root view is cast and used directly as root.
            LinearLayout root = (LinearLayout) rootView;

            // Both the rootView and root arguments are the same object, so a root that is not a
            // LinearLayout has already failed at the cast above.
            return new LiveItemGiftBulletBinding((LinearLayout) rootView, avatar, bulletCount,
                    bulletGiftName, bulletName, giftIcon, root);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
