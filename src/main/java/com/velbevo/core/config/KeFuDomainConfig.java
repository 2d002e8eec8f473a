/*
 * Keeps the active server domain and websocket address in one preferences file and a list of past
 * domain sets in another. Stored addresses take effect only on the local_config channel; elsewhere
 * the BaseHttpUrl defaults are returned, though the setters still write.
 */
package com.velbevo.core.config;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import androidx.okhttp.core.utils.OkHttpUtil;

import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.velbevo.core.InnerApplication;
import com.velbevo.core.http.BaseHttpUrl;

import java.util.ArrayList;
import java.util.List;

public class KeFuDomainConfig {

    private static KeFuDomainConfig config;

    private final String _domain = "domain";
    private final String _ws = "ws";
    private final String _cache = "caches";

    private KeFuDomainConfig() {
    }

    public static KeFuDomainConfig getInstance() {
        if (KeFuDomainConfig.config == null) {
            synchronized (KeFuDomainConfig.class) {
                if (KeFuDomainConfig.config == null) {
                    KeFuDomainConfig.config = new KeFuDomainConfig();
                }
            }
        }
        return KeFuDomainConfig.config;
    }

    /**
     * Example: on local_config with nothing saved, or on any other channel, this yields
     * BaseHttpUrl.BaseDomain.
     */
    public String getDomain() {
        if (Channel.isLocalConfig()) {
            return getSp().getString(_domain, BaseHttpUrl.BaseDomain);
        }
        return BaseHttpUrl.BaseDomain;
    }

    public void setDomain(String domain) {
        // commit writes to disk before returning rather than in the background.
        getSp().edit().putString(_domain, domain).commit();
    }

    public String getWs() {
        if (Channel.isLocalConfig()) {
            return getSp().getString(_ws, BaseHttpUrl.BaseWs);
        }
        return BaseHttpUrl.BaseWs;
    }

    public void setWs(String ws) {
        getSp().edit().putString(_ws, ws).commit();
    }

    public void reset() {
        setDomain(BaseHttpUrl.BaseDomain);
        setWs(BaseHttpUrl.BaseWs);
    }

    /**
     * Reads the whole cached list, appends the entry only if isHaveDomain finds no match, and
     * rewrites the list through OkHttpUtil.reqParams, whose output getDomainCaches parses back
     * with Gson.
     */
    public void addDomains(KeFuDomains domains) {
        List<KeFuDomains> domainCaches = getDomainCaches();
        if (!isHaveDomain(domainCaches, domains)) {
            domainCaches.add(domains);
            getCacheSp().edit().putString(_cache, OkHttpUtil.reqParams(domainCaches)).commit();
        }
    }

    /**
     * Overwrites the cache with exactly the given list, so callers pass the remaining entries, not
     * the ones to drop.
     */
    public void removeDomains(List<KeFuDomains> list) {
        getCacheSp().edit().putString(_cache, OkHttpUtil.reqParams(list)).commit();
    }

    /**
     * An entry matches only when all three getter values are equal; two sets sharing a domain but
     * differing in websocket are both kept.
     */
    private boolean isHaveDomain(List<KeFuDomains> list, KeFuDomains domains) {
        for (KeFuDomains item : list) {
            if (
                    item.getDomain().equals(domains.getDomain())
                            && item.getChatDomain().equals(domains.getChatDomain())
                            && item.getChatWs().equals(domains.getChatWs())
            ) {
                return true;
            }
        }
        return false;
    }

    /**
     * An empty stored string, malformed JSON or a null parse all yield a new empty list, so
     * callers never receive null.
     */
    public List<KeFuDomains> getDomainCaches() {
        String string = getCacheSp().getString(_cache, "");
        if (!TextUtils.isEmpty(string)) {
            try {
                List<KeFuDomains> list = OkHttpUtil.GSON.fromJson(string, new TypeToken<List<KeFuDomains>>() {
                }.getType());
                if (list != null) {
                    return list;
                }
            } catch (JsonSyntaxException e) {
            }
        }
        return new ArrayList<>();
    }

    private SharedPreferences getSp() {
        return InnerApplication
                .getInnerApp()
                .getSharedPreferences("kf_domain_config27", Context.MODE_PRIVATE);
    }

    private SharedPreferences getCacheSp() {
        return InnerApplication
                .getInnerApp()
                .getSharedPreferences("kf_domain_cache_config", Context.MODE_PRIVATE);
    }
}
