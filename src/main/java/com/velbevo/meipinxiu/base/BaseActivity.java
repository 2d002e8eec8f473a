/*
 * Base for app screens that ties a presenter, a message handler, local broadcasts, dialogs and a
 * loading indicator to the activity lifecycle. onCreate registers the activity with BaseApp,
 * ActivityUtil and ActivityManager, and runs the createBefore, createAfter and contentBefore hooks
 * around super.onCreate. Unless compatOldInit returns false, it then sets the layout, styles the
 * status bar and creates the presenter; initAllMembersView always runs last. Subclasses listen
 * through regBroadcastRecv, and broadcasts reach onSafeReceive via onReceive. onDestroy
 * unregisters the receiver, clears queued messages and dismisses dialogs before handing the
 * activity to BaseApp.finishActivity.
 */
package com.velbevo.meipinxiu.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.gyf.immersionbar.ImmersionBar;
import com.google.android.material.snackbar.Snackbar;
import com.rey.material.app.Dialog;
import com.velbevo.core.ActivityManager;
import com.velbevo.core.common.BasePresenter;
import com.velbevo.core.common.BaseView;
import com.velbevo.core.ext.handler.HandlerHelperAdapter;
import com.velbevo.core.ext.receive.IBroadcastReceiverHandler;
import com.velbevo.core.ext.receive.ReceiverCallBack;
import com.velbevo.core.utils.Logger;
import com.velbevo.meipinxiu.R;
import com.velbevo.meipinxiu.utils.ActivityUtil;
import com.velbevo.meipinxiu.utils.TextUtil;
import com.velbevo.meipinxiu.utils.ToolsUtils;
import com.velbevo.meipinxiu.widget.Loading_view;

public abstract class BaseActivity<P extends BasePresenter> extends AppCompatActivity implements BaseView, Handler.Callback, ReceiverCallBack {
    /**
     * Assigned only in the compatOldInit branch of onCreate, and null if createPresenter returns
     * null, so subclasses must null-check it when they opt out.
     */
    public P presenter;
    /**
     * The view with id snack_layout, looked up only in the compatOldInit branch; it is null if the
     * layout has no such view.
     */
    public View rootView;

    protected Activity mContext;
    /**
     * Delivers messages to handleMessage on this activity; queued work is cleared in onDestroy.
     */
    protected HandlerHelperAdapter<Activity> mHandler;
    /**
     * Cached on the first call to hideSoftKeyBoard.
     */
    private InputMethodManager imm;

    protected void createBefore() {
    }

    protected void createAfter() {
    }

    protected void contentBefore() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        BaseApp.getInstance().addActivity(this);
        // createBefore runs before super.onCreate, and createAfter runs after it, so subclasses
        // can choose which side of the framework setup their code needs.
        createBefore();
        super.onCreate(savedInstanceState);
        createAfter();
        mContext = this;
        mHandler = new HandlerHelperAdapter<>(mContext, this);
        contentBefore();
        // When a subclass returns false, it must set its own content view and presenter; presenter
        // and rootView then stay null.
        if (compatOldInit()) {
            setContentView(provideContentViewId());

            ImmersionBar.with(this)
                    .reset()
                    .statusBarDarkFont(true) // 状态栏字体是深色，不写默认为亮色
                    .keyboardEnable(true)   //解决软键盘与底部输入框冲突问题，默认false，不是所有页面都需要，只限于有输入框的界面
                    .keyboardMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
                    .init();
            presenter = createPresenter();
            // Passing the lifecycle lets the presenter follow this activity's lifecycle events.
            if (presenter != null)
                presenter.attachView(this, this, getLifecycle());
            rootView = findViewById(R.id.snack_layout);
        }
        ActivityUtil.addActivity(this);
        ActivityManager.getAppInstance().addActivity(this);
        // Runs after the layout and presenter exist, so subclass view setup can find views and use
        // the presenter.
        initAllMembersView();
    }

    /**
     * 是否兼容旧代码的初始化界面
     */
    protected boolean compatOldInit() {
        return true;
    }

    /**
     * 避免系统字体变大
     */
    @Override
    public Resources getResources() {
        Resources res = super.getResources();
        if (res != null) {
            Configuration config = res.getConfiguration();
            // Resets a system font scale such as 1.3 back to 1.0, so text sizes ignore the user's
            // font-size setting. The configuration is updated only when the scale differs.
            if (config != null && config.fontScale != 1.0f) {
                config.fontScale = 1.0f;
                res.updateConfiguration(config, res.getDisplayMetrics());
            }
        }
        return res;
    }

    protected abstract String provideTitle();

    protected abstract String provideButton();

    @Override
    public boolean handleMessage(Message msg) {
        Logger.e("handleMessage===>拦截");
        // Returning true marks every message as handled; subclasses override this to act on
        // messages sent through mHandler.
        return true;
    }

    @Override
    public void onReceive(final Context context, final Intent intent) {
        Logger.e(":onReceive=======================");
        // A null intent is dropped here, but the action passed on may still be null.
        if (intent == null) {
            return;
        }
        final String action = intent.getAction();
        //安全调用回调
        onSafeReceive(intent, action);
    }

    /**
     * 广播处理
     *
     * @param intent
     * @param action
     */
    public void onSafeReceive(Intent intent, String action) {
        Logger.e(":onSafeReceive=====广播==================");
    }

    //组件初始化
    protected abstract void initAllMembersView();

    //提供布局
    protected abstract int provideContentViewId();

    @Override
    protected void onDestroy() {
        //从管理器里面移除Activity
        ActivityManager.getAppInstance().removeActivity(this);

        // 反注册广播
        if (mBroadcastReceiv != null) {
            // mContext is still set here because it is cleared only after super.onDestroy.
            LocalBroadcastManager.getInstance(mContext).unregisterReceiver(mBroadcastReceiv);
        }
        // 释放handler资源
        if (mHandler != null) {
            // A null token removes every pending callback and message, so none of them runs
            // against the destroyed activity.
            mHandler.removeCallbacksAndMessages(null); // 清空消息
        }
        dismissSmallDialogLoading();
        dismissDialog();
        super.onDestroy();
        // From here on, methods that use mContext, such as regBroadcastRecv, must not be called.
        mContext = null;

        BaseApp.getInstance().finishActivity(this);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A touch that no child view consumes hides the keyboard when a view has focus, and
        // returns the hide result instead of passing the event to super.
        if (getCurrentFocus() != null) {
            /*点击空白出去软键盘*/
            return ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE))
                    .hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }
        return super.onTouchEvent(event);
    }

    protected IBroadcastReceiverHandler mBroadcastReceiv;
    protected IntentFilter mReceivFilter;

    /**
     * 广播注入
     *
     * @param actions 广播的Action
     */
    public void regBroadcastRecv(String... actions) {
        // The receiver and filter are created once. Later calls unregister the receiver, add their
        // actions to the same filter and register it once more.
        if (mBroadcastReceiv == null || mReceivFilter == null) {
            mBroadcastReceiv = new IBroadcastReceiverHandler(this);
            mReceivFilter = new IntentFilter();
        } else {
            // Unregistering before registering again keeps one registration with the grown filter,
            // rather than a second entry that would deliver each broadcast twice.
            LocalBroadcastManager.getInstance(mContext).unregisterReceiver(mBroadcastReceiv);
        }
        // Calling regBroadcastRecv("a") and then regBroadcastRecv("b") leaves one filter that
        // matches both actions. A null array adds nothing and re-registers the existing filter.
        if (actions != null) {
            for (String action : actions) {
                mReceivFilter.addAction(action);
            }
        }
        LocalBroadcastManager.getInstance(mContext).registerReceiver(mBroadcastReceiv, mReceivFilter);
    }

    public abstract P createPresenter();

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Holds only the most recent dialog; each showDialog replaces it, and dismissDialog closes
     * only that one.
     */
    private Dialog dialog;

    @Override
    public void toast(String msg) {
        ToolsUtils.toast(this, msg);
    }

    @Override
    public void snb(String msg) {
        // Requires the layout to contain a view with id snack_layout; Snackbar.make throws when it
        // finds no view to attach to.
        Snackbar.make(findViewById(R.id.snack_layout), msg, Snackbar.LENGTH_SHORT).show();
    }

    @Override
    public void snb(String msg, String tipMsg, View.OnClickListener listener) {
        Snackbar.make(findViewById(R.id.snack_layout), msg, Snackbar.LENGTH_SHORT).setAction(tipMsg, listener).show();
    }

    @Override
    public void showDialog() {
        // Not cancelable by the user, so this dialog stays open until dismissDialog is called.
        dialog = new Dialog(getContext())
                .backgroundColor(Color.parseColor("#fffaee"))
                .titleColor(Color.parseColor("#877652"))
                .contentView(R.layout.ui_dialog_circular)
                .cancelable(false);
        dialog.show();
    }

    @Override
    public void showDialog(String msg, int layoutId) {
        dialog = new Dialog(getContext())
                .backgroundColor(Color.parseColor("#fffaee"))
                .titleColor(Color.parseColor("#877652"))
                .contentView(layoutId)
                .cancelable(false);
        dialog.show();
    }


    @Override
    public void showDialog(String title, String message, String submmit) {
        // Sets the button labels only; no click handlers are attached here.
        dialog = new Dialog(getContext())
                .title(title)
                .positiveAction(message)
                .negativeAction(submmit)
                .backgroundColor(Color.parseColor("#fffaee"))
                .titleColor(Color.parseColor("#877652"));
        dialog.show();
    }

    @Override
    public void showDialog(String title, int layoutId, String message, String submmit) {
        dialog = new Dialog(getContext())
                .title(title)
                .positiveAction(message)
                .negativeAction(submmit)
                .backgroundColor(Color.parseColor("#fffaee"))
                .titleColor(Color.parseColor("#877652"))
                .contentView(layoutId);
        dialog.show();
    }

    @Override
    public void showDialog(String title, View view, String message, String submmit) {
        dialog = new Dialog(getContext())
                .title(title)
                .positiveAction(message)
                .negativeAction(submmit)
                .backgroundColor(Color.parseColor("#fffaee"))
                .titleColor(Color.parseColor("#877652"))
                .contentView(view);
        dialog.show();
    }

    /**
     * 在弹框中显示数字
     */
    public void showNumber(int index) {
        // Requires a showDialog call first, since dialog starts null, and a content layout that
        // holds a view with id tv_index.
        if (dialog.isShowing()) {
            TextView t = dialog.findViewById(R.id.tv_index);
            TextUtil.setText(t, index + "");
        }
    }

    @Override
    public void dismissDialog() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    @Override
    public void startActivity(Class cls) {
        startActivity(new Intent(getContext(), cls));
    }

    @Override
    public void startActivityForResult(Class cls, int requestCode) {
        startActivityForResult(new Intent(getContext(), cls), requestCode);
    }

    @Override
    public void startActivity(Class cls, Bundle data) {
        // The Bundle travels under the extra key "data"; the target activity must read it with
        // that same key.
        startActivity(new Intent(getContext(), cls).putExtra("data", data));
    }

    /**
     * The flag value 2 is InputMethodManager.SHOW_FORCED here; in hideSoftMethod the same value is
     * HIDE_NOT_ALWAYS.
     */
    @Override
    public void showSoftInput(View v) {
        ((InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(v, 2);
    }

    @Override
    public void hideSoftMethod(View textEdit) {
        ((InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(textEdit.getWindowToken(), 2);
    }

    @Override
    public void startActivityForResult(Class cls, Bundle data, int requestCode) {
        Intent intent = new Intent(getContext(), cls);
        intent.putExtra("data", data);
        startActivityForResult(intent, requestCode);
    }

    @Override
    public void finishActivity() {
        finish();
    }

    @Override
    public Context getContext() {
        // Returns the activity itself, so dialogs and intents built with getContext() get an
        // activity context.
        return this;
    }

    /**
     * 隐藏键盘
     */
    public void hideSoftKeyBoard() {
        //隐藏键盘
        View view = getCurrentFocus();
        if (imm == null) {
            imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        }
        if (view != null && imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    private Loading_view loading;


    /**
     * 请稍候进度框
     *
     */
    @Override
    public void smallDialogLoading() {
        try {
            // No dialog is shown on a finishing activity; any exception from showing it is
            // swallowed, so the loading indicator may just not appear.
            if (!this.isFinishing()) {
                // A new dialog is made on every call; an earlier one is dismissed first.
                if (loading != null) {
                    loading.dismiss();
                }
                loading = new Loading_view(getContext(), R.style.CustomDialog);
                loading.show();
            }
        } catch (Exception e) {

        }
    }

    @Override
    public void dismissSmallDialogLoading() {
        try {
            // The reference is kept after dismissing, so onDestroy can call this again without
            // harm.
            if (loading != null) {
                loading.dismiss();
            }
        } catch (Exception e) {

        }
    }

    @Override
    public void onBackPressed() {
        // Back always finishes the activity directly and skips the default back handling in super.
        finish();
    }
}
