/*
 * Builds a one-tab emoji panel whose single ViewPager page holds a grid of emoji images, with the
 * column count taken from the emoji config. It keeps no text of its own: both kinds of tap act on
 * the EditText held by the ChatExtensionViewModel that the fragment's ViewModelProvider returns.
 * That model must have had setAttachedChat called, or taps do nothing. Tapping an emoji inserts
 * its text at the selection start, and the delete button sends a backspace key press to the same
 * field.
 */
package io.ylim.kit.chat.extension.component.emoticon;

import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;

import io.velbevo.liveemoji.LiveAndroidEmoji;
import io.ylim.kit.R;
import io.ylim.kit.chat.ChatConversationUserCall;
import io.ylim.kit.chat.ChatConversationUserSet;
import io.ylim.kit.chat.extension.ChatExtensionViewModel;
import io.ylim.kit.config.ChatEmojiConfig;
import io.ylim.kit.config.YLIMConfigCenter;
import io.ylim.kit.databinding.YlImEmojiTabDefaultBinding;
import io.ylim.kit.databinding.YlImEmojiTabDefaultItemBinding;
import io.ylim.kit.databinding.YlImExtEmoticonTabContainerBinding;
import io.ylim.kit.databinding.YlImExtEmoticonTabItemBinding;

import java.util.List;

/**
 * 表情面板：一个表情分组（LiveAndroidEmoji 的表情图，ChatEmojiConfig 的列数）的网格，点一个表情插到输入框光标处，
 * 删除键删掉光标前的一个字符（整个表情）。
 */
public class ChatEmoticonBoard implements ChatConversationUserSet {

    private final Fragment fragment;
    private final YlImExtEmoticonTabContainerBinding binding;
    private final ChatExtensionViewModel extensionViewModel;
    private ChatConversationUserCall userCall;

    public ChatEmoticonBoard(Fragment fragment, ViewGroup parent, ChatConversationUserCall userCall) {
        this.fragment = fragment;
        this.userCall = userCall;
        // Scoped to the fragment, so this is the same instance that the fragment's other code gets
        // from its own ViewModelProvider, and the EditText comes from there.
        this.extensionViewModel = new ViewModelProvider(fragment).get(ChatExtensionViewModel.class);
        binding = YlImExtEmoticonTabContainerBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        // Tabs and pager are set up once here; both report a fixed count of one, so no later code
        // adds groups.
        initTabs();
        binding.rcViewPager.setAdapter(new EmojiPagerAdapter());
    }

    public View getView() {
        return binding.getRoot();
    }

    @Override
    public void setChatConversationUser(ChatConversationUserCall chatConversationUserCall) {
        this.userCall = chatConversationUserCall;
    }

    /**
     * 把表情插入输入框
     */
    void insertEmoji(String emoji) {
        EditText editText = extensionViewModel.getEditText();
        // Returns silently if no field is attached yet.
        if (editText == null || editText.getText() == null) {
            return;
        }
        // getSelectionStart is -1 when the field has no cursor, and this clamps it to 0 so the
        // emoji goes at the front. With a range selected, the emoji goes before it and the
        // selected text stays.
        int start = Math.max(0, editText.getSelectionStart());
        editText.getText().insert(start, emoji);
    }

    void deleteEmoji() {
        EditText editText = extensionViewModel.getEditText();
        if (editText != null) {
            // Sends a full down and up pair for the delete key, so the field's own key handling
            // removes what sits before the cursor, the same as pressing backspace.
            editText.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
            editText.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL));
        }
    }

    private void initTabs() {
        binding.rcTabs.setLayoutManager(new LinearLayoutManager(fragment.getContext(), RecyclerView.HORIZONTAL, false));
        binding.rcTabs.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                YlImExtEmoticonTabItemBinding item = YlImExtEmoticonTabItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                item.rcEmoticonTabIv.setImageResource(R.drawable.yl_im_ic_emoji);
                // Marked selected when it is created, because the only tab is always the current
                // one.
                item.getRoot().setSelected(true);
                return new RecyclerView.ViewHolder(item.getRoot()) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                // Jumps the pager to the tapped tab's page; with one tab this always lands on page
                // 0.
                holder.itemView.setOnClickListener(v -> binding.rcViewPager.setCurrentItem(position));
            }

            @Override
            public int getItemCount() {
                return 1;
            }
        });
    }

    private class EmojiPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return 1;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // Read each time a page is built, so a column change in the config shows the next time
            // a page is created.
            ChatEmojiConfig config = YLIMConfigCenter.chatEmojiConfig();
            YlImEmojiTabDefaultBinding page = YlImEmojiTabDefaultBinding.inflate(LayoutInflater.from(container.getContext()), container, false);
            page.ylRecycler.setLayoutManager(new GridLayoutManager(container.getContext(), config.getColumns()));
            page.ylRecycler.setAdapter(new EmojiAdapter(LiveAndroidEmoji.getEmojiList()));
            page.ylEmojiDel.setOnClickListener(v -> deleteEmoji());
            // PagerAdapter needs instantiateItem to add the view to the container itself. The same
            // root is returned as the key that isViewFromObject compares and destroyItem removes.
            container.addView(page.getRoot());
            return page.getRoot();
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }
    }

    private class EmojiAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private final List<LiveAndroidEmoji.EmojiInfo> emojis;

        EmojiAdapter(List<LiveAndroidEmoji.EmojiInfo> emojis) {
            this.emojis = emojis;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            YlImEmojiTabDefaultItemBinding item = YlImEmojiTabDefaultItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new RecyclerView.ViewHolder(item.getRoot()) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            LiveAndroidEmoji.EmojiInfo emoji = emojis.get(position);
            // Binds the holder's view again on every bind instead of keeping the binding in the
            // holder.
            YlImEmojiTabDefaultItemBinding item = YlImEmojiTabDefaultItemBinding.bind(holder.itemView);
            item.ylImage.setImageResource(emoji.resId);
            item.ylImage.setContentDescription(emoji.description);
            // Inserts emoji.emoji, the text form; the image resource and description are only for
            // display.
            item.ylRlRoot.setOnClickListener(v -> insertEmoji(emoji.emoji));
        }

        @Override
        public int getItemCount() {
            return emojis.size();
        }
    }

}
