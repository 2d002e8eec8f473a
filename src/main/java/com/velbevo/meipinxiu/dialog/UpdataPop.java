/*
 * Shows a centered update dialog for a VersionBean and passes the bean's url to the caller's
 * listener when the confirm view is tapped. onCreate binds the views from ui_pop_updata, shows the
 * version name and, when it is not empty, the change text. forcedUpdate decides whether the user
 * can get out: with 1 the close icon is hidden.
 */
package com.velbevo.meipinxiu.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;
import com.velbevo.meipinxiu.R;
import com.velbevo.meipinxiu.beans.VersionBean;
import com.velbevo.meipinxiu.utils.StringUtil;

public class UpdataPop extends CenterPopupView {
    public OnConfirmListener onConfirmListener;
    public VersionBean bean;

    TextView tv_versionname;
    TextView tv_content;
    TextView tv_sure;
    ImageView iv_close;

    public UpdataPop(Context context, VersionBean bean, OnConfirmListener onConfirmListener) {
        super(context);
        this.onConfirmListener = onConfirmListener;
        this.bean = bean;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        tv_versionname = findViewById(R.id.tv_versionname);
        tv_content = findViewById(R.id.tv_content);
        tv_sure = findViewById(R.id.tv_sure);
        iv_close = findViewById(R.id.iv_close);
        tv_versionname.setText(bean.versionName + "版本更新");
        if (!StringUtil.isEmpty(bean.versionContent)) {
            tv_content.setText(bean.versionContent);
        }
        if (bean.forcedUpdate==1){
            iv_close.setVisibility(View.GONE);
        }else {
            iv_close.setVisibility(View.VISIBLE);
        }
        iv_close.setOnClickListener(v -> dismiss());

        // Only a forcedUpdate of 0 dismisses after confirming. With 1 the dialog stays up after
        // the listener runs, and any other value shows the close icon but also keeps the dialog
        // open on confirm.
        tv_sure.setOnClickListener(v->{
            onConfirmListener.onClickfirm(bean.url);
            if (bean.forcedUpdate==0){
                dismiss();
            }
        });
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.ui_pop_updata;
    }


    public interface OnConfirmListener {
        void onClickfirm(String url);
    }
}
