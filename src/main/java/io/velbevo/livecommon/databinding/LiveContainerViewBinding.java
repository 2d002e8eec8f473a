/*
 * Wraps the live_container_view layout and holds its ConstraintLayout root and five required
 * children: a LinearLayout bullet, a Guideline, a HotGoodsView, a LiveRecyclerView and a TextView
 * un_read. inflate produces the tree, and bind resolves the children one by one, stopping at the
 * first absent id and throwing with its resource name. Once constructed, each public field refers
 * to a view inside the same tree, whose top getRoot returns.
 */
package io.velbevo.livecommon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.velbevo.livecommon.R;
import io.velbevo.livecommon.funs.hotgoods.HotGoodsView;
import io.velbevo.livecommon.widgets.LiveRecyclerView;

public final class LiveContainerViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout bullet;

  @NonNull
  public final Guideline guideHor;

  @NonNull
  public final HotGoodsView hotGoods;

  @NonNull
  public final LiveRecyclerView liveRecycler;

  @NonNull
  public final TextView unRead;

  private LiveContainerViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bullet, @NonNull Guideline guideHor, @NonNull HotGoodsView hotGoods,
      @NonNull LiveRecyclerView liveRecycler, @NonNull TextView unRead) {
    this.rootView = rootView;
    this.bullet = bullet;
    this.guideHor = guideHor;
    this.hotGoods = hotGoods;
    this.liveRecycler = liveRecycler;
    this.unRead = unRead;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveContainerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveContainerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent contributes layout params only. Adding the root to it is done by the addView call
    // below, which requires a non-null parent.
    View root = inflater.inflate(R.layout.live_container_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveContainerViewBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup break out to one shared error path. id always holds
    // the id of the lookup that ran last, so if bullet and guide_hor are found but hot_goods is
    // not, the message names hot_goods.
    missingId: {
      id = R.id.bullet;
      LinearLayout bullet = ViewBindings.findChildViewById(rootView, id);
      if (bullet == null) {
        break missingId;
      }

      id = R.id.guide_hor;
      Guideline guideHor = ViewBindings.findChildViewById(rootView, id);
      if (guideHor == null) {
        break missingId;
      }

      id = R.id.hot_goods;
      HotGoodsView hotGoods = ViewBindings.findChildViewById(rootView, id);
      if (hotGoods == null) {
        break missingId;
      }

      id = R.id.live_recycler;
      LiveRecyclerView liveRecycler = ViewBindings.findChildViewById(rootView, id);
      if (liveRecycler == null) {
        break missingId;
      }

      // un_read is the final check; control reaches the constructor only after it succeeds.
      id = R.id.un_read;
      TextView unRead = ViewBindings.findChildViewById(rootView, id);
      if (unRead == null) {
        break missingId;
      }

      return new LiveContainerViewBinding((ConstraintLayout) rootView, bullet, guideHor, hotGoods,
          liveRecycler, unRead);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
