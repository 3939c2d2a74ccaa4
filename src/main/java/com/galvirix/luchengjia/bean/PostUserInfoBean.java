/*
 * Request body for a profile update, with eight string fields and setters but no getters.
 */
package com.galvirix.luchengjia.bean;

/**
 * 提交的个人资料（未设置的字段不提交）
 */
public class PostUserInfoBean {
    /**
     * Unset fields stay null, and the class note says such fields are left out of the request, so
     * only the fields that changed need setting.
     */
    private String nickName;
    private String email;
    private String industry;
    private String company;
    private String phone;
    /**
     * areaName and areaId have separate setters, and nothing here keeps the two consistent.
     */
    private String areaName;
    private String areaId;
    private String headUrl;

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setIndustry(String industry) {
        this.industry = industry;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }
}
