/*
 * Base activity for the IM screens. It wraps the base context with the language configuration and
 * registers itself with ActivityManager from onCreate until onDestroy. It applies the theme given
 * by the overridable getIMActivityTheme, and it pins the font scale to 1 so that the system font
 * size does not resize its layouts.
 */
package io.ylim.kit.activity;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.AppCompatActivity;

import com.velbevo.core.ActivityManager;

import io.ylim.kit.utils.language.RongConfigurationManager;
import io.ylim.lib.utils.YLIMUtils;
import io.ylim.res.R;

public abstract class YLIMBaseActivity extends AppCompatActivity {

    private InputMethodManager imm;

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping the context here applies the chosen language before any resources are loaded.
        super.attachBaseContext(RongConfigurationManager.getInstance().getConfigurationContext(newBase));
    }

    protected AppCompatActivity mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        YLIMUtils.fixAndroid8ActivityCrash(this);

        super.onCreate(savedInstanceState);
        ActivityManager.getAppInstance().addActivity(this);
        //设置主题
        setTheme(getIMActivityTheme());
        mContext = this;
    }

    public void hideSoftKeyBoard() {
        View view = getCurrentFocus();
        // InputMethodManager is looked up on first use and then cached.
        if (imm == null) {
            imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        }
        // Nothing is hidden when no view has focus.
        if (view != null && imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0); //关闭输入法键盘
        }
    }

    public int getIMActivityTheme() {
        return R.style.YL_IM_Theme_Base;
    }

    @Override
    public Resources getResources() {
        Resources resources = super.getResources();
        if (resources == null)
            return null;
        Configuration configuration = resources.getConfiguration();
        if (configuration == null)
            return resources;

        // Any system scale, such as 1.3, is reset to 1 on the shared configuration in place; the
        // check skips updateConfiguration when the scale is already 1.
        if (configuration.fontScale != 1) {
            configuration.fontScale = 1;
            resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        }
        return resources;
    }

    @Override
    protected void onDestroy() {
        // Removed before super.onDestroy, which pairs with addActivity in onCreate.
        ActivityManager.getAppInstance().removeActivity(this);
        super.onDestroy();
    }
}
