/*
 * Binds a WebView to its host Activity, an optional Fragment and a JS UI, and supplies invokes for
 * keys by delegating to InvokeStrategyImpl. It also queries and prunes the inherited invokeMap.
 * Queries match entries by their bridge key, and clearing keeps entries whose key has the inner
 * prefix.
 */
package io.ylim.kit.webview;

import android.app.Activity;
import android.text.TextUtils;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import jfz.webview.js.JsInterfaceHelper;
import jfz.webview.js.Web;

/**
 * 核心逻辑+跨平台处理配置
 */
public class WebHelper extends JsInterfaceHelper {

    /**
     * Weak references let the host be collected, so getActivity and getFragment can return null
     * once it is gone.
     */
    private final WeakReference<Activity> act;
    private WeakReference<Fragment> frag;
    private final Web.JsUI jsUI;
    private Web.InvokeStrategy strategy;

    public WebHelper(WebView webView, Activity activity, Fragment fragment, Web.JsUI ui){
        super(webView);

        jsUI = ui;
        act = new WeakReference<>(activity);
        if(fragment!=null) {
            frag = new WeakReference<>(fragment);
        }
    }

    @Override
    public Web.JsInvoke getInvoke(String key) {
        // The strategy is created on first use and reused for every later key.
        if(strategy==null) {
            strategy = new InvokeStrategyImpl();
        }
        return strategy.getInvoke(key);
    }

    @Override
    public Activity getActivity() {
        return act.get();
    }

    @Override
    public Fragment getFragment() {
        if(frag!=null) {
            return frag.get();
        }
        return null;
    }

    /**
     * Collects each registered invoke whose bridge key equals key. Invokes with no bridge or an
     * empty bridge key never match, so an empty key gives an empty list.
     */
    public List<Web.JsInvoke> getInvokeForKey(String key){
        List<Web.JsInvoke> inv = new ArrayList<>();
        List<Web.JsInvoke> copy = new ArrayList<>(invokeMap.values());
        for(Web.JsInvoke in:copy){
            if(in.getJsBridge()!=null && !TextUtils.isEmpty(in.getJsBridge().getKey()) && in.getJsBridge().getKey().equals(key)){
                inv.add(in);
            }
        }
        return inv;
    }

    @Override
    public Web.JsUI getJsUI(){
        return jsUI;
    }

    @Override
    public void clearInvoke() {
        // The loop runs over a copy of the keys rather than the live key set it removes from.
        List<String> list = new ArrayList<>(invokeMap.keySet());
        for(String key:list){
            if(!key.startsWith(WebKey.inner)) {
                invokeMap.remove(key);
            }
        }
    }
}
