/*
 * Base for message bodies. Subclasses override parseJsonToBody, call parseExt first for the shared
 * ext and extType, and then read their own keys. toJson serializes the whole object, subclass
 * fields included, with the shared Gson instance.
 */
package io.ylim.lib.model;

import io.ylim.lib.utils.YLIMUtils;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * 消息主体的基类：每种消息类型一个子类，由 YLIMClientCore 按类型码选出，再从 JSON 解析自己的字段。
 * ext / extType 是各类消息共用的扩展字段。
 */
public abstract class MessageBody implements Serializable {

    /**
     * 扩展内容
     */
    private String ext;

    /**
     * 扩展类型
     */
    private int extType;

    /**
     * 从消息的 body JSON 解析出字段；子类读自己的字段，这里只读扩展字段。
     */
    public MessageBody parseJsonToBody(JSONObject json) {
        parseExt(json);
        return this;
    }

    /**
     * 解析扩展字段；json 为空时不改动。
     */
    protected void parseExt(JSONObject json) {
        if (json != null) {
            // Missing keys give "" and 0, so after parsing a non-null json, ext is never null.
            setExt(json.optString("ext"));
            setExtType(json.optInt("extType"));
        }
    }

    /**
     * 消息主体的 JSON 字符串
     */
    public String toJson() {
        // Gson reads the fields of the runtime class and its superclasses, so each subclass's own
        // fields appear next to ext and extType.
        return YLIMUtils.gson.toJson(this);
    }

    public String getExt() {
        return ext;
    }

    public void setExt(String ext) {
        this.ext = ext;
    }

    public int getExtType() {
        return extType;
    }

    public void setExtType(int extType) {
        this.extType = extType;
    }
}
