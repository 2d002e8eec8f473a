/*
 * Base for handlers that pick a sub-handler per call: a subclass's invoke stores the chosen
 * handler in mInvoke, and each lifecycle callback here is forwarded to it. While mInvoke is null,
 * the callbacks do nothing.
 */
package io.ylim.kit.webview.invoke;

import android.content.Intent;

import jfz.webview.js.JsInterface;
import jfz.webview.js.JsInvokeImpl;
import jfz.webview.js.Web;

/**
 * 支流call的方法
 * 主要用于传递回调
 *
 */
public abstract class BranchInvoke extends JsInvokeImpl {
    /**
     * Sub-handler chosen by the subclass's last invoke; read by the lifecycle forwards and by
     * getInvoke.
     */
    protected Web.JsInvoke mInvoke;

    public BranchInvoke(){
        super();
    }

    @Override
    public void onActivityResult(JsInterface jsInterface,int requestCode, int resultCode, Intent data) {
        if (mInvoke != null){
            mInvoke.onActivityResult(jsInterface,requestCode, resultCode, data);
        }
    }

    @Override
    public void onResume(JsInterface jsInterface) {
        if (mInvoke != null){
            mInvoke.onResume(jsInterface);
        }
    }

    @Override
    public void onPause(JsInterface jsInterface) {
        if (mInvoke != null){
            mInvoke.onPause(jsInterface);
        }
    }

    @Override
    public void onStop(JsInterface jsInterface) {
        if (mInvoke != null){
            mInvoke.onStop(jsInterface);
        }
    }

    @Override
    public void onDestroy(JsInterface jsInterface) {
        if (mInvoke != null){
            mInvoke.onDestroy(jsInterface);
        }
    }

    /**
     * 获取call
     */
    public Web.JsInvoke getInvoke(){
        // May be null until a subclass assigns a handler.
        return mInvoke;
    }
}
