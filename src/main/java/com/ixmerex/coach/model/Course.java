/*
 * A course record that fastjson parses from the server's keys. It is Serializable, so it can be
 * put in an Intent or Bundle. Its list-like fields keep the raw bracketed strings, and callers
 * split them. serviceId and levelId hold ids as plain ints.
 */
package com.ixmerex.coach.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

/**
 * One of the coach's courses. price, photoAlbumImg, function and faction are bracketed lists as
 * the server sends them, e.g. "[120]" and "[http://.../a.png,http://.../b.png]".
 */
public class Course implements Serializable {
    @JSONField(name = "id")
    private int id;
    @JSONField(name = "title")
    private String title;
    @JSONField(name = "synopsis")
    private String synopsis;
    /**
     * A string, not a number: "[120]" keeps its brackets, so strip them before parsing a value.
     */
    @JSONField(name = "price")
    private String price;
    @JSONField(name = "sex")
    private int sex;
    /**
     * Several URLs in one string, separated by commas inside the brackets, e.g. two pictures give
     * "[u1,u2]".
     */
    @JSONField(name = "photoAlbumImg")
    private String photoAlbumImg;
    /**
     * 机能标签 ids
     */
    @JSONField(name = "function")
    private String function;
    /**
     * 流派标签 ids
     */
    @JSONField(name = "faction")
    private String faction;
    /**
     * A plain int id, 0 if the reply leaves it out.
     */
    @JSONField(name = "serviceId")
    private int serviceId;
    @JSONField(name = "levelId")
    private int levelId;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSynopsis() {
        return synopsis;
    }

    public void setSynopsis(String synopsis) {
        this.synopsis = synopsis;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getPhotoAlbumImg() {
        return photoAlbumImg;
    }

    public void setPhotoAlbumImg(String photoAlbumImg) {
        this.photoAlbumImg = photoAlbumImg;
    }

    public String getFunction() {
        return function;
    }

    public void setFunction(String function) {
        this.function = function;
    }

    public String getFaction() {
        return faction;
    }

    public void setFaction(String faction) {
        this.faction = faction;
    }

    public int getServiceId() {
        return serviceId;
    }

    public void setServiceId(int serviceId) {
        this.serviceId = serviceId;
    }

    public int getLevelId() {
        return levelId;
    }

    public void setLevelId(int levelId) {
        this.levelId = levelId;
    }
}
