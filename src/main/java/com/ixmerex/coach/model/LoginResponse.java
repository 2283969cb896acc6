/*
 * fastjson fills token and userid through the no-argument constructor and the setters, and the
 * two-argument constructor builds one in code. BaseInfoRequest reads both values to sign each
 * logged-in request.
 */
package com.ixmerex.coach.model;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * The login: the token that logged-in requests carry and the user's id.
 */
public class LoginResponse extends BaseResponse {
    @JSONField(name = "token")
    private String token;
    /**
     * The JSON key is userId although the Java field is named userid.
     */
    @JSONField(name = "userId")
    private int userid;

    public LoginResponse() {
    }

    public LoginResponse(String token, int userid) {
        this.token = token;
        this.userid = userid;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public int getUserid() {
        return userid;
    }

    public void setUserid(int userid) {
        this.userid = userid;
    }

    @Override
    public String toString() {
        return "LoginResponse{" +
                "token='" + token + '\'' +
                ", userid=" + userid +
                "} " + super.toString();
    }
}
