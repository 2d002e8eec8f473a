/*
 * Wraps the yl_im_goods_message layout, a MaterialCardView root holding desc, name and price
 * TextViews, a ShapeableImageView and a constraint Guideline. Both inflate overloads lead to bind,
 * which looks up the five children once and stores them in final fields next to the root. The
 * Guideline counts as a required child like the visible views, so a layout without hor_guide
 * cannot be bound.
 */
package io.ylim.kit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

import io.ylim.kit.R;

public final class YlImGoodsMessageBinding implements ViewBinding {
    @NonNull
    private final MaterialCardView rootView;

    @NonNull
    public final TextView desc;

    @NonNull
    public final Guideline horGuide;

    @NonNull
    public final ShapeableImageView image;

    @NonNull
    public final TextView name;

    @NonNull
    public final TextView price;

    private YlImGoodsMessageBinding(
            @NonNull MaterialCardView rootView,
            @NonNull TextView desc,
            @NonNull Guideline horGuide,
            @NonNull ShapeableImageView image,
            @NonNull TextView name,
            @NonNull TextView price
    ) {
        this.rootView = rootView;
        this.desc = desc;
        this.horGuide = horGuide;
        this.image = image;
        this.name = name;
        this.price = price;
    }

    @NonNull
    @Override
    public MaterialCardView getRoot() {
        return rootView;
    }

    @NonNull
    public static YlImGoodsMessageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static YlImGoodsMessageBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Passing the parent while not attaching lets the card's layout attributes be resolved
        // against it. Attaching happens explicitly below and needs a non-null parent.
        View root = inflater.inflate(R.layout.yl_im_goods_message, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static YlImGoodsMessageBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run desc, hor_guide, image, name, price, with id reassigned before each. The
        // first null breaks out, so a layout lacking both image and price reports only image.
        missingId:
        {
            id = R.id.desc;
            TextView desc = ViewBindings.findChildViewById(rootView, id);
            if (desc == null) {
                break missingId;
            }

            id = R.id.hor_guide;
            Guideline horGuide = ViewBindings.findChildViewById(rootView, id);
            if (horGuide == null) {
                break missingId;
            }

            id = R.id.image;
            ShapeableImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = R.id.name;
            TextView name = ViewBindings.findChildViewById(rootView, id);
            if (name == null) {
                break missingId;
            }

            id = R.id.price;
            TextView price = ViewBindings.findChildViewById(rootView, id);
            if (price == null) {
                break missingId;
            }

            // The cast to MaterialCardView happens only once every child is found, so a layout
            // missing a child reports that id rather than a cast failure.
            return new YlImGoodsMessageBinding((MaterialCardView) rootView, desc, horGuide, image,
                    name, price);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
