/*
 * Holds one order record as a flat, serializable bean that fastjson maps to and from JSON, with
 * each field tied to an explicit key by @JSONField. The fields are its only state, and every
 * accessor reads or writes exactly one field, with no checks and no derived values. The full
 * constructor assigns all 57 fields in the order they are declared. compareTo orders instances by
 * start time, and toString writes out every field for logs and debugging.
 */
package com.ixmerex.coach.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

/**
 * The ordering uses startTime alone, so two forms with the same start time compare as 0 even when
 * every other field differs, and a TreeSet or TreeMap using this ordering would keep only one of
 * them. No serialVersionUID is declared, so the JVM derives one from the class shape, and adding,
 * removing or retyping a field stops data serialized before the change from being read back.
 */
public class OrderForm implements Serializable,Comparable<OrderForm> {
    /**
     * Here and for every field below, the JSON key equals the field name; renaming a field without
     * keeping its annotation changes the key that clients send and receive.
     */
    @JSONField(name = "id")
    private int id;
    //模版名
    @JSONField(name = "name")
    private String name;
    /**
     * Held as a whole int, while the rating fields and most payment amounts below are floats.
     */
    @JSONField(name = "reward")
    private int reward;
    //唯一编号
    @JSONField(name = "onlyNumber")
    private String onlyNumber;
    //发布时间
    @JSONField(name = "publishDate")
    private long publishDate;
    //订单开始时间
    @JSONField(name = "startTime")
    private long startTime;
    //结束时间
    @JSONField(name = "endTime")
    private long endTime;
    /**
     * The city is free text; nothing in this class normalises or checks it.
     */
    @JSONField(name = "orderFormCity")
    private String orderFormCity;
    /**
     * 订单标题图片地址
     */
    @JSONField(name = "titleImg")
    private String titleImg;
    /**
     * The address and the coordinates and distance after it are stored as given; nothing in this
     * class computes distance from longitude and latitude or checks one against the other.
     */
    @JSONField(name = "address")
    private String address;
    @JSONField(name = "longitude")
    private double longitude;
    @JSONField(name = "latitude")
    private double latitude;
    @JSONField(name = "distance")
    private int distance;
    /**
     * score, specialty, communicate and punctual are independent floats with no enforced range,
     * and score is not computed from the other three here, so a caller that changes one rating
     * must update score itself if the values should agree.
     */
    @JSONField(name = "score")
    private float score;
    @JSONField(name = "specialty")
    private float specialty;
    @JSONField(name = "communicate")
    private float communicate;
    @JSONField(name = "punctual")
    private float punctual;
    /**
     * The JSON key is conmments, the same as the field, so payloads must use that exact spelling
     * for the value to land here.
     */
    @JSONField(name = "conmments")
    private String conmments;
    /**
     * Like every int and long in this class, userId defaults to 0, so a payload that omits the key
     * produces the same value as one that sends 0.
     */
    @JSONField(name = "userId")
    private int userId;
    /**
     * No status codes are defined in this class; any int passed in is kept unchanged.
     */
    @JSONField(name = "status")
    private int status;
    /**
     * 课程参与人的id
     */
    @JSONField(name = "studentId")
    private int studentId;
    @JSONField(name = "orderData")
    private long orderData;
    //支付方式
    @JSONField(name = "payType")
    private int payType;
    //支付时间
    @JSONField(name = "payTime")
    private long payTime;
    //支付订单号
    @JSONField(name = "payOrderNumber")
    private String payOrderNumber;
    //课程总费用
    @JSONField(name = "payPrice")
    private int payPrice;
    //实付价格
    @JSONField(name = "actualPayPrice")
    private float actualPayPrice;
    //使用什么优惠
    @JSONField(name = "preferentialId")
    private int preferentialId;
    //剩余费用
    @JSONField(name = "remainingSum")
    private float remainingSum;
    //现金价格
    @JSONField(name = "cashSum")
    private float cashSum;
    //优惠劵价格
    @JSONField(name = "couponSum")
    private float couponSum;
    //车费
    @JSONField(name = "carFare")
    private float carFare;
    //积分数量
    @JSONField(name = "useIntegralCount")
    private int useIntegralCount;
    //课程参与人的电话号码
    @JSONField(name = "studentPhoneNumber")
    private String studentPhoneNumber;

    /**
     * Stored as a plain String with no format check, and printed in full by toString together with
     * the student's number.
     */
    @JSONField(name = "teacherPhoneNumber")
    private String teacherPhoneNumber;
    //签到时间
    @JSONField(name = "signInTime")
    private long signInTime;
    //签到身份
    @JSONField(name = "signInIdentity")
    private int signInIdentity;
    //课程结束时间
    @JSONField(name = "endCourseTime")
    private long endCourseTime;
    /**
     * refundStatus and applyRefundStatusTime are set separately; changing the status does not
     * record a time.
     */
    @JSONField(name = "refundStatus")
    private int refundStatus;
    //申请退费时间
    @JSONField(name = "applyRefundStatusTime")
    private long applyRefundStatusTime;
    @JSONField(name = "commentsImg")
    private String commentsImg;
    //学员评论教练状态
    @JSONField(name = "studentScoreStatus")
    private int studentScoreStatus;
    //学员评教练的平均分
    @JSONField(name = "studentScore")
    private float studentScore;
    //学员删除标识
    @JSONField(name = "studentDelete")
    private int studentDelete;
    //教练删除标识
    @JSONField(name = "coachDelete")
    private int coachDelete;
    /**
     * revocationTitle and revocationDescription start as null and stay null until set, so readers
     * must allow for null.
     */
    @JSONField(name = "revocationTitle")
    private String revocationTitle;
    @JSONField(name = "revocationDescription")
    private String revocationDescription;
    @JSONField(name = "leaveMessage")
    private String leaveMessage;
    /**
     * 教练评论学员的评语
     */
    @JSONField(name = "commentLanguage")
    private String commentLanguage;
    /**
     * studentName sits beside studentId with no link between them; setting one leaves the other
     * unchanged.
     */
    @JSONField(name = "studentName")
    private String studentName;
    /**
     * Defaults to 0 when never set or when the JSON has no such key.
     */
    @JSONField(name = "orderFormTemplateId")
    private int orderFormTemplateId;
    //报名人id
    @JSONField(name = "applicantId")
    private int applicantId;
    @JSONField(name = "courseTitle")
    private String courseTitle;
    @JSONField(name = "coursePhoto")
    private String coursePhoto;
    /**
     * index is an ordinary serialized int and plays no part in ordering, which compareTo bases
     * only on startTime.
     */
    @JSONField(name = "index")
    private int index;
    //教练app的事件状态
    @JSONField(name = "teacherEvent")
    private int teacherEvent;
    //学员app的事件状态
    @JSONField(name = "studentEvent")
    private int studentEvent;

    /**
     * Leaves every number at 0 and every String at null, so fastjson or a caller can build an
     * empty instance and fill it one field at a time through the setters.
     */
    public OrderForm() {
    }

    /**
     * Takes all 57 values by position, in field declaration order, so long runs of parameters with
     * the same type are easy to swap without a compile error, such as the four floats score,
     * specialty, communicate and punctual or the ints userId, status and studentId. Strings are
     * stored by reference, which is harmless because String is immutable.
     */
    public OrderForm(int id, String name, int reward, String onlyNumber, long publishDate, long startTime, long endTime, String orderFormCity, String titleImg, String address, double longitude, double latitude, int distance, float score, float specialty, float communicate, float punctual, String conmments, int userId, int status, int studentId, long orderData, int payType, long payTime, String payOrderNumber, int payPrice, float actualPayPrice, int preferentialId, float remainingSum, float cashSum, float couponSum, float carFare, int useIntegralCount, String studentPhoneNumber, String teacherPhoneNumber, long signInTime, int signInIdentity, long endCourseTime, int refundStatus, long applyRefundStatusTime, String commentsImg, int studentScoreStatus, float studentScore, int studentDelete, int coachDelete, String revocationTitle, String revocationDescription, String leaveMessage, String commentLanguage, String studentName,int orderFormTemplateId,int applicantId,String courseTitle,String coursePhoto,int index,int teacherEvent,int studentEvent) {
        this.id = id;
        this.name = name;
        this.reward = reward;
        this.onlyNumber = onlyNumber;
        this.publishDate = publishDate;
        this.startTime = startTime;
        this.endTime = endTime;
        this.orderFormCity = orderFormCity;
        this.titleImg = titleImg;
        this.address = address;
        this.longitude = longitude;
        this.latitude = latitude;
        this.distance = distance;
        this.score = score;
        this.specialty = specialty;
        this.communicate = communicate;
        this.punctual = punctual;
        this.conmments = conmments;
        this.userId = userId;
        this.status = status;
        this.studentId = studentId;
        this.orderData = orderData;
        this.payType = payType;
        this.payTime = payTime;
        this.payOrderNumber = payOrderNumber;
        this.payPrice = payPrice;
        this.actualPayPrice = actualPayPrice;
        this.preferentialId = preferentialId;
        this.remainingSum = remainingSum;
        this.cashSum = cashSum;
        this.couponSum = couponSum;
        this.carFare = carFare;
        this.useIntegralCount = useIntegralCount;
        this.studentPhoneNumber = studentPhoneNumber;
        this.teacherPhoneNumber = teacherPhoneNumber;
        this.signInTime = signInTime;
        this.signInIdentity = signInIdentity;
        this.endCourseTime = endCourseTime;
        this.refundStatus = refundStatus;
        this.applyRefundStatusTime = applyRefundStatusTime;
        this.commentsImg = commentsImg;
        this.studentScoreStatus = studentScoreStatus;
        this.studentScore = studentScore;
        this.studentDelete = studentDelete;
        this.coachDelete = coachDelete;
        this.revocationTitle = revocationTitle;
        this.revocationDescription = revocationDescription;
        this.leaveMessage = leaveMessage;
        this.commentLanguage = commentLanguage;
        this.studentName = studentName;
        // Each parameter is copied into the field of the same name; a new field needs a matching
        // parameter, an assignment here, its own accessors and an entry in toString to keep them
        // all in step.
        this.orderFormTemplateId=orderFormTemplateId;
        this.applicantId=applicantId;
        this.courseTitle = courseTitle;
        this.coursePhoto =coursePhoto;
        this.index=index;
        this.teacherEvent=teacherEvent;
        this.studentEvent=studentEvent;
    }

    /**
     * The event pair is declared ahead of the other accessors; like all of them, these only read
     * or write one field.
     */
    public int getTeacherEvent() {
        return teacherEvent;
    }

    public void setTeacherEvent(int teacherEvent) {
        this.teacherEvent = teacherEvent;
    }

    public int getStudentEvent() {
        return studentEvent;
    }

    public void setStudentEvent(int studentEvent) {
        this.studentEvent = studentEvent;
    }
   /**
    * Returns 0 for a form built with the no-arg constructor whose id was never set.
    */
   public int getId() {
        return id;
    }

    public void setId(int id) {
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

    public String getOrderFormCity() {
        return orderFormCity;
    }

    public void setOrderFormCity(String orderFormCity) {
        this.orderFormCity = orderFormCity;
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

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public int getDistance() {
        return distance;
    }

    /**
     * Stores the distance as given; calling setLongitude or setLatitude does not recompute it.
     */
    public void setDistance(int distance) {
        this.distance = distance;
    }

    public float getScore() {
        return score;
    }

    public void setScore(float score) {
        this.score = score;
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

    public String getConmments() {
        return conmments;
    }

    public void setConmments(String conmments) {
        this.conmments = conmments;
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

    /**
     * Accepts any int, including negative values; no rule about moving from one status to another
     * is enforced.
     */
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

    public String getPayOrderNumber() {
        return payOrderNumber;
    }

    public void setPayOrderNumber(String payOrderNumber) {
        this.payOrderNumber = payOrderNumber;
    }

    public int getPayPrice() {
        return payPrice;
    }

    public void setPayPrice(int payPrice) {
        this.payPrice = payPrice;
    }

    /**
     * payPrice is an int, while actualPayPrice and the remainingSum, cashSum, couponSum and
     * carFare parts are floats; nothing here requires the parts to add up to either total, and
     * mixing them in arithmetic promotes the int to float.
     */
    public float getActualPayPrice() {
        return actualPayPrice;
    }

    public void setActualPayPrice(float actualPayPrice) {
        this.actualPayPrice = actualPayPrice;
    }

    public int getPreferentialId() {
        return preferentialId;
    }

    public void setPreferentialId(int preferentialId) {
        this.preferentialId = preferentialId;
    }

    public float getRemainingSum() {
        return remainingSum;
    }

    public void setRemainingSum(float remainingSum) {
        this.remainingSum = remainingSum;
    }

    public float getCashSum() {
        return cashSum;
    }

    public void setCashSum(float cashSum) {
        this.cashSum = cashSum;
    }

    public float getCouponSum() {
        return couponSum;
    }

    public void setCouponSum(float couponSum) {
        this.couponSum = couponSum;
    }

    public float getCarFare() {
        return carFare;
    }

    public void setCarFare(float carFare) {
        this.carFare = carFare;
    }

    public int getUseIntegralCount() {
        return useIntegralCount;
    }

    public void setUseIntegralCount(int useIntegralCount) {
        this.useIntegralCount = useIntegralCount;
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

    /**
     * signInTime and signInIdentity are set separately, and neither setter touches endCourseTime.
     */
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

    public long getEndCourseTime() {
        return endCourseTime;
    }

    public void setEndCourseTime(long endCourseTime) {
        this.endCourseTime = endCourseTime;
    }

    public int getRefundStatus() {
        return refundStatus;
    }

    public void setRefundStatus(int refundStatus) {
        this.refundStatus = refundStatus;
    }

    public long getApplyRefundStatusTime() {
        return applyRefundStatusTime;
    }

    public void setApplyRefundStatusTime(long applyRefundStatusTime) {
        this.applyRefundStatusTime = applyRefundStatusTime;
    }

    public String getCommentsImg() {
        return commentsImg;
    }

    public void setCommentsImg(String commentsImg) {
        this.commentsImg = commentsImg;
    }

    /**
     * studentScoreStatus and studentScore are separate fields; setting a score does not update the
     * status, so callers must change both when both apply.
     */
    public int getStudentScoreStatus() {
        return studentScoreStatus;
    }

    public void setStudentScoreStatus(int studentScoreStatus) {
        this.studentScoreStatus = studentScoreStatus;
    }

    public float getStudentScore() {
        return studentScore;
    }

    public void setStudentScore(float studentScore) {
        this.studentScore = studentScore;
    }

    public int getStudentDelete() {
        return studentDelete;
    }

    /**
     * studentDelete and coachDelete are separate flags, so one side setting its flag leaves the
     * other side's flag and the rest of the order unchanged.
     */
    public void setStudentDelete(int studentDelete) {
        this.studentDelete = studentDelete;
    }

    public int getCoachDelete() {
        return coachDelete;
    }

    public void setCoachDelete(int coachDelete) {
        this.coachDelete = coachDelete;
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

    /**
     * courseTitle and coursePhoto are stored per order alongside name and titleImg; nothing here
     * keeps them in sync.
     */
    public String getCourseTitle() {
        return courseTitle;
    }

    public void setCourseTitle(String courseTitle) {
        this.courseTitle = courseTitle;
    }

    public String getCoursePhoto() {
        return coursePhoto;
    }

    public void setCoursePhoto(String coursePhoto) {
        this.coursePhoto = coursePhoto;
    }
    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }
    /**
     * Long.compare returns a negative, zero or positive result without subtracting, so extreme
     * start times cannot overflow the way a subtraction cast to int could. For example, 1000
     * against 2000 returns a negative value, so an ascending sort puts the 1000 form first. A null
     * argument throws NullPointerException when its startTime is read.
     */
    @Override
    public int compareTo(OrderForm another) {
        return Long.compare(this.startTime, another.startTime);
    }

    /**
     * Joins all 57 fields in declaration order and wraps String values in single quotes, so a null
     * shows as 'null'. For example, id 3 with a null name starts the output as OrderForm{id=3,
     * name='null', and phone numbers appear in the output too.
     */
    @Override
    public String toString() {
        return "OrderForm{" +
                "id=" + id +
                ", name='" + name + '\'' +
                ", reward=" + reward +
                ", onlyNumber='" + onlyNumber + '\'' +
                ", publishDate=" + publishDate +
                ", startTime=" + startTime +
                ", endTime=" + endTime +
                ", orderFormCity='" + orderFormCity + '\'' +
                ", titleImg='" + titleImg + '\'' +
                ", address='" + address + '\'' +
                ", longitude=" + longitude +
                ", latitude=" + latitude +
                ", distance=" + distance +
                ", score=" + score +
                ", specialty=" + specialty +
                ", communicate=" + communicate +
                ", punctual=" + punctual +
                ", conmments='" + conmments + '\'' +
                ", userId=" + userId +
                ", status=" + status +
                ", studentId=" + studentId +
                ", orderData=" + orderData +
                ", payType=" + payType +
                ", payTime=" + payTime +
                ", payOrderNumber='" + payOrderNumber + '\'' +
                ", payPrice=" + payPrice +
                ", actualPayPrice=" + actualPayPrice +
                ", preferentialId=" + preferentialId +
                ", remainingSum=" + remainingSum +
                ", cashSum=" + cashSum +
                ", couponSum=" + couponSum +
                ", carFare=" + carFare +
                ", useIntegralCount=" + useIntegralCount +
                ", studentPhoneNumber='" + studentPhoneNumber + '\'' +
                ", teacherPhoneNumber='" + teacherPhoneNumber + '\'' +
                ", signInTime=" + signInTime +
                ", signInIdentity=" + signInIdentity +
                ", endCourseTime=" + endCourseTime +
                ", refundStatus=" + refundStatus +
                ", applyRefundStatusTime=" + applyRefundStatusTime +
                ", commentsImg='" + commentsImg + '\'' +
                ", studentScoreStatus=" + studentScoreStatus +
                ", studentScore=" + studentScore +
                ", studentDelete=" + studentDelete +
                ", coachDelete=" + coachDelete +
                ", revocationTitle='" + revocationTitle + '\'' +
                ", revocationDescription='" + revocationDescription + '\'' +
                ", leaveMessage='" + leaveMessage + '\'' +
                ", commentLanguage='" + commentLanguage + '\'' +
                ", studentName='" + studentName + '\'' +
                ", orderFormTemplateId=" + orderFormTemplateId +
                ", applicantId=" + applicantId +
                ", courseTitle='" + courseTitle + '\'' +
                ", coursePhoto='" + coursePhoto + '\'' +
                ", index=" + index +
                ", teacherEvent=" + teacherEvent +
                ", studentEvent=" + studentEvent +
                '}';
    }
}
