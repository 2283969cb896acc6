/*
 * Carries a phone number, a code and a type for a login call, and renders them as an
 * ampersand-joined query string followed by the text of a fresh BaseRequest. The accessors use the
 * names Tel and VerifyCode, while the fields, JSON keys and query keys use telphone and code.
 */
package com.ixmerex.coach.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class LoginRequest implements Serializable{
    @JSONField(name = "telphone")
    private long telphone;
    @JSONField(name = "code")
    private String code;
    @JSONField(name = "type")
    private int type;

    public LoginRequest(long tel, String verifyCode, int type) {
        this.telphone = tel;
        this.code = verifyCode;
        this.type = type;
    }

    public long getTel() {
        return telphone;
    }

    public void setTel(long tel) {
        this.telphone = tel;
    }

    public String getVerifyCode() {
        return code;
    }

    public void setVerifyCode(String verifyCode) {
        this.code = verifyCode;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public String toString() {
        // The code is inserted without URL encoding, and no '&' is placed between type and the
        // BaseRequest text, so any separator there has to come from that text itself.
        return "telphone=" + telphone + "&" +
                "code=" + code + "&" +
                "type=" + type + new BaseRequest().toString();
    }
}
