/*
 * Shows a centered XPopup dialog with a bundled HTML page from the app assets in a WebView, plus
 * accept and decline buttons. Accepting calls the listener and then dismisses the dialog.
 * Declining dismisses it and finishes the activity passed in at construction.
 */
package com.velbevo.meipinxiu.widget.dialog;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;
import com.velbevo.meipinxiu.R;

/**
 * 隐私声明弹窗
 */
public class XieYiPop extends CenterPopupView {
    public Activity mActivity;
    public OnConfirmListener onConfirmListener;

    public XieYiPop(Context context, Activity mActivity,OnConfirmListener onConfirmListener) {
        super(context);
        this.mActivity = mActivity;
        this.onConfirmListener = onConfirmListener;
    }

    @Override
    protected int getImplLayoutId() {
        // This layout must hold the webview, tv_sure and tv_no views that onCreate looks up.
        return R.layout.ui_pop_shengming;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        WebView mWebview=findViewById(R.id.webview);
        TextView tvsure=findViewById(R.id.tv_sure);
        TextView tvno=findViewById(R.id.tv_no);
        // A file URL under android_asset loads the page from the APK's assets folder rather than
        // the network.
        mWebview.loadUrl("file:////android_asset/ruxiaowanyinsishengming.html");
        tvsure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener runs before dismiss, while the popup is still attached.
                onConfirmListener.onClickfirm();
                dismiss();
            }
        });
        tvno.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss() ;
                // Finishing the host activity makes declining close the whole screen, not just the
                // dialog.
                mActivity.finish();
            }
        });
    }

    public interface OnConfirmListener {
        void onClickfirm();
    }
}
