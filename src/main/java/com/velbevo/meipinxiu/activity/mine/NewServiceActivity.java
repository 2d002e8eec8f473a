/*
 * Shows a static info page whose image and text depend on the int "type" extra, with the toolbar
 * title taken from the "title" extra. Types 8 and 9 swap the image and resize it. Type 10 rewrites
 * the text as a phone line with a dial action.
 */
package com.velbevo.meipinxiu.activity.mine;

import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import com.velbevo.core.ext.span.core.Span;
import com.velbevo.core.utils.Utils;
import com.velbevo.meipinxiu.R;
import com.velbevo.meipinxiu.base.v2.V2BaseToolBarNoPresenterActivity;
import com.velbevo.meipinxiu.databinding.V2ActivityNewServiceBinding;

public class NewServiceActivity extends V2BaseToolBarNoPresenterActivity<V2ActivityNewServiceBinding> {
    @Override
    public void initData() {
        setToolbarTitle(getIntent().getStringExtra("title"));
        // A missing extra gives -1, which matches no case, so the layout's own image and text
        // stay.
        int type = getIntent().getIntExtra("type", -1);
        switch (type) {
            case 8:
                binding.image.setImageResource(R.mipmap.v2_ic_shouhou);
                int imgWidth = getResources().getDimensionPixelOffset(com.velbevo.core.R.dimen.dp_320);
                int imgHeigth = getResources().getDimensionPixelOffset(com.velbevo.core.R.dimen.dp_480);
                // New LinearLayout params replace the view's existing ones. Only the 320 by 480 dp
                // size and the 70 dp top margin apply, and any other margins or gravity from the
                // layout are dropped.
                LinearLayout.LayoutParams imgParams = new LinearLayout.LayoutParams(imgWidth, imgHeigth);
                imgParams.topMargin = getResources().getDimensionPixelOffset(com.velbevo.core.R.dimen.dp_70);
                binding.image.setLayoutParams(imgParams);
                break;
            case 9:
                int wh = getResources().getDimensionPixelOffset(com.velbevo.core.R.dimen.dp_180);
                binding.image.setImageResource(R.mipmap.v2_ic_public_no);
                // Same replacement as type 8, but square: 180 dp on each side with the same 70 dp
                // top margin.
                LinearLayout.LayoutParams wxParams = new LinearLayout.LayoutParams(wh, wh);
                wxParams.topMargin = getResources().getDimensionPixelOffset(com.velbevo.core.R.dimen.dp_70);
                binding.image.setLayoutParams(wxParams);
                binding.text.setText("公众号：示例店铺");
                break;
            case 10:
                // Type 10 leaves the image unchanged. The listener attached by totalClickListener
                // passes a tel: URI to Utils.jumpSystem.
                Span.with().add(Span.build("商务电话：12345678900 "))
                        .add(Span.build("拨打").underLine().textColor(ContextCompat.getColor(this, R.color.theme_color)))
                        .totalClickListener((view, isCancel) -> Utils.jumpSystem(this, "tel:" + "12345678900"))
                        .into(binding.text);
                break;

        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.v2_activity_new_service;
    }
}
