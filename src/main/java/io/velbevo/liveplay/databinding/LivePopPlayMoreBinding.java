/*
 * Holds typed references to the views of the live_pop_play_more layout: a LinearLayout root with
 * one MaterialButton and seven TextViews. A caller gets an instance through inflate, which
 * inflates the layout and hands the root to bind, or calls bind on a root that is already
 * inflated. bind looks up each child by id and builds the binding only when it finds all of them;
 * otherwise it throws, naming the first id it could not find.
 */
package io.velbevo.liveplay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import io.velbevo.liveplay.R;

/**
 * 在线观看 菜单更多项
 */
public final class LivePopPlayMoreBinding implements ViewBinding {
    /**
     * Root of the inflated layout, returned by getRoot; bind casts it to LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final MaterialButton cancel;

    @NonNull
    public final TextView customer;

    @NonNull
    public final TextView foot;

    @NonNull
    public final TextView home;

    @NonNull
    public final TextView order;

    @NonNull
    public final TextView report;

    @NonNull
    public final TextView share;

    @NonNull
    public final TextView shopCar;

    /**
     * Private, so instances come only from bind after every view has been found.
     */
    private LivePopPlayMoreBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton cancel, @NonNull TextView customer, @NonNull TextView foot, @NonNull TextView home, @NonNull TextView order, @NonNull TextView report, @NonNull TextView share, @NonNull TextView shopCar) {
        this.rootView = rootView;
        this.cancel = cancel;
        this.customer = customer;
        this.foot = foot;
        this.home = home;
        this.order = order;
        this.report = report;
        this.share = share;
        this.shopCar = shopCar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static LivePopPlayMoreBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so no layout params are generated for the root and it is not
        // attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LivePopPlayMoreBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed so the inflater can build layout params for the root, but attaching
        // is done separately below; attachToParent set with a null parent fails at addView.
        View root = inflater.inflate(R.layout.live_pop_play_more, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LivePopPlayMoreBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup sets id before it searches, so a break leaves id naming the view that was
        // null; for example, if cancel and customer are found but foot is not, the message names
        // foot and the later ids are never searched.
        missingId: {
            id = R.id.cancel;
            MaterialButton cancel = ViewBindings.findChildViewById(rootView, id);
            if (cancel == null) {
                break missingId;
            }

            id = R.id.customer;
            TextView customer = ViewBindings.findChildViewById(rootView, id);
            if (customer == null) {
                break missingId;
            }

            id = R.id.foot;
            TextView foot = ViewBindings.findChildViewById(rootView, id);
            if (foot == null) {
                break missingId;
            }

            id = R.id.home;
            TextView home = ViewBindings.findChildViewById(rootView, id);
            if (home == null) {
                break missingId;
            }

            id = R.id.order;
            TextView order = ViewBindings.findChildViewById(rootView, id);
            if (order == null) {
                break missingId;
            }

            id = R.id.report;
            TextView report = ViewBindings.findChildViewById(rootView, id);
            if (report == null) {
                break missingId;
            }

            id = R.id.share;
            TextView share = ViewBindings.findChildViewById(rootView, id);
            if (share == null) {
                break missingId;
            }

            id = R.id.shop_car;
            TextView shopCar = ViewBindings.findChildViewById(rootView, id);
            if (shopCar == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the layout root is not a LinearLayout.
            return new LivePopPlayMoreBinding((LinearLayout) rootView, cancel, customer, foot,
                    home, order, report, share, shopCar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
