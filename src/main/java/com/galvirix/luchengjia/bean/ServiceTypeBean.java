/*
 * Models a three-level grouping of coded, named entries, with DataBean at the top, ChildrenBeanX
 * beneath it and ChildrenBean at the bottom. The two lower levels each carry a select flag, so
 * entries can be marked chosen at either depth, while the top level has none. No level holds a
 * list of the level below, so the nesting only groups the types.
 */
package com.galvirix.luchengjia.bean;

public class ServiceTypeBean {
    public static class DataBean {
        private String code;
        private String name;

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public static class ChildrenBeanX {
            private String code;
            private String name;
            /**
             * Primitive, so it reads false until setSelect(true) runs, while code and name read
             * null until they are set.
             */
            private boolean select;

            public String getCode() {
                return code;
            }

            public void setCode(String code) {
                this.code = code;
            }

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

            public static class ChildrenBean {
                private String code;
                private String name;
                /**
                 * Kept apart from the parent's flag, so setting one does not change the other.
                 */
                private boolean select;

                public String getCode() {
                    return code;
                }

                public void setCode(String code) {
                    this.code = code;
                }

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
}
