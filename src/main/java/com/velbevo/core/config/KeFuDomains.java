/*
 * Serializable holder for one set of server domain, chat domain and chat websocket addresses, the
 * unit that KeFuDomainConfig caches and the popup lists.
 */
package com.velbevo.core.config;

import com.velbevo.core.utils.Null;

import java.io.Serializable;

public class KeFuDomains implements Serializable {
    private String domain;
    private String chatDomain;
    private String chatWs;

    public KeFuDomains() {

    }

    public KeFuDomains(String domain, String chatDomain, String chatWs) {
        this.domain = domain;
        this.chatDomain = chatDomain;
        this.chatWs = chatWs;
    }

    /**
     * Getters pass fields through Null.compat, and isHaveDomain compares these returned values
     * rather than the raw fields.
     */
    public String getDomain() {

        return Null.compat(domain);
    }

    public void setDomain(String domain) {
        this.domain = domain;
    }

    public String getChatWs() {

        return Null.compat(chatWs);
    }

    public void setChatWs(String chatWs) {
        this.chatWs = chatWs;
    }

    public String getChatDomain() {

        return Null.compat(chatDomain);
    }

    public void setChatDomain(String chatDomain) {
        this.chatDomain = chatDomain;
    }
}
