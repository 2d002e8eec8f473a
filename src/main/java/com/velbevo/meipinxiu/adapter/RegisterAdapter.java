/*
 * Builds a registration form in which each RegisterBean is one field: styles 1 is a text input, 2
 * an image picker row, and any other value a phone-number input. What the user types is written
 * back into the bean's detail, so the host reads the form by walking the data list.
 */
package com.velbevo.meipinxiu.adapter;

import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velbevo.meipinxiu.R;
import com.velbevo.meipinxiu.beans.RegisterBean;

public class RegisterAdapter extends BaseQuickAdapter<RegisterBean, BaseViewHolder> {

    public RegisterAdapter() {
        super(R.layout.ui_item_register);
        // Only the picker image reports taps; typed text is captured by the watcher bound in
        // convert.
        addChildClickViewIds(R.id.iv_image);
    }

    @Override
    protected void convert(BaseViewHolder holder, RegisterBean item) {
        EditText editText = holder.getView(R.id.et_name);
        if (item.styles == 1) {
            holder.getView(R.id.ll_edit).setVisibility(View.VISIBLE);
            holder.getView(R.id.ll_image).setVisibility(View.GONE);
            holder.setText(R.id.tv_name, item.name);
            editText.setHint("请输入" + item.name);
            editText.setInputType(InputType.TYPE_CLASS_TEXT);
        } else if (item.styles == 2) {
            holder.getView(R.id.ll_edit).setVisibility(View.GONE);
            holder.getView(R.id.ll_image).setVisibility(View.VISIBLE);
            holder.setText(R.id.tv_image, item.name);
        } else {
            holder.getView(R.id.ll_edit).setVisibility(View.VISIBLE);
            holder.getView(R.id.ll_image).setVisibility(View.GONE);
            holder.setText(R.id.tv_name, item.name);
            editText.setHint("请输入" + item.name);
            editText.setInputType(InputType.TYPE_CLASS_PHONE);
        }

        // The watcher from this view's previous bind is kept in a tag keyed by R.id.et_name.
        // Removing it before setText stops it from copying this row's text into the item it
        // belonged to before the view was recycled.
        Object oldWatcher = editText.getTag(R.id.et_name);
        if (oldWatcher instanceof TextWatcher) {
            editText.removeTextChangedListener((TextWatcher) oldWatcher);
        }
        editText.setText(item.detail);
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                item.detail = s.toString();
            }
        };
        // Added after setText, so filling the field does not trigger it; it is stored in the tag
        // so that the next bind can remove it. Style 2 rows get one too, though their edit box is
        // hidden.
        editText.addTextChangedListener(watcher);
        editText.setTag(R.id.et_name, watcher);

    }
}
