package io.velbevo.livecommon.funs.adapter.provider;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import io.velbevo.livecommon.funs.adapter.ILiveMessageProvider;
import io.velbevo.livecommon.funs.adapter.LiveMessageDiffAdapter;
import io.velbevo.livecommon.funs.adapter.OnLiveItemListener;
import io.velbevo.livecommon.funs.adapter.entry.LiveMessage;
import io.velbevo.livecommon.funs.adapter.entry.LiveUiMessage;
import io.velbevo.livecommon.utils.LiveTextFormat;

import java.util.List;

/**
 * A row of the room's message list for one message type: its layout (a view binding), what it shows
 * of the message, and the taps on it, which go to the list's listener.
 */
public abstract class LiveBaseItemProvider implements ILiveMessageProvider<LiveBaseItemProvider.LiveMessageViewHolder> {
    /** The colour of senders' names, apart from the white message text. */
    protected static final int NAME_COLOR = Color.parseColor("#FFD27F");

    @Override
    public LiveMessageViewHolder onCreateViewHolder(Context context, ViewGroup parent, int viewType) {
        return new LiveMessageViewHolder(context, createBinding(LayoutInflater.from(context), parent));
    }

    @Override
    public void onBindViewHolder(LiveMessageDiffAdapter helper, LiveMessageViewHolder holder, int position,
                                 @Nullable LiveUiMessage item, @Nullable List<LiveUiMessage> list,
                                 OnLiveItemListener listener) {
        if (item == null) {
            return;
        }
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onItemClick(item.getType(), holder, holder.getBindingAdapterPosition(), item, list);
            }
        });
        holder.itemView.setOnLongClickListener(v -> listener != null
                && listener.onItemLongClick(item.getType(), holder, holder.getBindingAdapterPosition(), item, list));
        bindMessage(holder, item.getMessage());
    }

    protected abstract ViewBinding createBinding(LayoutInflater inflater, ViewGroup parent);

    protected abstract void bindMessage(LiveMessageViewHolder holder, LiveMessage message);

    /**
     * The sender as the room shows it: the name, or its first character and "***" when the message
     * hides it.
     */
    public static String senderName(LiveMessage message) {
        return shownName(message.getUserName(), message.isHideName());
    }

    protected static String shownName(String name, boolean hide) {
        String shown = name == null ? "" : name;
        return hide ? LiveTextFormat.getFirstCharacterOrEmoji(shown) + "***" : shown;
    }

    /** The sender's name in its colour, followed by text. */
    protected static SpannableStringBuilder nameThen(LiveMessage message, CharSequence text) {
        SpannableStringBuilder builder = new SpannableStringBuilder(senderName(message));
        builder.setSpan(new ForegroundColorSpan(NAME_COLOR), 0, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return builder.append(text);
    }

    public static class LiveMessageViewHolder extends LiveMessageDiffAdapter.LiveViewHolder {
        private final ViewBinding binding;

        public LiveMessageViewHolder(Context context, ViewBinding binding) {
            super(context, binding.getRoot());
            this.binding = binding;
        }

        @SuppressWarnings("unchecked")
        public <VB extends ViewBinding> VB getBinding() {
            return (VB) binding;
        }
    }
}
