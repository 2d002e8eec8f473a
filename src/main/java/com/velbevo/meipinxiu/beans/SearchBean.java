package com.velbevo.meipinxiu.beans;

/**
 * A search word: a hot word from the server or an entry of the local search history (whose id is
 * the word itself).
 */
public class SearchBean {
    private String id;
    private String content;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
