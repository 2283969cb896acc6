/*
 * Holds the coach's verification record, filled by fastjson from the JSON keys named in each
 * annotation through the setters. It implements Serializable, so it can be written with Java
 * serialization, which is what ACache.put requires of the values it stores. The getters and
 * setters only copy values; no field is checked or converted here.
 */
package com.ixmerex.coach.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

/**
 * The coach's real-name verification: the submitted details, the three id photos as
 * "[front,back,in hand]", and the deposit (isPayment 2 once paid).
 */
public class VerifyCenter implements Serializable {
    @JSONField(name = "name")
    private String name;
    @JSONField(name = "sex")
    private int sex;
    @JSONField(name = "idcardNum")
    private String idcardNum;
    /**
     * One string holds all three photo addresses in the bracketed, comma-separated form from the
     * class comment, so a caller must split it to reach a single photo.
     */
    @JSONField(name = "imgUrl")
    private String imgUrl;
    /**
     * Only 2 is given a meaning; any other value means the deposit is not yet paid.
     */
    @JSONField(name = "isPayment")
    private int isPayment;
    @JSONField(name = "payNumber")
    private String payNumber;
    @JSONField(name = "depositSum")
    private int depositSum;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getIdcardNum() {
        return idcardNum;
    }

    public void setIdcardNum(String idcardNum) {
        this.idcardNum = idcardNum;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public int getIsPayment() {
        return isPayment;
    }

    public void setIsPayment(int isPayment) {
        this.isPayment = isPayment;
    }

    public String getPayNumber() {
        return payNumber;
    }

    public void setPayNumber(String payNumber) {
        this.payNumber = payNumber;
    }

    public int getDepositSum() {
        return depositSum;
    }

    public void setDepositSum(int depositSum) {
        this.depositSum = depositSum;
    }
}
