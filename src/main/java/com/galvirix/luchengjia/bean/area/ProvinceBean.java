/*
 * Each level keeps a String id and a name, and the upper two also keep a list of the level below,
 * which fixes the depth at three. Only the top level implements IPickerViewData, so only a
 * ProvinceBean hands its label to the picker through getPickerViewText.
 */
package com.galvirix.luchengjia.bean.area;

import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

/**
 * 省 → 市（ChildrenBeanX）→ 区县（ChildrenBean），id为行政区划代码
 */
public class ProvinceBean implements IPickerViewData {

    private String id;
    private String name;
    private List<ChildrenBeanX> children;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<ChildrenBeanX> getChildren() {
        return children;
    }

    public void setChildren(List<ChildrenBeanX> children) {
        this.children = children;
    }

    /**
     * Returns the name as the label the picker shows for this entry, so a null name gives a null
     * label.
     */
    @Override
    public String getPickerViewText() {
        return name;
    }

    public static class ChildrenBeanX {
        private String id;
        private String name;
        /**
         * Null until setChildren is called, so a city whose children were never set returns null,
         * not an empty list.
         */
        private List<ChildrenBean> children;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public List<ChildrenBean> getChildren() {
            return children;
        }

        public void setChildren(List<ChildrenBean> children) {
            this.children = children;
        }

        public static class ChildrenBean {
            private String id;
            private String name;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }
    }
}
