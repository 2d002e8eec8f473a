/*
 * Fixes the order in which each fragment is set up and torn down. onAttach caches the hosting
 * activity, onCreateView builds the root through the overridable createRootView, and onViewCreated
 * creates and attaches the presenter before the subclass's own setup. On teardown, onDestroyView
 * clears the handler, while onDestroy removes the local receiver and detaches the presenter. The
 * dialog, loading and snack-bar calls go to the host through host(): without a BaseView host, snb
 * falls back to a toast and the rest do nothing.
 */
package com.velbevo.meipinxiu.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.velbevo.core.common.BasePresenter;
import com.velbevo.core.common.BaseView;
import com.velbevo.core.ext.receive.IBroadcastReceiverHandler;
import com.velbevo.core.ext.receive.ReceiverCallBack;
import com.velbevo.meipinxiu.utils.ToolsUtils;

/**
 * Base of the tab and page fragments, the fragment twin of BaseActivity: it inflates
 * provideContentViewId(), attaches the presenter and then calls initAllMembersView(root). Dialogs,
 * the loading spinner and the snack bar are those of the hosting screen when it is a BaseView.
 * Local broadcasts registered with regBroadcastRecv arrive in onSafeReceiv.
 */
public abstract class BaseFragment<P extends BasePresenter> extends Fragment implements BaseView, ReceiverCallBack {
    /**
     * Null whenever createPresenter returns null; each use in this class tests for that.
     */
    public P presenter;
    /**
     * Set in onAttach, so null until the fragment is attached; a host that isn't an
     * AppCompatActivity makes the cast throw ClassCastException.
     */
    protected AppCompatActivity mActivity;
    /**
     * Set in onCreateView; the code here never clears it.
     */
    protected View mRootView;
    /**
     * Everything posted here is removed in onDestroyView, so no queued task runs once the view is
     * gone.
     */
    protected final Handler mHandler = new Handler(Looper.getMainLooper());

    /**
     * The receiver and the filter are created together on the first regBroadcastRecv; the filter
     * then keeps every action added since.
     */
    private IBroadcastReceiverHandler mBroadcastReceiv;
    private IntentFilter mReceivFilter;

    protected abstract String provideTitle();

    protected abstract int provideContentViewId();

    public abstract P createPresenter();

    /**
     * Called after the presenter is attached, so subclass setup can already use it.
     */
    protected abstract void initAllMembersView(View root);

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The app's screens are all AppCompatActivity.
        mActivity = (AppCompatActivity) getActivity();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mRootView = createRootView(inflater, container);
        return mRootView;
    }

    /**
     * The fragment's view; here inflated from provideContentViewId().
     */
    protected View createRootView(LayoutInflater inflater, ViewGroup container) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(provideContentViewId(), container, false);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A new presenter is created each time the view is created, for example when a fragment
        // returns from the back stack.
        presenter = createPresenter();
        if (presenter != null) {
            presenter.attachView(this, mActivity, getLifecycle());
        }
        initAllMembersView(view);
    }

    @Override
    public void onDestroyView() {
        // A null token removes every pending callback and message, whatever was posted.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // Only a receiver that was registered is removed; nulling it stops a second unregister.
        if (mBroadcastReceiv != null && mActivity != null) {
            LocalBroadcastManager.getInstance(mActivity).unregisterReceiver(mBroadcastReceiv);
            mBroadcastReceiv = null;
        }
        if (presenter != null) {
            presenter.detachView();
        }
        super.onDestroy();
    }

    /**
     * Listens for local broadcasts with these actions; later calls add their actions.
     */
    public void regBroadcastRecv(String... actions) {
        // Later calls unregister first and register again with the grown filter, so the receiver
        // holds one registration; regBroadcastRecv("a") then ("b") leaves one entry listening for
        // both.
        if (mBroadcastReceiv == null || mReceivFilter == null) {
            mBroadcastReceiv = new IBroadcastReceiverHandler(this);
            mReceivFilter = new IntentFilter();
        } else {
            LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(mBroadcastReceiv);
        }
        if (actions != null) {
            for (String action : actions) {
                mReceivFilter.addAction(action);
            }
        }
        // requireContext throws when the fragment isn't attached, so this must be called while it
        // is.
        LocalBroadcastManager.getInstance(requireContext()).registerReceiver(mBroadcastReceiv, mReceivFilter);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Broadcasts that arrive while the fragment is detached are dropped.
        if (intent == null || !isAdded()) {
            return;
        }
        // A null action is passed on as "", so subclasses can compare it without a null test.
        onSafeReceiv(context, intent, intent.getAction() == null ? "" : intent.getAction());
    }

    /**
     * A registered broadcast, only while the fragment is attached; action is never null.
     */
    protected void onSafeReceiv(Context context, Intent intent, String action) {
    }

    /**
     * The hosting screen as a BaseView, or null.
     */
    private BaseView host() {
        Activity activity = getActivity();
        // Null for a host that doesn't implement BaseView, and also when the fragment isn't
        // attached.
        return activity instanceof BaseView ? (BaseView) activity : null;
    }

    @Override
    public void toast(String msg) {
        // Toasts go straight to ToolsUtils, never through the host.
        ToolsUtils.toast(msg);
    }

    @Override
    public void snb(String msg) {
        BaseView host = host();
        if (host != null) {
            host.snb(msg);
        } else {
            toast(msg);
        }
    }

    @Override
    public void snb(String msg, String tipMsg, View.OnClickListener listener) {
        BaseView host = host();
        if (host != null) {
            host.snb(msg, tipMsg, listener);
        } else {
            toast(msg);
        }
    }

    /**
     * Without a BaseView host no dialog is shown, and dismissDialog likewise does nothing.
     */
    @Override
    public void showDialog() {
        BaseView host = host();
        if (host != null) {
            host.showDialog();
        }
    }

    @Override
    public void showDialog(String msg, int layoutId) {
        BaseView host = host();
        if (host != null) {
            host.showDialog(msg, layoutId);
        }
    }

    @Override
    public void showDialog(String title, String message, String submmit) {
        BaseView host = host();
        if (host != null) {
            host.showDialog(title, message, submmit);
        }
    }

    @Override
    public void showDialog(String title, int layoutId, String message, String submmit) {
        BaseView host = host();
        if (host != null) {
            host.showDialog(title, layoutId, message, submmit);
        }
    }

    @Override
    public void showDialog(String title, View view, String message, String submmit) {
        BaseView host = host();
        if (host != null) {
            host.showDialog(title, view, message, submmit);
        }
    }

    @Override
    public void dismissDialog() {
        BaseView host = host();
        if (host != null) {
            host.dismissDialog();
        }
    }

    @Override
    public void smallDialogLoading() {
        BaseView host = host();
        if (host != null) {
            host.smallDialogLoading();
        }
    }

    @Override
    public void dismissSmallDialogLoading() {
        BaseView host = host();
        if (host != null) {
            host.dismissSmallDialogLoading();
        }
    }

    @Override
    public void startActivity(Class cls) {
        startActivity(new Intent(getContext(), cls));
    }

    @Override
    public void startActivity(Class cls, Bundle data) {
        // The bundle goes under "data", as in BaseActivity.
        startActivity(new Intent(getContext(), cls).putExtra("data", data));
    }

    @Override
    public void startActivityForResult(Class cls, int requestCode) {
        // Started through the fragment, so the result comes back to this fragment's
        // onActivityResult.
        startActivityForResult(new Intent(getContext(), cls), requestCode);
    }

    @Override
    public void startActivityForResult(Class cls, Bundle data, int requestCode) {
        startActivityForResult(new Intent(getContext(), cls).putExtra("data", data), requestCode);
    }

    @Override
    public void showSoftInput(View v) {
        InputMethodManager imm = (InputMethodManager) requireContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // SHOW_FORCED keeps the keyboard open until it is closed explicitly.
        imm.showSoftInput(v, InputMethodManager.SHOW_FORCED);
    }

    @Override
    public void hideSoftMethod(View textEdit) {
        InputMethodManager imm = (InputMethodManager) requireContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // HIDE_NOT_ALWAYS leaves a keyboard opened with SHOW_FORCED in place, so one shown by
        // showSoftInput above stays open.
        imm.hideSoftInputFromWindow(textEdit.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /**
     * Hides the keyboard of whatever view has the focus in the hosting screen.
     */
    public void hideSoftKeyBoard() {
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        View focus = activity.getCurrentFocus();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // With nothing focused there is no window token to use, and the keyboard is left as it is.
        if (focus != null && imm != null) {
            imm.hideSoftInputFromWindow(focus.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * Closes the hosting screen.
     */
    @Override
    public void finishActivity() {
        Activity activity = getActivity();
        // A detached fragment has no host, so nothing is closed.
        if (activity != null) {
            activity.finish();
        }
    }
}
