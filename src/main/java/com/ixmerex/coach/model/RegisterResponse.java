/*
 * Receives the result of registration. This BaseResponse subclass adds a token, a numeric user id
 * and a nested UserInfoResponse.User, each filled through plain setters and printed by toString
 * ahead of the base text.
 */
package com.ixmerex.coach.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class RegisterResponse extends BaseResponse implements Serializable {

    @JSONField(name = "token")
    private String token;

    @JSONField(name = "userId")
    private int userId;

    /**
     * Reuses the user type nested in UserInfoResponse. It stays null until setUser is called, and
     * toString then prints user=null.
     */
    @JSONField(name = "user")
    private UserInfoResponse.User user;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    @Override
    public String toString() {
        return "RegisterResponse{" +
                "token='" + token + '\'' +
                ", userId=" + userId +
                ", user=" + user +
                "} " + super.toString();
    }

    public UserInfoResponse.User getUser() {
        return user;
    }

    public void setUser(UserInfoResponse.User user) {
        this.user = user;
    }
}
