/*
 * Builds a region tree: each node has a name, a code and a child list, and Children nests itself
 * to any depth.
 */
package com.jalritec.nine.bean;

import java.util.List;

public class CityBean {

    private String areaName;
    private String areaCode;
    private List<Children> children;

    public String getAreaCode() {
        return areaCode;
    }

    public List<Children> getChildren() {
        return children;
    }

    /**
     * Returns areaName, which has no getter of its own, so the picker text is the only way to read
     * the name.
     */
    public String getPickerViewText() {
        return areaName;
    }

    public static class Children {

        private String areaName;
        private String areaCode;
        private List<Children> children;

        public String getAreaCode() {
            return areaCode;
        }

        public List<Children> getChildren() {
            return children;
        }

        public String getPickerViewText() {
            return areaName;
        }
    }
}
