/*
 * Turns a string key into a new invoke instance by building a class name from the key and
 * instantiating that class by reflection. An empty key gives null. A key whose class cannot be
 * found, built or cast falls back to UnknownInvokeImpl.
 */
package io.ylim.kit.webview;

import android.text.TextUtils;
import android.util.Log;

import io.ylim.kit.webview.invoke.UnknownInvokeImpl;

import jfz.webview.js.Web;

public class InvokeStrategyImpl implements Web.InvokeStrategy {

    /**
     * 只做反射返回JsInvoke的子类实例，具体逻辑由子类实现
     * 带"."的key反射路径为： io.ylim.kit.webview.invoke.branch. + 首段首字母大写 + InvokeImpl
     * 否则为： io.ylim.kit.webview.invoke. + key小写 + . + key首字母大写 + InvokeImpl
     */
    @Override
    public Web.JsInvoke getInvoke(String key) {
        if(TextUtils.isEmpty(key)){
            return null;
        }
        if(key.contains(".")){
            // Only the part before the first dot is used. For example, "app.toast" and
            // "app.finish" both resolve to io.ylim.kit.webview.invoke.branch.AppInvokeImpl.
            String[] split = key.split("\\.");
            try {
                // A key that begins with a dot throws here, and the exception is caught, so the
                // key ends at the fallback.
                String name = split[0].substring(0, 1).toUpperCase() + split[0].substring(1) + "InvokeImpl";
                Log.e("Invoke路径", "path:io.ylim.kit.webview.invoke.branch."+name);
                return (Web.JsInvoke) Class.forName("io.ylim.kit.webview.invoke.branch."+name).newInstance();
            }catch (Exception e){
                Log.e("Invoke", "反射失败:"+e.getMessage());
            }
        }else {
            try {
                String name = key.substring(0, 1).toUpperCase() + key.substring(1) + "InvokeImpl";
                Log.e("Invoke路径", "path:io.ylim.kit.webview.invoke."+key.toLowerCase()+"."+name);
                // For "back" this loads io.ylim.kit.webview.invoke.back.BackInvokeImpl.
                // newInstance needs an accessible no-arg constructor.
                return (Web.JsInvoke) Class.forName("io.ylim.kit.webview.invoke."+key.toLowerCase()+"."+name).newInstance();
            }catch (Exception e){
                Log.e("Invoke", "反射失败:"+e.getMessage());
            }
        }
        //返回一个默认的用于提示的空实现
        return new UnknownInvokeImpl();
    }
}
