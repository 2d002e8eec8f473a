/*
 * Bottom popup that shows the given description and closes from either the close icon or the
 * confirm button, with no callback.
 */
package com.velbevo.meipinxiu.dialog;

import android.content.Context;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.BottomPopupView;
import com.velbevo.meipinxiu.R;

public class ShopPricePop extends BottomPopupView {
    private String desc;
    TextView content;
    public ShopPricePop(@NonNull Context context,String desc) {
        super(context);
        this.desc=desc;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        content=findViewById(R.id.content);
        // desc is read only here, so changing it after onCreate does not update the text.
        content.setText(desc);
        findViewById(R.id.iv_close).setOnClickListener(view -> dismiss());
        findViewById(R.id.sure).setOnClickListener(view -> dismiss());
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.ui_pop_shop_price;
    }


}
