/*
 * Bundles a registration's phone number, verification code, invite code and type under the JSON
 * names telphone, code, inviteCode and type, while the accessors use the names tel and verifyCode.
 * It extends no base request, so toString borrows the query text of a new BaseRequest.
 */
package com.ixmerex.coach.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class RegisterRequest implements Serializable {
    @JSONField(name = "telphone")
    private long telphone;

    @JSONField(name = "code")
    private String code;

    @JSONField(name = "inviteCode")
    private String inviteCode;

    @JSONField(name = "type")
    private int type;

    public RegisterRequest(long tel, String verifyCode, String inviteCode, int type) {
        this.telphone = tel;
        this.code = verifyCode;
        this.inviteCode = inviteCode;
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

    public String getInviteCode() {
        return inviteCode;
    }

    public void setInviteCode(String inviteCode) {
        this.inviteCode = inviteCode;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public String toString() {
        // Produces telphone=...&code=...&inviteCode=...&type=... followed by the string of a
        // freshly built BaseRequest, so any state in that part comes from its default
        // construction. A null code or inviteCode prints as the text null, and no value is
        // URL-encoded.
        return "telphone=" + telphone + "&code=" + code +
                "&inviteCode=" + inviteCode +
                "&type=" + type + "&" + new BaseRequest().toString();
    }
}
