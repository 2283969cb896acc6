package com.ixmerex.coach.model;

import com.alibaba.fastjson.annotation.JSONField;
import com.ixmerex.coach.MyApp;

/**
 * Base of the logged-in requests: carries the stored token and user id, then BaseRequest's
 * fields. Example: "token=ab12&userId=7&versionNo=1.0&platform=T_ANDROID".
 */
public class BaseInfoRequest extends BaseRequest {
    @JSONField(name = "token")
    private String token = "";
    @JSONField(name = "userId")
    private int userId = -1;

    public BaseInfoRequest() {
        LoginResponse login = MyApp.getInstance().getLoginResponse();
        if (login != null) {
            token = login.getToken();
            userId = login.getUserid();
        }
    }

    @Override
    public String toString() {
        return "token=" + token + "&userId=" + userId + super.toString();
    }
}
