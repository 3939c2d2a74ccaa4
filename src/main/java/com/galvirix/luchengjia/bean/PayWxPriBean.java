/*
 * Response envelope whose data holds five strings for a WeChat payment request: the prepay id,
 * partner id, nonce, timestamp and sign. None of them are parsed, converted or checked in this
 * class.
 */
package com.galvirix.luchengjia.bean;

/**
 * 微信预支付：调起微信支付的 PayReq 字段（成功 code 为 0，partnerId 经 RSA 加密）
 */
public class PayWxPriBean {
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
        private String prepayId;
        /**
         * Stored exactly as received; this class does no decryption.
         */
        private String partnerId;
        private String nonceStr;
        /**
         * Kept as text rather than a number.
         */
        private String timeStamp;
        /**
         * Held as given; nothing here checks or recomputes the signature.
         */
        private String sign;

        public String getPrepayId() {
            return prepayId;
        }

        public void setPrepayId(String prepayId) {
            this.prepayId = prepayId;
        }

        public String getPartnerId() {
            return partnerId;
        }

        public void setPartnerId(String partnerId) {
            this.partnerId = partnerId;
        }

        public String getNonceStr() {
            return nonceStr;
        }

        public void setNonceStr(String nonceStr) {
            this.nonceStr = nonceStr;
        }

        public String getTimeStamp() {
            return timeStamp;
        }

        public void setTimeStamp(String timeStamp) {
            this.timeStamp = timeStamp;
        }

        public String getSign() {
            return sign;
        }

        public void setSign(String sign) {
            this.sign = sign;
        }
    }
}
