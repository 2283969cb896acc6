/*
 * Carries a profile edit made of nickname, head_img and sex, where each of the three constructors
 * fills a different subset of them. toString renders all three as a query string, with sex first
 * and the parent BaseInfoRequest's text last.
 */
package com.ixmerex.coach.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class ModifyUserInfoRequest extends BaseInfoRequest{
    @JSONField(name = "nickname")
    private String nickname;
    @JSONField(name = "head_img")
    private String head_img;
    @JSONField(name = "sex")
    private int sex = 0;

    public ModifyUserInfoRequest(String head_img) {
        this.head_img = head_img;
    }

    public ModifyUserInfoRequest(String nickname, int sex) {
        this.nickname = nickname;
        this.sex = sex;
    }
    public ModifyUserInfoRequest(String nickname, String head_img, int sex) {
        this.nickname = nickname;
        this.head_img = head_img;
        this.sex = sex;
    }

    @Override
    public String toString() {
        // nickname and head_img are URL-encoded, a missing one as empty text, which leaves it
        // unchanged. The empty string remains only if encoding throws.
        String result="";
        try {
            result="sex="+ sex+
                    "&nickname="+ URLEncoder.encode(nickname == null ? "" : nickname,"utf-8")+
                    "&head_img="+ URLEncoder.encode(head_img == null ? "" : head_img,"utf-8")+
                    "&"+super.toString();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        return result;
    }
}
