/*
 * Get-or-create accessors for built-in invokes kept on a WebHelper under fixed keys. Each method
 * looks its key up through getMapInvoke and, when nothing is found, builds the invoke and
 * registers it with innerInvoke. Later calls then return that same instance for as long as the
 * entry stays registered.
 */
package io.ylim.kit.webview;

import io.ylim.kit.webview.invoke.branch.inner.InnerOnJsAlert;
import io.ylim.kit.webview.invoke.branch.inner.InnerOnPermissionRequest;
import io.ylim.kit.webview.invoke.branch.inner.InnerOnShowFileChooser;
import io.ylim.kit.webview.invoke.branch.web.UrlLoadingInvoke;

import jfz.webview.js.Web;

public class InnerInvokeHelper {

    public static InnerOnShowFileChooser getOnShowFileChooser(WebHelper helper){
        InnerOnShowFileChooser invoke;
        // A null result means nothing is registered under this key yet.
        Web.JsInvoke mapInvoke = helper.getMapInvoke(WebKey.innerOnShowFileChooser);
        if(mapInvoke==null){
            invoke = new InnerOnShowFileChooser();
            // The key starts with WebKey.inner, a prefix that WebHelper.clearInvoke leaves out
            // when it removes entries.
            helper.innerInvoke(WebKey.innerOnShowFileChooser, invoke);
        }else{
            // The cast throws ClassCastException if an invoke of another type was registered under
            // this key.
            invoke = (InnerOnShowFileChooser)mapInvoke;
        }
        return invoke;
    }

    public static InnerOnPermissionRequest getOnPermissionRequest(WebHelper helper){
        InnerOnPermissionRequest invoke;
        Web.JsInvoke mapInvoke = helper.getMapInvoke(WebKey.innerOnPermissionRequest);
        if(mapInvoke==null){
            invoke = new InnerOnPermissionRequest();
            helper.innerInvoke(WebKey.innerOnPermissionRequest, invoke);
        }else{
            invoke = (InnerOnPermissionRequest)mapInvoke;
        }
        return invoke;
    }

    public static InnerOnJsAlert getOnJsAlert(WebHelper helper){
        InnerOnJsAlert invoke;
        Web.JsInvoke mapInvoke = helper.getMapInvoke(WebKey.innerOnJsAlert);
        if(mapInvoke==null){
            invoke = new InnerOnJsAlert();
            helper.innerInvoke(WebKey.innerOnJsAlert, invoke);
        }else{
            invoke = (InnerOnJsAlert)mapInvoke;
        }
        return invoke;
    }

    public static UrlLoadingInvoke getDefaultUrlLoadingInvoke(WebHelper helper){
        UrlLoadingInvoke invoke;
        // Unlike the other three, this key uses the web prefix, so clearInvoke's prefix check does
        // not spare it.
        Web.JsInvoke mapInvoke = helper.getMapInvoke(WebKey.webUrlLoadingDefault);
        if(mapInvoke==null){
            invoke = new UrlLoadingInvoke();
            helper.innerInvoke(WebKey.webUrlLoadingDefault, invoke);
        }else{
            invoke = (UrlLoadingInvoke)mapInvoke;
        }
        return invoke;
    }
}
