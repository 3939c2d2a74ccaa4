/*
 * Describes a two-level name tree. ChildrenBeanX carries a name and a list of ChildrenBean leaves,
 * and each leaf carries only a name.
 */
package com.galvirix.luchengjia.bean;

import java.util.List;

public class ServiceProviderServiceBean {
    public static class DataBean {
        public static class ChildrenBeanX {
            private String name;
            /**
             * Null until setChildren is called. getChildren returns the same list reference it was
             * given, with no copy, so changes made through either side are seen by both.
             */
            private List<ChildrenBean> children;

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
                private String name;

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
