/*
 * Request model with a phone number and a code type. toString renders them as a query string and
 * then appends a new BaseRequest's own toString.
 */
package com.ixmerex.coach.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class VerifyCodeRequest implements Serializable{
    /**
     * 手机号码
     */
    @JSONField(name = "telphone")
    private long telphone;

    /**
     * 验证码类型
     */
    @JSONField(name = "type")
    private int type;

    public VerifyCodeRequest(long tel,int type){
        this.telphone = tel;
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public long getTel() {
        return telphone;
    }

    public void setTel(long tel) {
        this.telphone = tel;
    }

    @Override
    public String toString() {
        // Example: telphone 5 and type 1 give "telphone=5&type=1" followed directly by the
        // BaseRequest text; no separator is added here.
        return "telphone=" + telphone + "&type=" + type + new BaseRequest().toString();
    }
}
