/*
 * Pairs an identity string with a Boolean selected flag; the constructor sets both, and the
 * accessors read or replace them.
 */
package com.galvirix.luchengjia.bean.login;

public class ChooseIdentityBean {

    String identity;//身份
    /**
     * Boxed Boolean, so it can be null. Unboxing a null from getChoose inside an if condition
     * throws NullPointerException.
     */
    Boolean choose;//选中状态

    public ChooseIdentityBean(String identity, Boolean choose) {
        this.identity = identity;
        this.choose = choose;
    }

    public String getIdentity() {
        return identity;
    }

    public void setIdentity(String identity) {
        this.identity = identity;
    }

    public Boolean getChoose() {
        return choose;
    }

    public void setChoose(Boolean choose) {
        this.choose = choose;
    }
}
