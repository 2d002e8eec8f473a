/*
 * Wraps the yl_im_fragment_chat_record layout, a ConstraintLayout root containing a RecyclerView
 * and a SmartRefreshLayout. Each inflate overload inflates the layout and hands the root to bind.
 * bind finds both children once and returns them with the root, so callers keep one object for all
 * three views.
 */
package io.ylim.kit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import io.ylim.kit.R;

public final class YlImFragmentChatRecordBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView recycler;

    @NonNull
    public final SmartRefreshLayout refresh;

    private YlImFragmentChatRecordBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull RecyclerView recycler,
            @NonNull SmartRefreshLayout refresh
    ) {
        this.rootView = rootView;
        this.recycler = recycler;
        this.refresh = refresh;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static YlImFragmentChatRecordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static YlImFragmentChatRecordBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // During inflation the parent serves only to produce the root's layout params. The
        // following addView attaches the root, so attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.yl_im_fragment_chat_record, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static YlImFragmentChatRecordBinding bind(@NonNull View rootView) {
        int id;
        // recycler is checked before refresh and id follows each lookup. So when recycler is found
        // but refresh is not, the exception text carries the resource name for refresh. A root
        // that is not a ConstraintLayout fails the cast at the end.
        missingId:
        {
            id = R.id.recycler;
            RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
            if (recycler == null) {
                break missingId;
            }

            id = R.id.refresh;
            SmartRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
            if (refresh == null) {
                break missingId;
            }

            return new YlImFragmentChatRecordBinding((ConstraintLayout) rootView, recycler,
                    refresh);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
