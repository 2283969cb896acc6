/*
 * Builds the form body for identity verification: name, ID card number, image addresses and sex,
 * followed by the parent's string. Only the name is URL-encoded here. MyApp.parseArray turns the
 * image array into text, and the other values are appended unchanged.
 */
package com.ixmerex.coach.model;

import com.alibaba.fastjson.annotation.JSONField;
import com.ixmerex.coach.MyApp;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class AuthenticationRequest extends BaseInfoRequest {
    @JSONField(name = "name")
    private String name;
    /**
     * 身份证号
     */
    @JSONField(name = "idcardNum")
    private String idcardNum;

    /**
     * 认证图片地址
     */
    @JSONField(name = "imgurls")
     private String[] imgurls;

    /**
     * 性别
     */
    @JSONField(name = "sex")
    private int sex;


    /**
     * Stores the caller's image array itself, so later changes to that array affect the request.
     */
    public AuthenticationRequest(String name,String idcardNum,String[] imageurls,int sex)
    {
        this.name = name;
        this.idcardNum = idcardNum;
        this.imgurls = imageurls;
        this.sex = sex;
    }

    @Override
    public String toString() {
        // Stays null if UTF-8 encoding fails, and toString then returns null. name must be set,
        // because it is passed to URLEncoder.encode.
        String bind = null;
        try {
            bind = "name="+ URLEncoder.encode(name,"utf-8")+
                    "&idcardNum=" +idcardNum+
                    "&imgurls="+ MyApp.getInstance().parseArray(imgurls)+
                    "&sex="+sex+"&"+super.toString();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return bind;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIdcardNum() {
        return idcardNum;
    }

    public void setIdcardNum(String idcardNum) {
        this.idcardNum = idcardNum;
    }


    /**
     * These accessors use the name imageurls, while the field and its JSON key are named imgurls.
     */
    public String[] getImageurls() {
        return imgurls;
    }

    public void setImageurls(String[] imageurls) {
        this.imgurls = imageurls;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }
}
