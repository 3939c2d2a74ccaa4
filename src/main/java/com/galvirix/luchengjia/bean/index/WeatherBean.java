/*
 * Holds a code, a message and a DataBean with a lives list, where each entry has a temperature and
 * a weather description, both as strings. A reading is taken by indexing getData().getLives().
 * That call throws unless data and lives are non-null and the list is non-empty.
 */
package com.galvirix.luchengjia.bean.index;

import java.util.List;

public class WeatherBean {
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
        private List<LivesBean> lives;

        public List<LivesBean> getLives() {
            return lives;
        }

        public void setLives(List<LivesBean> lives) {
            this.lives = lives;
        }

        public static class LivesBean {
            /**
             * Kept as text, so numeric use needs parsing, which fails on null or non-numeric text.
             */
            private String temperature;
            private String weather;

            public String getTemperature() {
                return temperature;
            }

            public void setTemperature(String temperature) {
                this.temperature = temperature;
            }

            public String getWeather() {
                return weather;
            }

            public void setWeather(String weather) {
                this.weather = weather;
            }
        }
    }
}
