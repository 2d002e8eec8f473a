/*
 * Binds the live_push_fun layout to typed fields: a RelativeLayout root and ten required children,
 * including a PushHeadView header, a LiveContainerLiveView, a LiveEditTextLayout, a
 * BottomMenuLayout, a StatusBarView and the panel-switching views from
 * io.uicomponents.switchpanel. Inflation always goes through bind, which searches the root for
 * each ID in a fixed order and constructs the binding only after every lookup succeeds. The first
 * ID not found ends the search and is reported in a NullPointerException, so a layout missing
 * several views reports only the earliest in that order.
 */
package io.velbevo.livepush.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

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
import io.velbevo.livecommon.view.BottomMenuLayout;
import io.velbevo.livecommon.view.LiveEditTextLayout;
import io.velbevo.livepush.R;
import io.velbevo.livepush.view.PushHeadView;

public final class LivePushFunBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout bottomLayout;

  @NonNull
  public final LiveContainerLiveView container;

  @NonNull
  public final RelativeContentContainer contentContainer;

  @NonNull
  public final LiveEditTextLayout editLayout;

  @NonNull
  public final PushHeadView head;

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
   * Private so that instances come only from bind, which has already checked that none of the ten
   * view arguments is null.
   */
  private LivePushFunBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout bottomLayout,
      @NonNull LiveContainerLiveView container, @NonNull RelativeContentContainer contentContainer,
      @NonNull LiveEditTextLayout editLayout, @NonNull PushHeadView head,
      @NonNull StatusBarView livePlayStatus, @NonNull BottomMenuLayout menuLayout,
      @NonNull PanelContainer panelContainer, @NonNull PanelView panelEmotion,
      @NonNull PanelSwitchLayout panelSwitchLayout) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.container = container;
    this.contentContainer = contentContainer;
    this.editLayout = editLayout;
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
  public static LivePushFunBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment: the root comes back detached, and its layout_ attributes are
    // not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LivePushFunBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching so layout params still come from the parent;
    // attachment, if requested, happens on the next line instead.
    View root = inflater.inflate(R.layout.live_push_fun, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LivePushFunBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so when a break leaves this labeled block it holds
    // exactly the ID that was not found.
    missingId: {
      id = R.id.bottom_layout;
      // Lookups run in the order bottom_layout, container, content_container, edit_layout, head,
      // live_play_status, menu_layout, panel_container, panel_emotion, panel_switch_layout; for
      // example a layout lacking both head and menu_layout stops at head and reports only that
      // one.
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

      id = R.id.edit_layout;
      LiveEditTextLayout editLayout = ViewBindings.findChildViewById(rootView, id);
      if (editLayout == null) {
        break missingId;
      }

      id = R.id.head;
      PushHeadView head = ViewBindings.findChildViewById(rootView, id);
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

      // This ID is taken from io.velbevo.livecommon.R rather than this module's R; renaming it
      // there breaks this lookup.
      id = io.velbevo.livecommon.R.id.panel_emotion;
      PanelView panelEmotion = ViewBindings.findChildViewById(rootView, id);
      if (panelEmotion == null) {
        break missingId;
      }

      id = R.id.panel_switch_layout;
      PanelSwitchLayout panelSwitchLayout = ViewBindings.findChildViewById(rootView, id);
      if (panelSwitchLayout == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout; a different root element throws
      // ClassCastException instead of the missing-view error.
      return new LivePushFunBinding((RelativeLayout) rootView, bottomLayout, container,
          contentContainer, editLayout, head, livePlayStatus, menuLayout, panelContainer, panelEmotion,
          panelSwitchLayout);
    }
    // Reached only through a break, so id is never the value left by a lookup that succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
