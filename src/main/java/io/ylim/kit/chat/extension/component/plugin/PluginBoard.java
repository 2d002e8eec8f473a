/*
 * Builds the plugin panel. The plugin modules that the extension config returns for the target
 * user are split into pages of eight, and each page is a GridView inside a ViewPager2, with an
 * indicator dot per page. A tap finds the ChatExtension by walking up from the parent view, then
 * passes it, the fragment and the module's index to that module's onClick. getPluginModule lets
 * the host send activity results and permission results back to the module whose code matches.
 */
package io.ylim.kit.chat.extension.component.plugin;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import io.ylim.kit.R;
import io.ylim.kit.chat.ChatConversationUserCall;
import io.ylim.kit.chat.ChatConversationUserSet;
import io.ylim.kit.chat.extension.ChatExtension;
import io.ylim.kit.config.YLIMConfigCenter;
import io.ylim.kit.databinding.YlImExtIndicatorBinding;
import io.ylim.kit.databinding.YlImExtPluginGridViewBinding;
import io.ylim.kit.databinding.YlImExtPluginItemBinding;
import io.ylim.kit.databinding.YlImExtPluginPagerBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * 加号面板：ChatExtensionConfig 给出的功能（相册、拍照、录像…）每页四列两行，可左右翻页（下方圆点指示），
 * 点击交给对应的 ChatPluginModule。
 */
public class PluginBoard implements ChatConversationUserSet {

    /**
     * Eight modules per page; changing it changes the page count and each page's slice together.
     */
    private static final int PAGE_SIZE = 8;

    private final Fragment fragment;
    private final ViewGroup parent;
    private final YlImExtPluginPagerBinding binding;
    private final List<ChatPluginModule> modules = new ArrayList<>();
    private ChatConversationUserCall userCall;

    public PluginBoard(Fragment fragment, ViewGroup parent, ChatConversationUserCall userCall) {
        this.fragment = fragment;
        this.parent = parent;
        this.userCall = userCall;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        binding = YlImExtPluginPagerBinding.inflate(inflater, parent, false);
        // A null user call passes a null user to the config. The list is filled only here and is
        // not refreshed when setChatConversationUser changes the user.
        modules.addAll(YLIMConfigCenter.chatExtensionConfig().getPluginModules(userCall == null ? null : userCall.getTargetUser()));

        binding.rcViewPager.setAdapter(new PageAdapter());
        int pages = pageCount();
        // Dots are only added when there are two or more pages; with one page or none the
        // indicator stays empty.
        for (int i = 0; i < pages && pages > 1; i++) {
            ImageView dot = YlImExtIndicatorBinding.inflate(inflater, binding.rcIndicator, false).getRoot();
            binding.rcIndicator.addView(dot);
        }
        // Highlights the first dot before any page change is reported.
        selectDot(0);
        binding.rcViewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                selectDot(position);
            }
        });
    }

    private int pageCount() {
        // Ceiling division: 9 modules give (9 + 7) / 8 = 2 pages, 8 give 1, and 0 give 0.
        return (modules.size() + PAGE_SIZE - 1) / PAGE_SIZE;
    }

    private void selectDot(int position) {
        for (int i = 0; i < binding.rcIndicator.getChildCount(); i++) {
            ((ImageView) binding.rcIndicator.getChildAt(i)).setImageResource(
                    i == position ? R.drawable.yl_im_ext_indicator_hover : R.drawable.yl_im_ext_indicator);
        }
    }

    public View getView() {
        return binding.getRoot();
    }

    /**
     * 按页面结果码或权限请求码找功能
     */
    public ChatPluginModule getPluginModule(int requestCode) {
        // First match wins, checking each module's result code and then its permission code, so
        // two modules that share a code resolve to the earlier one.
        for (ChatPluginModule module : modules) {
            if (module.getActivityResultCode() == requestCode || module.getPermissionRequestCode() == requestCode) {
                return module;
            }
        }
        return null;
    }

    public List<ChatPluginModule> getPluginModules() {
        // Returns the live list, not a copy; changes to it reach the pages on their next bind.
        return modules;
    }

    @Override
    public void setChatConversationUser(ChatConversationUserCall chatConversationUserCall) {
        this.userCall = chatConversationUserCall;
    }

    private ChatExtension findExtension() {
        // Starts at the parent view given to the constructor, not at the board's own root, and
        // returns null if no ancestor is a ChatExtension.
        ViewParent p = parent;
        while (p != null) {
            if (p instanceof ChatExtension) {
                return (ChatExtension) p;
            }
            p = p.getParent();
        }
        return null;
    }

    /**
     * 每页一个四列的格子，最多 PAGE_SIZE 个功能
     */
    private class PageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup group, int viewType) {
            GridView grid = YlImExtPluginGridViewBinding.inflate(LayoutInflater.from(group.getContext()), group, false).getRoot();
            // ViewPager2 requires its pages to fill the pager, so the grid is forced to match
            // parent in both directions.
            grid.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            return new RecyclerView.ViewHolder(grid) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int page) {
            GridView grid = (GridView) holder.itemView;
            int from = page * PAGE_SIZE;
            // Example: with 10 modules, page 1 gives from = 8 and to = min(10, 16) = 10, so that
            // grid shows two items.
            grid.setAdapter(new PluginAdapter(from, Math.min(modules.size(), from + PAGE_SIZE)));
            grid.setOnItemClickListener((adapterView, view, position, id) -> {
                ChatExtension extension = findExtension();
                // With no ChatExtension found, the tap is dropped.
                if (extension != null) {
                    // The grid position counts within the page, so from is added back to reach the
                    // module in the full list.
                    modules.get(from + position).onClick(fragment, extension, from + position);
                }
            });
        }

        @Override
        public int getItemCount() {
            return pageCount();
        }
    }

    private class PluginAdapter extends BaseAdapter {
        private final int from;
        private final int to;

        PluginAdapter(int from, int to) {
            this.from = from;
            this.to = to;
        }

        @Override
        public int getCount() {
            return to - from;
        }

        @Override
        public Object getItem(int position) {
            return modules.get(from + position);
        }

        @Override
        public long getItemId(int position) {
            return from + position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup group) {
            // Reuses a recycled row view by rebinding it instead of inflating a new one.
            YlImExtPluginItemBinding item = convertView == null
                    ? YlImExtPluginItemBinding.inflate(LayoutInflater.from(group.getContext()), group, false)
                    : YlImExtPluginItemBinding.bind(convertView);
            ChatPluginModule module = modules.get(from + position);
            item.rcExtPluginIcon.setImageDrawable(module.obtainDrawable(group.getContext()));
            item.rcExtPluginTitle.setText(module.obtainTitle(group.getContext()));
            return item.getRoot();
        }
    }
}
