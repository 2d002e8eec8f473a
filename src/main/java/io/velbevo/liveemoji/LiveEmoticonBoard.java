/*
 * Shows the emoji set as an eight-column grid plus a delete button, and reports taps through one
 * listener. Nothing shows until initEmoji is called: its first call loads the set through
 * LiveAndroidEmoji.init and builds the adapter, and every call replaces the listener. The adapter
 * rows and the delete button read the listener field at tap time, so a later initEmoji call also
 * redirects rows that are already bound.
 */
package io.velbevo.liveemoji;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import io.velbevo.liveemoji.databinding.LiveEmojiTabDefaultItemBinding;
import io.velbevo.liveemoji.databinding.LivePanelEmojiBoardBinding;

import java.util.List;

/**
 * The emoji panel under the room's input: a grid of the emoji set (LiveAndroidEmoji) and a delete
 * button. A tap gives the emoji to the listener, the delete button gives "delete".
 */
public class LiveEmoticonBoard extends FrameLayout {
    /**
     * Sent through onEmojiClick in place of an emoji, so a listener must check for this value
     * before inserting the string as text.
     */
    public static final String DELETE = "delete";

    public interface OnEmojiClickListener {
        void onEmojiClick(String emoji);
    }

    private final LivePanelEmojiBoardBinding binding;
    private OnEmojiClickListener listener;

    public LiveEmoticonBoard(@NonNull Context context) {
        this(context, null);
    }

    public LiveEmoticonBoard(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = LivePanelEmojiBoardBinding.inflate(LayoutInflater.from(context), this, true);
        // Eight cells per row, filled in the order of getEmojiList.
        binding.recycler.setLayoutManager(new GridLayoutManager(context, 8));
        binding.delete.setOnClickListener(v -> {
            if (listener != null) {
                listener.onEmojiClick(DELETE);
            }
        });
    }

    /** Fills the panel (once) and sends its taps to listener. */
    public void initEmoji(OnEmojiClickListener listener) {
        this.listener = listener;
        // The adapter doubles as the filled-once flag, so a second call only replaces the
        // listener; LiveAndroidEmoji.init also returns at once when the set is already loaded.
        if (binding.recycler.getAdapter() == null) {
            LiveAndroidEmoji.init(getContext());
            // getEmojiList returns a copy, so the adapter keeps the set as it was at this moment.
            binding.recycler.setAdapter(new EmojiAdapter(LiveAndroidEmoji.getEmojiList()));
        }
    }

    private class EmojiAdapter extends RecyclerView.Adapter<EmojiHolder> {
        private final List<LiveAndroidEmoji.EmojiInfo> list;

        EmojiAdapter(List<LiveAndroidEmoji.EmojiInfo> list) {
            this.list = list;
        }

        @NonNull
        @Override
        public EmojiHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new EmojiHolder(LiveEmojiTabDefaultItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull EmojiHolder holder, int position) {
            LiveAndroidEmoji.EmojiInfo info = list.get(position);
            holder.binding.ylImage.setImageResource(info.resId);
            holder.binding.ylImage.setContentDescription(info.description);
            // A new click listener is set on each bind and captures this row's emoji, so a
            // recycled row never sends the emoji it showed before.
            holder.binding.getRoot().setOnClickListener(v -> {
                if (listener != null) {
                    listener.onEmojiClick(info.emoji);
                }
            });
        }

        @Override
        public int getItemCount() {
            return list.size();
        }
    }

    private static class EmojiHolder extends RecyclerView.ViewHolder {
        final LiveEmojiTabDefaultItemBinding binding;

        EmojiHolder(LiveEmojiTabDefaultItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
