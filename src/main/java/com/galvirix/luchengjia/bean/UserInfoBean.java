/*
 * Holds a status code, a message and a DataBean of profile fields: phone, avatar address,
 * nickname, email, area name, area id, industry and company. Every profile field is a String with
 * no default, so each reads null until its setter runs. getData() itself is null until setData is
 * called.
 */
package com.galvirix.luchengjia.bean;

public class UserInfoBean {

    /**
     * Primitive int, so it reads 0 when never set, which cannot be told apart from a code that
     * really was 0.
     */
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
        private String phone;
        private String headUrl;
        private String nickName;
        private String email;
        private String areaName;
        /**
         * Kept as a String rather than a number, so the id survives exactly as given, including
         * leading zeros or other characters. Pair it with areaName when showing or sending a
         * region.
         */
        private String areaId;
        private String industry;
        private String company;

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getHeadUrl() {
            return headUrl;
        }

        public void setHeadUrl(String headUrl) {
            this.headUrl = headUrl;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public String getEmail() {
            return email;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public String getAreaName() {
            return areaName;
        }

        public void setAreaName(String areaName) {
            this.areaName = areaName;
        }

        public String getAreaId() {
            return areaId;
        }

        public void setAreaId(String areaId) {
            this.areaId = areaId;
        }

        public String getIndustry() {
            return industry;
        }

        public void setIndustry(String industry) {
            this.industry = industry;
        }

        public String getCompany() {
            return company;
        }

        public void setCompany(String company) {
            this.company = company;
        }
    }
}
