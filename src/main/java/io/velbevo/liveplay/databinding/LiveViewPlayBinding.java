/*
 * Binds the live_view_play layout, a FrameLayout root holding a TXCloudVideoView, to typed fields.
 * inflate inflates the layout and passes the root to bind. bind finds the video view by id and
 * throws, naming the id, when the view is absent.
 */
package io.velbevo.liveplay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.rtmp.ui.TXCloudVideoView;

import io.velbevo.liveplay.R;

public final class LiveViewPlayBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TXCloudVideoView play;

    private LiveViewPlayBinding(@NonNull FrameLayout rootView, @NonNull TXCloudVideoView play) {
        this.rootView = rootView;
        this.play = play;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static LiveViewPlayBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LiveViewPlayBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is done through addView rather than by the inflater, so attachToParent set to
        // true needs a non-null parent.
        View root = inflater.inflate(R.layout.live_view_play, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LiveViewPlayBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // This is the only required child; if the lookup returns null, the break reaches the
            // throw below with id still set to R.id.play.
            id = R.id.play;
            TXCloudVideoView play = ViewBindings.findChildViewById(rootView, id);
            if (play == null) {
                break missingId;
            }

            // The cast fails if the layout root is not a FrameLayout.
            return new LiveViewPlayBinding((FrameLayout) rootView, play);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
