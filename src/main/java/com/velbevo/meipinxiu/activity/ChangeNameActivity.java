/*
 * Lets the user change their nickname. The field starts with the stored user's nickname, and a
 * clear icon shows only while the field holds text. The confirm button sends a non-empty nickname
 * to ChangeNamePresenter.editNickname, wrapped by HttpUtils.getMap. The StateView success()
 * callback closes the screen, and verification() is empty here.
 */
package com.velbevo.meipinxiu.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.velbevo.meipinxiu.R;
import com.velbevo.meipinxiu.base.ToolBarActivity;
import com.velbevo.meipinxiu.network.HttpUtils;
import com.velbevo.meipinxiu.presenter.ChangeNamePresenter;
import com.velbevo.meipinxiu.utils.StringUtil;
import com.velbevo.meipinxiu.utils.ToolsUtils;
import com.velbevo.meipinxiu.utils.UserUtil;
import com.velbevo.meipinxiu.view.StateView;

import java.util.HashMap;

/**
 * 修改昵称
 */
public class ChangeNameActivity extends ToolBarActivity<ChangeNamePresenter> implements StateView
        , View.OnClickListener {
    EditText etName;
    ImageView ivClean;


    @Override
    public ChangeNamePresenter createPresenter() {
        return new ChangeNamePresenter();
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_change_name;
    }

    @Override
    protected String provideTitle() {
        return "修改昵称";
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        etName = findViewById(R.id.et_name);
        ivClean = findViewById(R.id.iv_clean);
        // The watcher is attached before the nickname is filled in below, so that setText fires
        // afterTextChanged and the clear icon's visibility matches the starting text.
        etName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // An empty field hides the icon and any text shows it. This also runs for
                // programmatic setText calls, such as the clear button's.
                if (StringUtil.isEmpty(editable.toString())) {
                    ivClean.setVisibility(View.GONE);
                } else {
                    ivClean.setVisibility(View.VISIBLE);
                }
            }
        });
        etName.setText(UserUtil.getUser().getNickname());
        ivClean.setOnClickListener(this);
        findViewById(R.id.tv_sure).setOnClickListener(this);
    }

    @Override
    public void success() {
        // The StateView success callback only closes this screen. No local user data is changed
        // here.
        finishActivity();

    }

    @Override
    public void verification() {
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_clean:
                // Setting empty text fires the watcher above, which hides the clear icon.
                etName.setText("");
                break;
            case R.id.tv_sure:
                String nickname = etName.getText().toString();
                // An empty nickname only shows a toast and sends no request. Text made only of
                // spaces is passed on unchanged.
                if (StringUtil.isEmpty(nickname)) {
                    ToolsUtils.toast("请输入昵称");
                } else {
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("nickname", nickname);
                    presenter.editNickname(HttpUtils.getMap(map));
                }
                break;
        }
    }
}
