/*
 * Holds one account's profile and running totals as a plain data object: identity and contact
 * values, balances and money totals as float, counters as int, rating totals, invitation data, a
 * coupon list and free text. Every field carries a fastjson @JSONField key, so fastjson uses those
 * keys when it writes or reads JSON. Values come in through the no-argument constructor plus
 * setters, or through the long constructor, and go out through the getters or toString. No method
 * computes or checks anything, so any rule on ranges or consistency between fields must be kept by
 * callers.
 */
package com.ixmerex.coach.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.List;

/**
 * Implementing Serializable means Java serialization also writes couponUserList, so the runtime
 * list and each CouponUser in it must be serializable, or writeObject throws
 * NotSerializableException.
 */
public class IndividualCenter implements Serializable{
    /**
     * Each key below is spelled the same as its field, which keeps the JSON name fixed even if the
     * Java field is renamed; changing a key string changes the JSON format that every reader sees.
     */
    @JSONField(name = "id")
    private int id;
    /**
     * Held as a long, so an eleven-digit number such as 12345678901, which is above
     * Integer.MAX_VALUE (2147483647), still fits; a leading zero or a plus sign cannot be kept in
     * a number.
     */
    @JSONField(name = "telephone")
    private long telephone;
    @JSONField(name = "nickname")
    private String nickname;
    @JSONField(name = "sex")
    private int sex;
    /**
     * The field, its getter getHead_img, its setter and its JSON key all use the underscored name,
     * so a rename must change all four together.
     */
    @JSONField(name = "head_img")
    private String head_img;
    /**
     * Float fields here and below start at 0.0f, and int fields start at 0, whenever the
     * no-argument constructor is used and no setter or JSON value fills them.
     */
    @JSONField(name = "remainingSum")
    private float remainingSum;
    @JSONField(name = "level")
    private int level;
    @JSONField(name = "experience")
    private int experience;
    @JSONField(name = "totalRewardRecord")
    private float totalRewardRecord;
    @JSONField(name = "userId")
    private int userId;
    @JSONField(name = "area")
    private int area;
    @JSONField(name = "city")
    private int city;
    @JSONField(name = "reputablyCount")
    private int reputablyCount;
    @JSONField(name = "orderCount")
    private int orderCount;
    @JSONField(name = "openId")
    private String openId;
    /**
     * referencePrice is a float, maternityReferencePrice an int and price a String, so the three
     * price-like values travel with different types and are never converted into one another here.
     */
    @JSONField(name = "referencePrice")
    private float referencePrice;
    @JSONField(name = "integral")
    private int integral;
    @JSONField(name = "consume")
    private float consume;
    @JSONField(name = "income")
    private float income;
    @JSONField(name = "recharge")
    private float recharge;
    @JSONField(name = "specialtyTotal")
    private float specialtyTotal;
    @JSONField(name = "communicateTotal")
    private float communicateTotal;
    @JSONField(name = "punctualTotal")
    private float punctualTotal;
    @JSONField(name = "studentCount")
    private int studentCount;
    @JSONField(name = "moderateCount")
    private int moderateCount;
    @JSONField(name = "negativeCount")
    private int negativeCount;
    @JSONField(name = "invitationCode")
    private String invitationCode;
    @JSONField(name = "invitationCodeQuantity")
    private int invitationCodeQuantity;
    /**
     * Stored as a String, unlike the int ids elsewhere in this class, and kept under the key
     * spelled invitationStudetId.
     */
    @JSONField(name = "invitationStudetId")
    private String invitationStudetId;
    @JSONField(name = "introduction")
    private String introduction;
    @JSONField(name = "maternityReferencePrice")
    private int maternityReferencePrice;
    @JSONField(name = "commentCount")
    private int commentCount;
    /**
     * Both the constructor and the setter store the caller's list reference as is, and the getter
     * hands back that same reference, so later changes a caller makes to the list show up through
     * this object; the list is null when it is not supplied.
     */
    @JSONField(name = "couponUserList")
    private List<CouponUser> couponUserList;
    /**
     * Not a parameter of the long constructor, so it stays null unless setSkilledYogaTypes is
     * called or a JSON reader fills it.
     */
    @JSONField(name = "skilledYogaTypes")
    private String skilledYogaTypes;
    @JSONField(name = "price")
    private String price;

    /**
     * Lets a reflective reader such as fastjson create an empty instance and then fill it through
     * the setters.
     */
    public IndividualCenter(){

    }

    /**
     * Copies each of its 34 arguments into the field of the same name and leaves skilledYogaTypes
     * null. The arguments are positional, and neighbours share types (consume, income and recharge
     * are all float), so a call that lists them in the wrong order still compiles but fills the
     * wrong fields.
     */
    public IndividualCenter(int id, long telephone, String nickname, int sex, String head_img, float remainingSum, int level, int experience, float totalRewardRecord, int userId, int area, int city, int reputablyCount, int orderCount, String openId, float referencePrice, int integral, float consume, float income, float recharge, float specialtyTotal, float communicateTotal, float punctualTotal, int studentCount, int moderateCount, int negativeCount, String invitationCode, int invitationCodeQuantity, String invitationStudetId, String introduction, int maternityReferencePrice, int commentCount, List<CouponUser> couponUserList, String price) {
        this.id = id;
        this.telephone = telephone;
        this.nickname = nickname;
        this.sex = sex;
        this.head_img = head_img;
        this.remainingSum = remainingSum;
        this.level = level;
        this.experience = experience;
        this.totalRewardRecord = totalRewardRecord;
        this.userId = userId;
        this.area = area;
        this.city = city;
        this.reputablyCount = reputablyCount;
        this.orderCount = orderCount;
        this.openId = openId;
        this.referencePrice = referencePrice;
        this.integral = integral;
        this.consume = consume;
        this.income = income;
        this.recharge = recharge;
        this.specialtyTotal = specialtyTotal;
        this.communicateTotal = communicateTotal;
        this.punctualTotal = punctualTotal;
        this.studentCount = studentCount;
        this.moderateCount = moderateCount;
        this.negativeCount = negativeCount;
        this.invitationCode = invitationCode;
        this.invitationCodeQuantity = invitationCodeQuantity;
        this.invitationStudetId = invitationStudetId;
        this.introduction = introduction;
        this.maternityReferencePrice = maternityReferencePrice;
        this.commentCount = commentCount;
        this.couponUserList = couponUserList;
        this.price = price;
    }

    public String getSkilledYogaTypes() {
        return skilledYogaTypes;
    }

    public void setSkilledYogaTypes(String skilledYogaTypes) {
        this.skilledYogaTypes = skilledYogaTypes;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public long getTelephone() {
        return telephone;
    }

    public void setTelephone(long telephone) {
        this.telephone = telephone;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getHead_img() {
        return head_img;
    }

    public void setHead_img(String head_img) {
        this.head_img = head_img;
    }

    public float getRemainingSum() {
        return remainingSum;
    }

    public void setRemainingSum(float remainingSum) {
        this.remainingSum = remainingSum;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public int getExperience() {
        return experience;
    }

    public void setExperience(int experience) {
        this.experience = experience;
    }

    public float getTotalRewardRecord() {
        return totalRewardRecord;
    }

    public void setTotalRewardRecord(float totalRewardRecord) {
        this.totalRewardRecord = totalRewardRecord;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public int getArea() {
        return area;
    }

    public void setArea(int area) {
        this.area = area;
    }

    public int getCity() {
        return city;
    }

    public void setCity(int city) {
        this.city = city;
    }

    public int getReputablyCount() {
        return reputablyCount;
    }

    public void setReputablyCount(int reputablyCount) {
        this.reputablyCount = reputablyCount;
    }

    public int getOrderCount() {
        return orderCount;
    }

    public void setOrderCount(int orderCount) {
        this.orderCount = orderCount;
    }

    public String getOpenId() {
        return openId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public float getReferencePrice() {
        return referencePrice;
    }

    public void setReferencePrice(float referencePrice) {
        this.referencePrice = referencePrice;
    }

    public int getIntegral() {
        return integral;
    }

    public void setIntegral(int integral) {
        this.integral = integral;
    }

    public float getConsume() {
        return consume;
    }

    public void setConsume(float consume) {
        this.consume = consume;
    }

    public float getIncome() {
        return income;
    }

    public void setIncome(float income) {
        this.income = income;
    }

    public float getRecharge() {
        return recharge;
    }

    public void setRecharge(float recharge) {
        this.recharge = recharge;
    }

    public float getSpecialtyTotal() {
        return specialtyTotal;
    }

    public void setSpecialtyTotal(float specialtyTotal) {
        this.specialtyTotal = specialtyTotal;
    }

    public float getCommunicateTotal() {
        return communicateTotal;
    }

    public void setCommunicateTotal(float communicateTotal) {
        this.communicateTotal = communicateTotal;
    }

    public float getPunctualTotal() {
        return punctualTotal;
    }

    public void setPunctualTotal(float punctualTotal) {
        this.punctualTotal = punctualTotal;
    }

    public int getStudentCount() {
        return studentCount;
    }

    public void setStudentCount(int studentCount) {
        this.studentCount = studentCount;
    }

    public int getModerateCount() {
        return moderateCount;
    }

    public void setModerateCount(int moderateCount) {
        this.moderateCount = moderateCount;
    }

    public int getNegativeCount() {
        return negativeCount;
    }

    public void setNegativeCount(int negativeCount) {
        this.negativeCount = negativeCount;
    }

    public String getInvitationCode() {
        return invitationCode;
    }

    public void setInvitationCode(String invitationCode) {
        this.invitationCode = invitationCode;
    }

    public int getInvitationCodeQuantity() {
        return invitationCodeQuantity;
    }

    public void setInvitationCodeQuantity(int invitationCodeQuantity) {
        this.invitationCodeQuantity = invitationCodeQuantity;
    }

    public String getInvitationStudetId() {
        return invitationStudetId;
    }

    public void setInvitationStudetId(String invitationStudetId) {
        this.invitationStudetId = invitationStudetId;
    }

    public String getIntroduction() {
        return introduction;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public int getMaternityReferencePrice() {
        return maternityReferencePrice;
    }

    public void setMaternityReferencePrice(int maternityReferencePrice) {
        this.maternityReferencePrice = maternityReferencePrice;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    /**
     * Returns the stored list itself, so adding to or removing from the result changes this
     * object's list.
     */
    public List<CouponUser> getCouponUserList() {
        return couponUserList;
    }

    /**
     * Replaces the reference without copying, so this object and the caller then share one list.
     */
    public void setCouponUserList(List<CouponUser> couponUserList) {
        this.couponUserList = couponUserList;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    /**
     * Lists every field in declaration order for logging. String fields other than
     * skilledYogaTypes are wrapped in single quotes, so a null nickname prints as nickname='null'
     * while a null skilledYogaTypes prints as skilledYogaTypes=null. No value is escaped, and
     * couponUserList prints through the list's own toString.
     */
    @Override
    public String toString() {
        return "IndividualCenter{" +
                "id=" + id +
                ", telephone=" + telephone +
                ", nickname='" + nickname + '\'' +
                ", sex=" + sex +
                ", head_img='" + head_img + '\'' +
                ", remainingSum=" + remainingSum +
                ", level=" + level +
                ", experience=" + experience +
                ", totalRewardRecord=" + totalRewardRecord +
                ", userId=" + userId +
                ", area=" + area +
                ", city=" + city +
                ", reputablyCount=" + reputablyCount +
                ", orderCount=" + orderCount +
                ", openId='" + openId + '\'' +
                ", referencePrice=" + referencePrice +
                ", integral=" + integral +
                ", consume=" + consume +
                ", income=" + income +
                ", recharge=" + recharge +
                ", specialtyTotal=" + specialtyTotal +
                ", communicateTotal=" + communicateTotal +
                ", punctualTotal=" + punctualTotal +
                ", studentCount=" + studentCount +
                ", moderateCount=" + moderateCount +
                ", negativeCount=" + negativeCount +
                ", invitationCode='" + invitationCode + '\'' +
                ", invitationCodeQuantity=" + invitationCodeQuantity +
                ", invitationStudetId='" + invitationStudetId + '\'' +
                ", introduction='" + introduction + '\'' +
                ", maternityReferencePrice=" + maternityReferencePrice +
                ", commentCount=" + commentCount +
                ", couponUserList=" + couponUserList +
                ", skilledYogaTypes=" + skilledYogaTypes +
                ", price='" + price + '\'' +
                '}';
    }
}
