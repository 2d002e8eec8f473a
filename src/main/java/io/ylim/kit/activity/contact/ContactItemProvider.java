/*
 * Binds each UserInfo row of the contact list. It inflates the item layout and loads the portrait
 * through the image engine of the current Options. It then shows the user name and forwards taps
 * and long presses to the adapter's listener. Long presses also pass an XPopup builder anchored to
 * the row, so the listener can open a popup at that spot without a dimmed background.
 */
package io.ylim.kit.activity.contact;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.lxj.xpopup.XPopup;

import io.ylim.kit.IMCenter;
import io.ylim.kit.R;
import io.ylim.kit.widget.adapter.IViewProvider;
import io.ylim.kit.widget.adapter.IViewProviderListener;
import io.ylim.kit.widget.adapter.ViewHolder;
import io.ylim.lib.model.UserInfo;

import java.util.List;

public class ContactItemProvider implements IViewProvider<UserInfo> {

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.yl_im_item_contact, parent, false);
        return new ViewHolder(parent.getContext(), view);
    }

    @Override
    public void bindViewHolder(ViewHolder holder, UserInfo data, int position, List<UserInfo> datas, IViewProviderListener<UserInfo> listener) {
        ImageView iv = holder.getView(R.id.image);
        TextView title = holder.getView(R.id.name);
        ConstraintLayout root = holder.getView(R.id.root);

        //加载联系人头像
        IMCenter.getInstance().getOptions().getImageLoadEngine().loadContactPortrait(holder.getContext(), iv, data);

        //设置联系人名称
        title.setText(data.getUserName());

        //点击事件
        root.setOnClickListener(v -> listener.onViewClick(v, -1, data));

        //长按事件
        XPopup.Builder builder = new XPopup.Builder(holder.getContext())
                .hasShadowBg(false) // 去掉半透明背景
                .watchView(holder.getView(R.id.root));
        // Both callbacks pass -1 as the position, so listeners must identify the row by the
        // UserInfo itself.
        holder.setOnLongClickListener(R.id.root, v -> listener.onViewLongClick(builder, v, -1, data));
    }

    @Override
    public boolean isItemViewType(UserInfo item) {
        // Claims every item, so this provider draws all contact rows.
        return true;
    }
}
