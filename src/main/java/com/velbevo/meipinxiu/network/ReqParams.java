/*
 * Chainable builder over a HashMap of request parameters; both val and map overwrite existing
 * keys.
 */
package com.velbevo.meipinxiu.network;

import com.velbevo.core.http.Const;
import com.velbevo.meipinxiu.base.BaseApp;
import com.velbevo.meipinxiu.utils.ACache;

import java.util.HashMap;
import java.util.Map;

public class ReqParams {

    private final Map<String, Object> map = new HashMap<>();

    public static ReqParams get() {
        return new ReqParams();
    }

    public ReqParams val(String key, Object value) {
        map.put(key, value);
        return this;
    }

    public ReqParams map(Map<String, Object> par) {
        map.putAll(par);
        return this;
    }

    public Map<String, Object> create() {
        // Returns the live map, not a copy, so later val calls change what was returned.
        return map;
    }

    /**
     * Starts a paged request with the lat and lng objects cached in ACache, the page number, and
     * Const.PAGE_SIZE_20 as pageSize.
     */
    public static  ReqParams page(int pageNo){
        ReqParams params = ReqParams.get();
        params.val("lat", ACache.get(BaseApp.getInstance()).getAsObject("lat"));
        params.val("lng", ACache.get(BaseApp.getInstance()).getAsObject("lng"));
        params.val("pageNo",pageNo);
        params.val("pageSize", Const.PAGE_SIZE_20);
        return params;
    }

}
