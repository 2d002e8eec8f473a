/*
 * Three-level region tree for a wheel picker: provinces hold cities, and cities hold areas. Each
 * level stores its display name in a field named title and its children in a field named children.
 * Only the province level implements IPickerViewItem.
 */
package com.velbevo.meipinxiu.beans;

import com.xuexiang.xui.widget.picker.wheelview.interfaces.IPickerViewItem;

import java.io.Serializable;
import java.util.List;

public class ProvinceInfo implements IPickerViewItem, Serializable {
    private String title;
    private List<City> children;

    public String getName() {
        return title;
    }

    public void setName(String name) {
        this.title = name;
    }

    public List<City> getCityList() {
        return children;
    }

    public void setCityList(List<City> city) {
        this.children = city;
    }

    /**
     * The wheel shows this text, so renaming a province through setName also changes what the
     * picker displays.
     */
    @Override
    public String getPickerViewText() {
        return title;
    }


    public static class City {
        private String title;
        private List<AreaBean> children;

        public String getName() {
            return title;
        }

        public void setName(String name) {
            this.title = name;
        }

        public List<AreaBean> getArea() {
            return children;
        }

        public void setArea(List<AreaBean> area) {
            this.children = area;
        }

        /**
         * Leaf level of the tree: it has a name but no children list.
         */
        public static class AreaBean {
            private String title;

            public String getName() {
                return title;
            }

            public void setName(String name) {
                this.title = name;
            }

        }
    }
}
