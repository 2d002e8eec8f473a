package com.velbevo.meipinxiu.base;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.okhttp.core.inner.OkHttpConfig;

import com.velbevo.core.InnerApplication;
import com.velbevo.core.http.HttpConfig;
import com.velbevo.meipinxiu.activity.LoginActivity;
import com.velbevo.meipinxiu.beans.event.AppForegroundEvent;
import com.velbevo.meipinxiu.customer.CustomerHelper;
import com.velbevo.meipinxiu.helper.CommonHelper;
import com.velbevo.meipinxiu.sdk.live.liveobserve.LiveObservers;
import com.velbevo.meipinxiu.utils.ActivityUtil;
import com.velbevo.meipinxiu.utils.UserUtil;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's Application (manifest). Keeps the open activities and counts the started ones, so that
 * it knows whether the app is in the background.
 */
public class BaseApp extends InnerApplication {
    private static BaseApp instance;

    private final List<Activity> activities = new ArrayList<>();
    private int startedActivities;

    // every pull-to-refresh list (SmartRefreshLayout) gets a header and a footer row, without
    // which it neither refreshes nor loads more
    static {
        com.scwang.smart.refresh.layout.SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) ->
                new com.scwang.smart.refresh.layout.wrapper.RefreshHeaderWrapper(refreshRow(context, "下拉刷新")));
        com.scwang.smart.refresh.layout.SmartRefreshLayout.setDefaultRefreshFooterCreator((context, layout) -> {
            android.widget.TextView row = refreshRow(context, "加载更多…");
            return new com.scwang.smart.refresh.layout.wrapper.RefreshFooterWrapper(row) {
                @Override
                public boolean setNoMoreData(boolean noMoreData) {
                    row.setText(noMoreData ? "没有更多了" : "加载更多…");
                    return true;
                }
            };
        });
    }

    private static android.widget.TextView refreshRow(Context context, String text) {
        android.widget.TextView row = new android.widget.TextView(context);
        row.setText(text);
        row.setGravity(android.view.Gravity.CENTER);
        row.setLayoutParams(new android.view.ViewGroup.LayoutParams(android.view.ViewGroup.LayoutParams.MATCH_PARENT,
                (int) (48 * context.getResources().getDisplayMetrics().density)));
        return row;
    }

    public static BaseApp getInstance() {
        return instance;
    }

    public static Context getContext() {
        return instance.getApplicationContext();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // the second http stack (androidx.okhttp) sends the login token as Net does for Retrofit,
        // unless the request names one itself
        OkHttpConfig.getInstance().addInterceptor(chain -> chain.proceed(chain.request().header("token") != null
                ? chain.request() : chain.request().newBuilder().header("token", UserUtil.getToken()).build()));
        // its answers log out on 409 as Retrofit's (SubscriberRes) do
        HttpConfig.getInstance().setIntercept(body -> {
            if (body.code != 409) {
                return false;
            }
            UserUtil.cleanInfo();
            ActivityUtil.finishActivitys();
            com.velbevo.core.ActivityManager.getAppInstance().finishAllActivity();
            startActivity(new Intent(this, LoginActivity.class).putExtra("type", "other").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            return true;
        });
        // the customer-service chat: its messages and the socket of a logged-in user
        CustomerHelper.init(this);
        // the app's answers to what happens in the live room pages
        LiveObservers.register(this);
        if (CommonHelper.getInstance().isAgree()) {
            initThirdSDK();
        }
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
                if (startedActivities++ == 0) {
                    EventBus.getDefault().post(new AppForegroundEvent());
                }
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
                startedActivities--;
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }

    /** The SDKs that may start only after the user has agreed to the privacy rules. */
    public void initThirdSDK() {
    }

    public boolean isAppBackground() {
        return startedActivities <= 0;
    }

    public String getProcessName(Context context) {
        int pid = android.os.Process.myPid();
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (manager != null && manager.getRunningAppProcesses() != null) {
            for (ActivityManager.RunningAppProcessInfo info : manager.getRunningAppProcesses()) {
                if (info.pid == pid) {
                    return info.processName;
                }
            }
        }
        return null;
    }

    public void addActivity(Activity activity) {
        activities.add(activity);
    }

    public void finishActivity(Activity activity) {
        activities.remove(activity);
        if (!activity.isFinishing()) {
            activity.finish();
        }
    }
}
