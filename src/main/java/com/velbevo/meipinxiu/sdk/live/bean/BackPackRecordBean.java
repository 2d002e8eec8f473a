/*
 * Holds one backpack record (id, name, creation time and type text) as a bean; each getter passes
 * its field through Null.compat rather than returning it directly, while setters store the value
 * as given.
 */
package com.velbevo.meipinxiu.sdk.live.bean;

import com.velbevo.core.utils.Null;

import java.io.Serializable;

/**
 * Implementing Serializable lets an instance be written with Java serialization, for example into
 * an Intent or Bundle extra.
 */
public class BackPackRecordBean implements Serializable {
    private String id;
    private String name;
    private String createTime;
    private String typeContent;

    public String getTypeContent() {
        return Null.compat(typeContent);
    }

    public void setTypeContent(String typeContent) {
        this.typeContent = typeContent;
    }

    public String getCreateTime() {
        return Null.compat(createTime);
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getName() {
        return Null.compat(name);
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getId() {
        return Null.compat(id);
    }

    public void setId(String id) {
        this.id = id;
    }
}
