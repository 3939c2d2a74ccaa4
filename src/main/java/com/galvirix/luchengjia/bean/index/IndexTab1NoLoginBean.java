/*
 * Holds a code, a message and a DataBean that pairs one route description with a list of
 * service-area entries. The route names the origin's province, city and area with an area code;
 * the destination's province, city and area with both city and area codes; and a route name and
 * id. Each service area carries a numeric id, a name, a picture address, an intro, a score, a
 * distance, two boolean flags and an optional logo tag with a title and color. Callers reach
 * everything through getData(), which is null until setData is called.
 */
package com.galvirix.luchengjia.bean.index;

import java.util.List;

public class IndexTab1NoLoginBean {
    private int code;
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Null until set, so check it before calling any route getter.
         */
        private RouteInfoBean routeInfo;
        /**
         * Null until set, rather than an empty list. It is also the same reference that was passed
         * to the setter, so edits made through one are seen through the other.
         */
        private List<AllServiceAreaBean> allServiceArea;

        public RouteInfoBean getRouteInfo() {
            return routeInfo;
        }

        public void setRouteInfo(RouteInfoBean routeInfo) {
            this.routeInfo = routeInfo;
        }

        public List<AllServiceAreaBean> getAllServiceArea() {
            return allServiceArea;
        }

        public void setAllServiceArea(List<AllServiceAreaBean> allServiceArea) {
            this.allServiceArea = allServiceArea;
        }

        public static class RouteInfoBean {
            private String fromProvName;
            private String fromCityName;
            private String fromAreaName;
            /**
             * The origin keeps only an area code, with no city code, unlike the destination, which
             * keeps both toCityCode and toAreaCode.
             */
            private String fromAreaCode;
            private String toProvName;
            private String toCityName;
            /**
             * Destination city code, kept alongside toAreaCode so the destination can be
             * identified at either the city level or the area level.
             */
            private String toCityCode;
            private String toAreaName;
            private String toAreaCode;
            private String routeName;
            /**
             * Kept as a String, while AllServiceAreaBean.id is an int, so compare route ids and
             * area ids only within their own type.
             */
            private String routeId;

            public String getFromProvName() {
                return fromProvName;
            }

            public void setFromProvName(String fromProvName) {
                this.fromProvName = fromProvName;
            }

            public String getFromCityName() {
                return fromCityName;
            }

            public void setFromCityName(String fromCityName) {
                this.fromCityName = fromCityName;
            }

            public String getFromAreaName() {
                return fromAreaName;
            }

            public void setFromAreaName(String fromAreaName) {
                this.fromAreaName = fromAreaName;
            }

            public String getFromAreaCode() {
                return fromAreaCode;
            }

            public void setFromAreaCode(String fromAreaCode) {
                this.fromAreaCode = fromAreaCode;
            }

            public String getToProvName() {
                return toProvName;
            }

            public void setToProvName(String toProvName) {
                this.toProvName = toProvName;
            }

            public String getToCityName() {
                return toCityName;
            }

            public void setToCityName(String toCityName) {
                this.toCityName = toCityName;
            }

            public String getToCityCode() {
                return toCityCode;
            }

            public void setToCityCode(String toCityCode) {
                this.toCityCode = toCityCode;
            }

            public String getToAreaName() {
                return toAreaName;
            }

            public void setToAreaName(String toAreaName) {
                this.toAreaName = toAreaName;
            }

            public String getToAreaCode() {
                return toAreaCode;
            }

            public void setToAreaCode(String toAreaCode) {
                this.toAreaCode = toAreaCode;
            }

            public String getRouteName() {
                return routeName;
            }

            public void setRouteName(String routeName) {
                this.routeName = routeName;
            }

            public String getRouteId() {
                return routeId;
            }

            public void setRouteId(String routeId) {
                this.routeId = routeId;
            }
        }

        public static class AllServiceAreaBean {
            /**
             * Primitive int, so an entry never given an id reads 0.
             */
            private int id;
            private String name;
            private String picUrl;
            private String intro;
            /**
             * Score and distance are plain strings. Any arithmetic or sorting on them needs
             * parsing first, which fails on null or non-numeric text.
             */
            private String score;
            private String distance;
            /**
             * Defaults to false when never set, and is read through isIfUserActiveHear.
             */
            private boolean ifUserActiveHear;
            /**
             * Null when no tag was set on the entry, so check it before reading the title or
             * color.
             */
            private LogoTagBean logoTag;
            /**
             * Defaults to false and is kept separate from ifUserActiveHear, so each flag is set
             * independently.
             */
            private boolean gray;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getPicUrl() {
                return picUrl;
            }

            public void setPicUrl(String picUrl) {
                this.picUrl = picUrl;
            }

            public String getIntro() {
                return intro;
            }

            public void setIntro(String intro) {
                this.intro = intro;
            }

            public String getScore() {
                return score;
            }

            public void setScore(String score) {
                this.score = score;
            }

            public String getDistance() {
                return distance;
            }

            public void setDistance(String distance) {
                this.distance = distance;
            }

            public boolean isIfUserActiveHear() {
                return ifUserActiveHear;
            }

            public void setIfUserActiveHear(boolean ifUserActiveHear) {
                this.ifUserActiveHear = ifUserActiveHear;
            }

            public LogoTagBean getLogoTag() {
                return logoTag;
            }

            public void setLogoTag(LogoTagBean logoTag) {
                this.logoTag = logoTag;
            }

            public boolean isGray() {
                return gray;
            }

            public void setGray(boolean gray) {
                this.gray = gray;
            }

            /**
             * Static nested, so a LogoTagBean holds no reference to its AllServiceAreaBean, and
             * one instance can be shared between entries.
             */
            public static class LogoTagBean {
                private String title;
                /**
                 * Kept as a String exactly as set. Turning it into a usable color, and handling a
                 * null or malformed string, is left to the caller.
                 */
                private String color;

                public String getTitle() {
                    return title;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

                public String getColor() {
                    return color;
                }

                public void setColor(String color) {
                    this.color = color;
                }
            }
        }
    }
}
