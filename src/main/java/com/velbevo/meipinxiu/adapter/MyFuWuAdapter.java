/*
 * Shows service entries, each with its name and an icon picked from bundled mipmaps by a type from
 * 1 to 12. The adapter registers no child-click views, so it only binds the name and icon.
 */
package com.velbevo.meipinxiu.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velbevo.meipinxiu.R;
import com.velbevo.meipinxiu.beans.MyFuWuBean;

public class MyFuWuAdapter extends BaseQuickAdapter<MyFuWuBean, BaseViewHolder> {
    public MyFuWuAdapter() {
        super(R.layout.ui_item_myfuwu);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyFuWuBean item) {
        ImageView image = helper.getView(R.id.image);
        TextView tv_name = helper.getView(R.id.tv_name);
        tv_name.setText(item.name);
        // The mapping is by number only; for example, type 3 shows v2_ic_mine_yhq and type 12
        // shows v2_ic_mine_jbjl. A type outside 1 to 12 sets no icon, so the view keeps whatever
        // image the layout or an earlier binding left in it.
        if (item.type == 1) {
            image.setImageResource(R.mipmap.v2_ic_mine_addd);
        } else if (item.type == 2) {
            image.setImageResource(R.mipmap.v2_ic_mine_adsh);
        } else if (item.type == 3) {
            image.setImageResource(R.mipmap.v2_ic_mine_yhq);
        } else if (item.type == 4) {
            image.setImageResource(R.mipmap.v2_ic_mine_invite);
        } else if (item.type == 5) {
            image.setImageResource(R.mipmap.v2_ic_mine_daili);
        } else if (item.type == 6) {
            image.setImageResource(R.mipmap.v2_ic_mine_gfkf);
        } else if (item.type == 7) {
            image.setImageResource(R.mipmap.v2_ic_mine_rzsc);
        } else if (item.type == 8) {
            image.setImageResource(R.mipmap.v2_ic_mine_shkf2);
        } else if (item.type == 9) {
            image.setImageResource(R.mipmap.v2_ic_mine_gzh2);
        } else if (item.type == 10) {
            image.setImageResource(R.mipmap.v2_ic_mine_swhz2);
        } else if (item.type == 11) {
            image.setImageResource(R.mipmap.v2_ic_mine_cjdd);
        } else if (item.type == 12) {
            image.setImageResource(R.mipmap.v2_ic_mine_jbjl);
        }
    }
}
