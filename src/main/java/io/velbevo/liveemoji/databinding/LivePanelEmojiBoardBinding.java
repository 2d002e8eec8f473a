/*
 * Binds the emoji board layout, whose RelativeLayout root holds a FrameLayout area, a delete
 * MaterialButton and a RecyclerView. inflate builds the tree from the layout resource and passes
 * it to bind, which checks the three children in order and returns them in one holder. Callers
 * then reach the widgets through its final fields and getRoot without further lookups, and each
 * field keeps pointing at the view from the tree given to bind.
 */
package io.velbevo.liveemoji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import io.velbevo.liveemoji.R;

public final class LivePanelEmojiBoardBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout btnArea;

  @NonNull
  public final MaterialButton delete;

  @NonNull
  public final RecyclerView recycler;

  private LivePanelEmojiBoardBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout btnArea, @NonNull MaterialButton delete,
      @NonNull RecyclerView recycler) {
    this.rootView = rootView;
    this.btnArea = btnArea;
    this.delete = delete;
    this.recycler = recycler;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LivePanelEmojiBoardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LivePanelEmojiBoardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params at this step; attaching is left to the check below so
    // the root is added at most once, and attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.live_panel_emoji_board, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LivePanelEmojiBoardBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
      int id;
      // Each failed lookup leaves id set to the view just tried, so the break carries that id to
      // the error below; for example, a layout with btn_area but no delete reports the delete id,
      // and recycler is never looked up.
      missingId: {
          id = R.id.btn_area;
          FrameLayout btnArea = ViewBindings.findChildViewById(rootView, id);
          if (btnArea == null) {
              break missingId;
          }

          id = R.id.delete;
          MaterialButton delete = ViewBindings.findChildViewById(rootView, id);
          if (delete == null) {
              break missingId;
          }

          id = R.id.recycler;
          RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
          if (recycler == null) {
              break missingId;
          }

          return new LivePanelEmojiBoardBinding((RelativeLayout) rootView, btnArea, delete,
                  recycler);
      }
      String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
