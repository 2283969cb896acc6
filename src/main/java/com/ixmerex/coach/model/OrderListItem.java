/*
 * Holds one order-list entry as a flat bean that fastjson reads from and writes to JSON. Each
 * @JSONField key matches its Java field name, so renaming a field changes the wire key only if the
 * annotation changes too. It mixes rating aggregates (per-aspect scores, totals and verdict
 * counts) with course, payment and sign-in details in one object. No method derives one field from
 * another: every value comes from the constructor, a setter or JSON binding, so totals and counts
 * are only as consistent as whatever sets them. The boxed id alone drives equals and hashCode, and
 * toString prints every field.
 */
package com.ixmerex.coach.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

/**
 * Implements Serializable so instances can also travel through Java object serialization; every
 * field is a primitive, a String or an Integer, all of which serialize.
 */
public class OrderListItem implements Serializable {

    // 评分内容
    @JSONField(name = "specialty")
    private float specialty;// 专业程度

    @JSONField(name = "communicate")
    private float communicate;// 沟通交流

    @JSONField(name = "punctual")
    private float punctual;// 准时守信

    @JSONField(name = "reputably")
    private float reputably;// 好评

    @JSONField(name = "moderate")
    private float moderate;// 中评

    @JSONField(name = "negative")
    private float negative;// 差评

    /**
     * Totals are stored next to the per-aspect values rather than computed from them, so a caller
     * that changes a score must update the matching total itself.
     */
    @JSONField(name = "specialtyTotal")
    private float specialtyTotal;//专业程度总分

    @JSONField(name = "communicateTotal")
    private float communicateTotal;// 沟通交流总分

    @JSONField(name = "punctualTotal")
    private float punctualTotal;// 准时守信总分

    /**
     * Counts are primitive ints, so a JSON object without the key leaves 0. That cannot be told
     * apart from a real count of zero.
     */
    @JSONField(name = "reputablyCount")
    private int reputablyCount;// 好评数

    @JSONField(name = "moderateCount")
    private int moderateCount;// 中评数

    @JSONField(name = "negativeCount")
    private int negativeCount;// 差评数

    @JSONField(name = "orderCount")
    private int orderCount;// 订单数

    @JSONField(name = "maxCommentCount")
    private int maxCommentCount;// 评论个数



    // 课程与订单信息
    @JSONField(name = "firstImg")
    private String firstImg;// 列表图片

    /**
     * Boxed, unlike the other ids, so it can stay null when the JSON has no id key; equals and
     * hashCode depend on that null case.
     */
    @JSONField(name = "id")
    private Integer id;// ID

    @JSONField(name = "name")
    private String name;// 名称

    @JSONField(name = "reward")
    private int reward;// 打赏金额

    @JSONField(name = "onlyNumber")
    private String onlyNumber;// 订单编号

    /**
     * Time fields are plain longs with no unit or time-zone handling in this class; an absent key
     * reads as 0L.
     */
    @JSONField(name = "publishDate")
    private long publishDate;// 发布时间

    @JSONField(name = "startTime")
    private long startTime;// 开始时间

    @JSONField(name = "endTime")
    private long endTime;// 结束时间

    @JSONField(name = "titleImg")
    private String titleImg;// 标题图片

    @JSONField(name = "address")
    private String address;// 地址

    /**
     * Phone numbers are kept as strings, so leading zeros or a plus sign survive the JSON round
     * trip unchanged.
     */
    @JSONField(name = "studentPhoneNumber")
    private String studentPhoneNumber;// 学生手机号

    @JSONField(name = "teacherPhoneNumber")
    private String teacherPhoneNumber;// 老师手机号

    @JSONField(name = "signInTime")
    private long signInTime;// 签到时间

    @JSONField(name = "signInIdentity")
    private int signInIdentity;// 签到人身份

    @JSONField(name = "revocationTitle")
    private String revocationTitle;// 撤销内容

    @JSONField(name = "revocationDescription")
    private String revocationDescription;// 撤销说明

    @JSONField(name = "leaveMessage")
    private String leaveMessage;// 留言

    @JSONField(name = "commentLanguage")
    private String commentLanguage;// 评论

    @JSONField(name = "studentName")
    private String studentName;// 学生名称

    /**
     * These ids are primitive ints, so an absent key yields 0 rather than null, unlike id above.
     */
    @JSONField(name = "orderFormTemplateId")
    private int orderFormTemplateId;// 订单模板ID

    @JSONField(name = "applicantId")
    private int applicantId;// 申请人ID

    @JSONField(name = "userId")
    private int userId; // 用户ID

    @JSONField(name = "status")
    private int status; // 订单状态

    @JSONField(name = "studentId")
    private int studentId; // 学生ID

    @JSONField(name = "orderData")
    private long orderData; // 下单时间

    @JSONField(name = "payType")
    private int payType; // 支付类型

    @JSONField(name = "payTime")
    private long payTime; // 支付时间

    /**
     * payPrice is an int while coursePrice is a float, so comparing them promotes the int to
     * float; this class does no conversion between them.
     */
    @JSONField(name = "payPrice")
    private int payPrice; // 支付价格

    @JSONField(name = "refundStatus")
    private int refundStatus; // 退款状态

    @JSONField(name = "studentScoreStatus")
    private int studentScoreStatus; // 评分状态

    @JSONField(name = "studentScore")
    private float studentScore; // 评分

    @JSONField(name = "comments")
    private String comments; // 评论

    @JSONField(name = "coursePrice")
    private float coursePrice; // 课程价格

    @JSONField(name = "courseTitle")
    private String courseTitle; // 课程标题

    @JSONField(name = "coursePhoto")
    private String coursePhoto; // 课程照片

    /**
     * Carried as plain ints; nothing in this class gives meaning to their values.
     */
    @JSONField(name = "studentEvent")
    private int studentEvent;

    @JSONField(name = "teacherEvent")
    private int teacherEvent;

    /**
     * Leaves every field at its Java default (0, 0f, 0L or null). fastjson can build an instance
     * this way and then fill only the keys present in the JSON.
     */
    public OrderListItem() {
    }

    /**
     * Takes the fields in declaration order except the last two, which arrive as teacherEvent then
     * studentEvent. Each is still assigned to the field of the same name, so positional callers
     * must follow this parameter order, not the field order.
     */
    public OrderListItem(float specialty, float communicate, float punctual, float reputably, float moderate, float negative, float specialtyTotal, float communicateTotal, float punctualTotal, int reputablyCount, int moderateCount, int negativeCount, int orderCount, int maxCommentCount, String firstImg, Integer id, String name, int reward, String onlyNumber, long publishDate, long startTime, long endTime, String titleImg, String address, String studentPhoneNumber, String teacherPhoneNumber, long signInTime, int signInIdentity, String revocationTitle, String revocationDescription, String leaveMessage, String commentLanguage, String studentName, int orderFormTemplateId, int applicantId, int userId, int status, int studentId, long orderData, int payType, long payTime, int payPrice, int refundStatus, int studentScoreStatus, float studentScore, String comments, float coursePrice, String courseTitle, String coursePhoto, int teacherEvent, int studentEvent) {
        this.specialty = specialty;
        this.communicate = communicate;
        this.punctual = punctual;
        this.reputably = reputably;
        this.moderate = moderate;
        this.negative = negative;
        this.specialtyTotal = specialtyTotal;
        this.communicateTotal = communicateTotal;
        this.punctualTotal = punctualTotal;
        this.reputablyCount = reputablyCount;
        this.moderateCount = moderateCount;
        this.negativeCount = negativeCount;
        this.orderCount = orderCount;
        this.maxCommentCount = maxCommentCount;
        this.firstImg = firstImg;
        // May be null here, which makes this item unequal to every other instance but itself.
        this.id = id;
        this.name = name;
        this.reward = reward;
        this.onlyNumber = onlyNumber;
        this.publishDate = publishDate;
        this.startTime = startTime;
        this.endTime = endTime;
        this.titleImg = titleImg;
        this.address = address;
        this.studentPhoneNumber = studentPhoneNumber;
        this.teacherPhoneNumber = teacherPhoneNumber;
        this.signInTime = signInTime;
        this.signInIdentity = signInIdentity;
        this.revocationTitle = revocationTitle;
        this.revocationDescription = revocationDescription;
        this.leaveMessage = leaveMessage;
        this.commentLanguage = commentLanguage;
        this.studentName = studentName;
        this.orderFormTemplateId = orderFormTemplateId;
        this.applicantId = applicantId;
        this.userId = userId;
        this.status = status;
        this.studentId = studentId;
        this.orderData = orderData;
        this.payType = payType;
        this.payTime = payTime;
        this.payPrice = payPrice;
        this.refundStatus = refundStatus;
        this.studentScoreStatus = studentScoreStatus;
        this.studentScore = studentScore;
        this.comments = comments;
        this.coursePrice = coursePrice;
        this.courseTitle = courseTitle;
        this.coursePhoto = coursePhoto;
        this.studentEvent = studentEvent;
        this.teacherEvent = teacherEvent;
    }

    /**
     * Returned as stored; no default other than the int 0 applies.
     */
    public int getStudentEvent() {
        return studentEvent;
    }

    public void setStudentEvent(int studentEvent) {
        this.studentEvent = studentEvent;
    }

    public int getTeacherEvent() {
        return teacherEvent;
    }

    public void setTeacherEvent(int teacherEvent) {
        this.teacherEvent = teacherEvent;
    }

    public float getSpecialty() {
        return specialty;
    }

    public void setSpecialty(float specialty) {
        this.specialty = specialty;
    }

    public float getCommunicate() {
        return communicate;
    }

    public void setCommunicate(float communicate) {
        this.communicate = communicate;
    }

    public float getPunctual() {
        return punctual;
    }

    public void setPunctual(float punctual) {
        this.punctual = punctual;
    }

    public float getReputably() {
        return reputably;
    }

    public void setReputably(float reputably) {
        this.reputably = reputably;
    }

    public float getModerate() {
        return moderate;
    }

    public void setModerate(float moderate) {
        this.moderate = moderate;
    }

    public float getNegative() {
        return negative;
    }

    public void setNegative(float negative) {
        this.negative = negative;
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

    public int getReputablyCount() {
        return reputablyCount;
    }

    public void setReputablyCount(int reputablyCount) {
        this.reputablyCount = reputablyCount;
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

    public int getOrderCount() {
        return orderCount;
    }

    public void setOrderCount(int orderCount) {
        this.orderCount = orderCount;
    }

    public int getMaxCommentCount() {
        return maxCommentCount;
    }

    public void setMaxCommentCount(int maxCommentCount) {
        this.maxCommentCount = maxCommentCount;
    }

    public String getFirstImg() {
        return firstImg;
    }

    /**
     * Stored as given, including null or an empty string; nothing here checks the value.
     */
    public void setFirstImg(String firstImg) {
        this.firstImg = firstImg;
    }

    /**
     * Returns null when no id was set, so unboxing the result into an int throws
     * NullPointerException.
     */
    public Integer getId() {
        return id;
    }

    /**
     * Changing id changes equals and hashCode, so an item held in a HashSet or as a HashMap key
     * must be removed before the change and added back after it.
     */
    public void setId(Integer id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getReward() {
        return reward;
    }

    public void setReward(int reward) {
        this.reward = reward;
    }

    public String getOnlyNumber() {
        return onlyNumber;
    }

    public void setOnlyNumber(String onlyNumber) {
        this.onlyNumber = onlyNumber;
    }

    public long getPublishDate() {
        return publishDate;
    }

    public void setPublishDate(long publishDate) {
        this.publishDate = publishDate;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public String getTitleImg() {
        return titleImg;
    }

    public void setTitleImg(String titleImg) {
        this.titleImg = titleImg;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getStudentPhoneNumber() {
        return studentPhoneNumber;
    }

    public void setStudentPhoneNumber(String studentPhoneNumber) {
        this.studentPhoneNumber = studentPhoneNumber;
    }

    public String getTeacherPhoneNumber() {
        return teacherPhoneNumber;
    }

    public void setTeacherPhoneNumber(String teacherPhoneNumber) {
        this.teacherPhoneNumber = teacherPhoneNumber;
    }

    public long getSignInTime() {
        return signInTime;
    }

    public void setSignInTime(long signInTime) {
        this.signInTime = signInTime;
    }

    public int getSignInIdentity() {
        return signInIdentity;
    }

    public void setSignInIdentity(int signInIdentity) {
        this.signInIdentity = signInIdentity;
    }

    public String getRevocationTitle() {
        return revocationTitle;
    }

    public void setRevocationTitle(String revocationTitle) {
        this.revocationTitle = revocationTitle;
    }

    public String getRevocationDescription() {
        return revocationDescription;
    }

    public void setRevocationDescription(String revocationDescription) {
        this.revocationDescription = revocationDescription;
    }

    public String getLeaveMessage() {
        return leaveMessage;
    }

    public void setLeaveMessage(String leaveMessage) {
        this.leaveMessage = leaveMessage;
    }

    public String getCommentLanguage() {
        return commentLanguage;
    }

    public void setCommentLanguage(String commentLanguage) {
        this.commentLanguage = commentLanguage;
    }

    public String getStudentName() {
        return studentName;
    }

    public void setStudentName(String studentName) {
        this.studentName = studentName;
    }

    public int getOrderFormTemplateId() {
        return orderFormTemplateId;
    }

    public void setOrderFormTemplateId(int orderFormTemplateId) {
        this.orderFormTemplateId = orderFormTemplateId;
    }

    public int getApplicantId() {
        return applicantId;
    }

    public void setApplicantId(int applicantId) {
        this.applicantId = applicantId;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getStudentId() {
        return studentId;
    }

    public void setStudentId(int studentId) {
        this.studentId = studentId;
    }

    public long getOrderData() {
        return orderData;
    }

    /**
     * Sets the value serialized under the key orderData; the JSON producer must use that exact
     * spelling for binding to fill it.
     */
    public void setOrderData(long orderData) {
        this.orderData = orderData;
    }

    public int getPayType() {
        return payType;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public long getPayTime() {
        return payTime;
    }

    public void setPayTime(long payTime) {
        this.payTime = payTime;
    }

    public int getPayPrice() {
        return payPrice;
    }

    /**
     * Accepts any int, negative included; no check ties it to coursePrice or reward.
     */
    public void setPayPrice(int payPrice) {
        this.payPrice = payPrice;
    }

    public int getRefundStatus() {
        return refundStatus;
    }

    public void setRefundStatus(int refundStatus) {
        this.refundStatus = refundStatus;
    }

    public int getStudentScoreStatus() {
        return studentScoreStatus;
    }

    public void setStudentScoreStatus(int studentScoreStatus) {
        this.studentScoreStatus = studentScoreStatus;
    }

    public float getStudentScore() {
        return studentScore;
    }

    /**
     * Independent of studentScoreStatus; setting a score does not update the status, so callers
     * keep the two in step.
     */
    public void setStudentScore(float studentScore) {
        this.studentScore = studentScore;
    }

    public String getComments() {
        return comments;
    }

    public void setComments(String comments) {
        this.comments = comments;
    }

    public float getCoursePrice() {
        return coursePrice;
    }

    public void setCoursePrice(float coursePrice) {
        this.coursePrice = coursePrice;
    }

    public String getCourseTitle() {
        return courseTitle;
    }

    public void setCourseTitle(String courseTitle) {
        this.courseTitle = courseTitle;
    }

    public String getCoursePhoto() {
        return coursePhoto;
    }

    /**
     * Last setter; the object stays mutable throughout, so instances shared between threads need
     * outside synchronization.
     */
    public void setCoursePhoto(String coursePhoto) {
        this.coursePhoto = coursePhoto;
    }

    // Items are equal when they share a non-null id
    @Override
    public boolean equals(Object o) {
        // The identity check comes first so equals stays reflexive even when id is null, because
        // the id branch below returns false for a null id.
        if (this == o) return true;
        // Uses getClass rather than instanceof, so a subclass instance never equals an
        // OrderListItem, even with the same id.
        if (o == null || getClass() != o.getClass()) return false;

        // The cast cannot fail here, because the class check above has already matched.
        OrderListItem that = (OrderListItem) o;

        // Only id is compared, so two items with id 7 but different status or prices are equal. If
        // this.id is null the result is false, so two distinct id-less items never match. If
        // this.id is 7 and that.id is null, 7.equals(null) is also false.
        return id != null ? id.equals(that.id) : false;
    }

    @Override
    public int hashCode() {
        // Hashes the same single field that equals compares, so equal items always share a hash.
        // For id 42, Integer.hashCode returns 42. Every id-less item hashes to 0, so many of them
        // in one hash table crowd into one bucket.
        return id != null ? id.hashCode() : 0;
    }

    @Override
    public String toString() {
        // The text starts with OrderForm{ rather than the class name, so log searches must use
        // that prefix. String fields are wrapped in single quotes, so a null string prints as
        // 'null', while a null id prints bare as null. Phone numbers, names and messages appear in
        // full wherever this output is logged.
        return "OrderForm{" +
                "specialty=" + specialty +
                ", communicate=" + communicate +
                ", punctual=" + punctual +
                ", reputably=" + reputably +
                ", moderate=" + moderate +
                ", negative=" + negative +
                ", specialtyTotal=" + specialtyTotal +
                ", communicateTotal=" + communicateTotal +
                ", punctualTotal=" + punctualTotal +
                ", reputablyCount=" + reputablyCount +
                ", moderateCount=" + moderateCount +
                ", negativeCount=" + negativeCount +
                ", orderCount=" + orderCount +
                ", maxCommentCount=" + maxCommentCount +
                ", firstImg='" + firstImg + '\'' +
                ", id=" + id +
                ", name='" + name + '\'' +
                ", reward=" + reward +
                ", onlyNumber='" + onlyNumber + '\'' +
                ", publishDate=" + publishDate +
                ", startTime=" + startTime +
                ", endTime=" + endTime +
                ", titleImg='" + titleImg + '\'' +
                ", address='" + address + '\'' +
                ", studentPhoneNumber='" + studentPhoneNumber + '\'' +
                ", teacherPhoneNumber='" + teacherPhoneNumber + '\'' +
                ", signInTime=" + signInTime +
                ", signInIdentity=" + signInIdentity +
                ", revocationTitle='" + revocationTitle + '\'' +
                ", revocationDescription='" + revocationDescription + '\'' +
                ", leaveMessage='" + leaveMessage + '\'' +
                ", commentLanguage='" + commentLanguage + '\'' +
                ", studentName='" + studentName + '\'' +
                ", orderFormTemplateId=" + orderFormTemplateId +
                ", applicantId=" + applicantId +
                ", userId=" + userId +
                ", status=" + status +
                ", studentId=" + studentId +
                ", orderData=" + orderData +
                ", payType=" + payType +
                ", payTime=" + payTime +
                ", payPrice=" + payPrice +
                ", refundStatus=" + refundStatus +
                ", studentScoreStatus=" + studentScoreStatus +
                ", studentScore=" + studentScore +
                ", comments='" + comments + '\'' +
                ", coursePrice=" + coursePrice +
                ", courseTitle='" + courseTitle + '\'' +
                ", coursePhoto='" + coursePhoto + '\'' +
                ", studentEvent=" + studentEvent +
                ", teacherEvent=" + teacherEvent +
                '}';
    }
}
