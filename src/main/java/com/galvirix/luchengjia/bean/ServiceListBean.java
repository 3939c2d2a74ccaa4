/*
 * Holds a named entry and a nested selectable child type. Each level keeps a name, and the child
 * level adds a select flag that reads false until setSelect is called.
 */
package com.galvirix.luchengjia.bean;

public class ServiceListBean {
    public static class DataBean {
        private String name;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        /**
         * Static nested, so a Children instance keeps no link to any DataBean.
         */
        public static class Children {
            private String name;
            private boolean select;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public boolean isSelect() {
                return select;
            }

            public void setSelect(boolean select) {
                this.select = select;
            }
        }
    }
}
