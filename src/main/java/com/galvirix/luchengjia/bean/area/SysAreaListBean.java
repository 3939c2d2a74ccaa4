/*
 * DataBean has no fields of its own. The data sits in ChildrenBeanX, which carries an id, a name,
 * a check marker and a list of ChildrenBean leaves, each with an id and a name.
 */
package com.galvirix.luchengjia.bean.area;

import java.util.List;

/**
 * 地区树（省 → 市），由 SP 中的 CITY_JSON 解析
 */
public class SysAreaListBean {
    public static class DataBean {
        public static class ChildrenBeanX {
            private String id;
            private String name;
            /**
             * A String, not a boolean, so the checked state is whatever text was stored. Compare
             * against the exact expected value rather than treating it as true or false, and
             * expect null when it was never set.
             */
            private String isChecked;
            /**
             * getChildren returns the same list reference that was set, with no copy.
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

            public String getIsChecked() {
                return isChecked;
            }

            public void setIsChecked(String isChecked) {
                this.isChecked = isChecked;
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
}
