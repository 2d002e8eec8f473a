/*
 * Binds the live play function layout, a RelativeLayout root over fourteen children: FrameLayout,
 * LiveContainerLiveView, RelativeContentContainer, coupon ImageView, RelativeLayout and TextView,
 * LiveEditTextLayout, GiftContainer, LivePlayHeadView, StatusBarView, BottomMenuLayout,
 * PanelContainer, PanelView and PanelSwitchLayout. inflate turns the layout resource into a view
 * tree and bind resolves the children by id, in alphabetical order of those ids, then stores them
 * with the root in final fields. A holder is tied to the one tree given to bind; inflating again
 * means building a new holder.
 */
package io.velbevo.liveplay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.uicomponents.switchpanel.view.PanelSwitchLayout;
import io.uicomponents.switchpanel.view.content.RelativeContentContainer;
import io.uicomponents.switchpanel.view.panel.PanelContainer;
import io.uicomponents.switchpanel.view.panel.PanelView;
import io.uicomponents.systemui.StatusBarView;
import io.velbevo.livecommon.funs.barrage.LiveContainerLiveView;
import io.velbevo.livecommon.funs.gift.GiftContainer;
import io.velbevo.livecommon.view.BottomMenuLayout;
import io.velbevo.livecommon.view.LiveEditTextLayout;
import io.velbevo.liveplay.R;
import io.velbevo.liveplay.view.LivePlayHeadView;

public final class LivePlayFunBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout bottomLayout;

  @NonNull
  public final LiveContainerLiveView container;

  @NonNull
  public final RelativeContentContainer contentContainer;

  @NonNull
  public final ImageView couponIv;

  @NonNull
  public final RelativeLayout couponRl;

  @NonNull
  public final TextView couponTimeTv;

  @NonNull
  public final LiveEditTextLayout editLayout;

  @NonNull
  public final GiftContainer giftContainer;

  @NonNull
  public final LivePlayHeadView head;

  @NonNull
  public final StatusBarView livePlayStatus;

  @NonNull
  public final BottomMenuLayout menuLayout;

  @NonNull
  public final PanelContainer panelContainer;

  @NonNull
  public final PanelView panelEmotion;

  @NonNull
  public final PanelSwitchLayout panelSwitchLayout;

  /**
   * Private, so holders come only from bind, which passes non-null views found under one root; the
   * argument order here must match the call at the end of bind, since several arguments share a
   * type.
   */
  private LivePlayFunBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout bottomLayout, @NonNull LiveContainerLiveView container,
      @NonNull RelativeContentContainer contentContainer, @NonNull ImageView couponIv,
      @NonNull RelativeLayout couponRl, @NonNull TextView couponTimeTv,
      @NonNull LiveEditTextLayout editLayout, @NonNull GiftContainer giftContainer,
      @NonNull LivePlayHeadView head, @NonNull StatusBarView livePlayStatus,
      @NonNull BottomMenuLayout menuLayout, @NonNull PanelContainer panelContainer,
      @NonNull PanelView panelEmotion, @NonNull PanelSwitchLayout panelSwitchLayout) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.container = container;
    this.contentContainer = contentContainer;
    this.couponIv = couponIv;
    this.couponRl = couponRl;
    this.couponTimeTv = couponTimeTv;
    this.editLayout = editLayout;
    this.giftContainer = giftContainer;
    this.head = head;
    this.livePlayStatus = livePlayStatus;
    this.menuLayout = menuLayout;
    this.panelContainer = panelContainer;
    this.panelEmotion = panelEmotion;
    this.panelSwitchLayout = panelSwitchLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LivePlayFunBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LivePlayFunBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with false still gives the root layout params from parent; true
    // then adds it exactly once, and true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.live_play_fun, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LivePlayFunBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
      int id;
      missingId: {
          // The checks run in this fixed order and stop at the first null, so if both coupon_iv
          // and head were absent the exception names only coupon_iv, and head is reported on the
          // next run once coupon_iv exists.
          id = R.id.bottom_layout;
          FrameLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
          if (bottomLayout == null) {
              break missingId;
          }

          id = R.id.container;
          LiveContainerLiveView container = ViewBindings.findChildViewById(rootView, id);
          if (container == null) {
              break missingId;
          }

          id = R.id.content_container;
          RelativeContentContainer contentContainer = ViewBindings.findChildViewById(rootView, id);
          if (contentContainer == null) {
              break missingId;
          }

          id = R.id.coupon_iv;
          // A view found under this id but of another class passes the null check and throws
          // ClassCastException on assignment instead of the missing-view error, because the
          // lookup's return type is inferred from the variable.
          ImageView couponIv = ViewBindings.findChildViewById(rootView, id);
          if (couponIv == null) {
              break missingId;
          }

          id = R.id.coupon_rl;
          RelativeLayout couponRl = ViewBindings.findChildViewById(rootView, id);
          if (couponRl == null) {
              break missingId;
          }

          id = R.id.coupon_time_tv;
          TextView couponTimeTv = ViewBindings.findChildViewById(rootView, id);
          if (couponTimeTv == null) {
              break missingId;
          }

          id = R.id.edit_layout;
          LiveEditTextLayout editLayout = ViewBindings.findChildViewById(rootView, id);
          if (editLayout == null) {
              break missingId;
          }

          id = R.id.gift_container;
          GiftContainer giftContainer = ViewBindings.findChildViewById(rootView, id);
          if (giftContainer == null) {
              break missingId;
          }

          id = R.id.head;
          // R.id.head here is the same id LivePlayHeadBinding looks up for its ShapeableImageView;
          // the two lookups stay apart only because each starts from its own root.
          LivePlayHeadView head = ViewBindings.findChildViewById(rootView, id);
          if (head == null) {
              break missingId;
          }

          id = R.id.live_play_status;
          StatusBarView livePlayStatus = ViewBindings.findChildViewById(rootView, id);
          if (livePlayStatus == null) {
              break missingId;
          }

          id = R.id.menu_layout;
          BottomMenuLayout menuLayout = ViewBindings.findChildViewById(rootView, id);
          if (menuLayout == null) {
              break missingId;
          }

          id = R.id.panel_container;
          PanelContainer panelContainer = ViewBindings.findChildViewById(rootView, id);
          if (panelContainer == null) {
              break missingId;
          }

          // This id comes from io.velbevo.livecommon.R, not this module's R, which declares no
          // panel_emotion. The layout must use the livecommon id.
          id = io.velbevo.livecommon.R.id.panel_emotion;
          // As with the other children, a view carrying this id must be a descendant of rootView;
          // one placed on the root itself is not found.
          PanelView panelEmotion = ViewBindings.findChildViewById(rootView, id);
          if (panelEmotion == null) {
              break missingId;
          }

          id = R.id.panel_switch_layout;
          PanelSwitchLayout panelSwitchLayout = ViewBindings.findChildViewById(rootView, id);
          if (panelSwitchLayout == null) {
              break missingId;
          }

          // The root cast runs only after all fourteen lookups succeed, so a layout whose top
          // element is not a RelativeLayout shows up as ClassCastException, not the missing-view
          // message.
          return new LivePlayFunBinding((RelativeLayout) rootView, bottomLayout, container,
                  contentContainer, couponIv, couponRl, couponTimeTv, editLayout, giftContainer,
                  head, livePlayStatus, menuLayout, panelContainer, panelEmotion, panelSwitchLayout);
      }
      // getResourceName turns the int id into a name in package:type/entry form, so the message
      // names the missing layout entry rather than a bare number; callers see it as a
      // NullPointerException.
      String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
