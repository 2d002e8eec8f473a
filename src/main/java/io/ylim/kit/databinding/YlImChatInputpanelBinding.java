/*
 * Binds the chat input panel: a LinearLayout root with eight views, namely the ChatEditText, the
 * add, emoji and voice image views, the send TextView, the send_fl frame, a voice_btn TextView and
 * a tip container. bind resolves them in field order and fails on the first missing one. A layout
 * change that drops or renames one of these ids therefore shows up here as a NullPointerException
 * naming that id.
 */
package io.ylim.kit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.ylim.kit.R;
import io.ylim.kit.widget.text.ChatEditText;

/**
 * Chat的 inputPanel 底部聊天面板
 * {@link R.layout.yl_im_chat_inputpanel}.
 */
public final class YlImChatInputpanelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView add;

  /**
   * bind casts whatever sits under R.id.edit to ChatEditText, so a plain EditText under that id
   * throws ClassCastException at the assignment.
   */
  @NonNull
  public final ChatEditText edit;

  @NonNull
  public final AppCompatImageView emoji;

  /**
   * A TextView here, whereas the order card binding types R.id.send as a MaterialButton. The id
   * constant is shared, but each binding searches only under its own root.
   */
  @NonNull
  public final TextView send;

  @NonNull
  public final FrameLayout sendFl;

  @NonNull
  public final RelativeLayout tipContainer;

  @NonNull
  public final AppCompatImageView voice;

  @NonNull
  public final TextView voiceBtn;

  private YlImChatInputpanelBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView add, @NonNull ChatEditText edit,
      @NonNull AppCompatImageView emoji, @NonNull TextView send, @NonNull FrameLayout sendFl,
      @NonNull RelativeLayout tipContainer, @NonNull AppCompatImageView voice,
      @NonNull TextView voiceBtn) {
    this.rootView = rootView;
    this.add = add;
    this.edit = edit;
    this.emoji = emoji;
    this.send = send;
    this.sendFl = sendFl;
    this.tipContainer = tipContainer;
    this.voice = voice;
    this.voiceBtn = voiceBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YlImChatInputpanelBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation. The caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YlImChatInputpanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens after inflation, so bind always gets the panel's LinearLayout. A true
    // attachToParent with a null parent throws in addView.
    View root = inflater.inflate(R.layout.yl_im_chat_inputpanel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YlImChatInputpanelBinding bind(@NonNull View rootView) {
    // Eight lookups share this variable. For example, if tip_container is the missing view, add
    // through send_fl were found and the message names tip_container.
    int id;
    missingId: {
      id = R.id.add;
      AppCompatImageView add = ViewBindings.findChildViewById(rootView, id);
      if (add == null) {
        break missingId;
      }

      id = R.id.edit;
      ChatEditText edit = ViewBindings.findChildViewById(rootView, id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.emoji;
      AppCompatImageView emoji = ViewBindings.findChildViewById(rootView, id);
      if (emoji == null) {
        break missingId;
      }

      id = R.id.send;
      TextView send = ViewBindings.findChildViewById(rootView, id);
      if (send == null) {
        break missingId;
      }

      id = R.id.send_fl;
      FrameLayout sendFl = ViewBindings.findChildViewById(rootView, id);
      if (sendFl == null) {
        break missingId;
      }

      id = R.id.tip_container;
      RelativeLayout tipContainer = ViewBindings.findChildViewById(rootView, id);
      if (tipContainer == null) {
        break missingId;
      }

      id = R.id.voice;
      AppCompatImageView voice = ViewBindings.findChildViewById(rootView, id);
      if (voice == null) {
        break missingId;
      }

      id = R.id.voice_btn;
      TextView voiceBtn = ViewBindings.findChildViewById(rootView, id);
      if (voiceBtn == null) {
        break missingId;
      }

      // Throws ClassCastException here if the root is not a LinearLayout, even though all eight
      // children were found.
      return new YlImChatInputpanelBinding((LinearLayout) rootView, add, edit, emoji, send, sendFl,
          tipContainer, voice, voiceBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
