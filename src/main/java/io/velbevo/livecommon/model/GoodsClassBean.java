/*
 * Serializable bean pairing a goods category name with a string id; both getters pass the stored
 * value through Null.compat and setters store values as given.
 */
package io.velbevo.livecommon.model;

import com.velbevo.core.utils.Null;

import java.io.Serializable;

public class GoodsClassBean implements Serializable{

    /**
     * name : 全部
     * id : 0
     */

    private String name;
    private String id;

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
