/*
 * Process-wide holder for the optional interceptor that HttpCallback consults on each Resp; the
 * singleton is created lazily on the first getInstance call.
 */
package com.velbevo.core.http;

public class HttpConfig {

    private static HttpConfig config;

    /**
     * Stays null until setIntercept is called; while it is null, HttpCallback passes every
     * response through.
     */
    private HttpCallbackIntercept intercept;

    private HttpConfig() {
    }

    public static HttpConfig getInstance(){
        if (config==null){
            synchronized (HttpConfig.class){
                if (config==null){
                    config = new HttpConfig();
                }
            }
        }
        return config;
    }

    public HttpCallbackIntercept getIntercept() {
        return intercept;
    }

    public void setIntercept(HttpCallbackIntercept intercept) {
        this.intercept = intercept;
    }
}
