package io.ylim.kit.chat.extension.component.plugin;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.BaseAdapter;
import android.widget.GridView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import io.ylim.kit.chat.ChatConversationUserCall;
import io.ylim.kit.chat.ChatConversationUserSet;
import io.ylim.kit.chat.extension.ChatExtension;
import io.ylim.kit.config.YLIMConfigCenter;
import io.ylim.kit.databinding.YlImExtPluginGridViewBinding;
import io.ylim.kit.databinding.YlImExtPluginItemBinding;
import io.ylim.kit.databinding.YlImExtPluginPagerBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * 加号面板：ChatExtensionConfig 给出的功能（相册、拍照、录像…）排成四列，点击交给对应的 ChatPluginModule。
 */
public class PluginBoard implements ChatConversationUserSet {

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
        modules.addAll(YLIMConfigCenter.chatExtensionConfig().getPluginModules(userCall == null ? null : userCall.getTargetUser()));

        GridView grid = YlImExtPluginGridViewBinding.inflate(inflater, binding.getRoot(), false).getRoot();
        grid.setAdapter(new PluginAdapter());
        grid.setOnItemClickListener((adapterView, view, position, id) -> {
            ChatExtension extension = findExtension();
            if (extension != null) {
                modules.get(position).onClick(fragment, extension, position);
            }
        });
        ConstraintLayout.LayoutParams lp = new ConstraintLayout.LayoutParams(0, 0);
        lp.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
        lp.startToStart = ConstraintLayout.LayoutParams.PARENT_ID;
        lp.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;
        lp.bottomToTop = binding.rcIndicator.getId();
        binding.getRoot().addView(grid, lp);
    }

    public View getView() {
        return binding.getRoot();
    }

    /**
     * 按页面结果码或权限请求码找功能
     */
    public ChatPluginModule getPluginModule(int requestCode) {
        for (ChatPluginModule module : modules) {
            if (module.getActivityResultCode() == requestCode || module.getPermissionRequestCode() == requestCode) {
                return module;
            }
        }
        return null;
    }

    public List<ChatPluginModule> getPluginModules() {
        return modules;
    }

    @Override
    public void setChatConversationUser(ChatConversationUserCall chatConversationUserCall) {
        this.userCall = chatConversationUserCall;
    }

    private ChatExtension findExtension() {
        ViewParent p = parent;
        while (p != null) {
            if (p instanceof ChatExtension) {
                return (ChatExtension) p;
            }
            p = p.getParent();
        }
        return null;
    }

    private class PluginAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return modules.size();
        }

        @Override
        public Object getItem(int position) {
            return modules.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup group) {
            YlImExtPluginItemBinding item = convertView == null
                    ? YlImExtPluginItemBinding.inflate(LayoutInflater.from(group.getContext()), group, false)
                    : YlImExtPluginItemBinding.bind(convertView);
            ChatPluginModule module = modules.get(position);
            item.rcExtPluginIcon.setImageDrawable(module.obtainDrawable(group.getContext()));
            item.rcExtPluginTitle.setText(module.obtainTitle(group.getContext()));
            return item.getRoot();
        }
    }
}
