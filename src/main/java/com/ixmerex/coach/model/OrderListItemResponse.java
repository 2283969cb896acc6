/*
 * Carries a single order entry. The outer class adds one OrderFormItem reference to whatever
 * BaseResponse holds. OrderFormItem is a flat bean of 48 fields, each with a plain setter and
 * getter and no checks. Nothing is computed anywhere: values go in through setters, or through the
 * outer constructor for the item reference, and come out through getters and the two toString
 * methods. Printing the response prints the item's full field list first and then the BaseResponse
 * text.
 */
package com.ixmerex.coach.model;

import java.io.Serializable;

/**
 * The item reference may be null, since nothing here requires one; in that case getOrderForm
 * returns null and toString prints orderForm=null.
 */
public class OrderListItemResponse extends BaseResponse {
    private OrderFormItem orderForm;

    /**
     * Leaves orderForm null, so a caller using this constructor has to call setOrderForm before
     * getOrderForm returns anything but null.
     */
    public OrderListItemResponse() {
    }

    /**
     * Keeps the caller's reference rather than a copy, so later setter calls on that OrderFormItem
     * are visible through this response as well.
     */
    public OrderListItemResponse(OrderFormItem orderForm) {
        this.orderForm = orderForm;
    }

    /**
     * Returns the same OrderFormItem instance held here, not a copy, so changes made through it
     * alter this response.
     */
    public OrderFormItem getOrderForm() {
        return orderForm;
    }

    /**
     * Replaces the reference; passing null clears it, and the old item is left untouched.
     */
    public void setOrderForm(OrderFormItem orderForm) {
        this.orderForm = orderForm;
    }

    @Override
    public String toString() {
        // Output has the shape orderForm{orderForm=OrderFormItem{...}}, with the BaseResponse text
        // appended right after the closing brace and no separator. String concatenation calls the
        // item's toString, or writes null when no item is set.
        return "orderForm{" +
                "orderForm=" + orderForm +
                '}' + super.toString();
    }

    /**
     * Non-static inner class, so creating one needs an enclosing response, as in response.new
     * OrderFormItem(), and each item keeps a hidden reference to that response. Because of that
     * reference, Java serialization of an item also writes the enclosing OrderListItemResponse,
     * which must itself be serializable or the write fails with NotSerializableException.
     */
    public class OrderFormItem implements Serializable {

        /**
         * address : string
         * applicantId : 0
         * communicate : 0
         * communicateTotal : 0
         * coursePhoto : string
         * coursePrice : 0
         * courseTitle : string
         * endTime : 0
         * firstImg : string
         * id : 0
         * leaveMessage : string
         * maxCommentCount : 0
         * moderate : 0
         * moderateCount : 0
         * name : string
         * negative : 0
         * negativeCount : 0
         * onlyNumber : string
         * orderCount : 0
         * orderData : 0
         * orderFormTemplateId : 0
         * payPrice : 0
         * payTime : 0
         * payType : 0
         * publishDate : 0
         * punctual : 0
         * punctualTotal : 0
         * refundStatus : 0
         * reputably : 0
         * reputablyCount : 0
         * revocationDescription : string
         * revocationTitle : string
         * reward : 0
         * signInIdentity : 0
         * signInTime : 0
         * specialty : 0
         * specialtyTotal : 0
         * startTime : 0
         * status : 0
         * studentEvent : 0
         * studentId : 0
         * studentName : string
         * studentPhoneNumber : string
         * studentScore : 0
         * studentScoreStatus : 0
         * teacherEvent : 0
         * teacherPhoneNumber : string
         * userId : 0
         */

        private String address;
        /**
         * applicantId, id, orderFormTemplateId, studentId and userId are int, so they hold values
         * only up to 2147483647. Since 0 is also the default for an unset int, an id of 0 cannot
         * be told apart from one that was never set.
         */
        private int applicantId;
        /**
         * communicate, moderate, negative, punctual, reputably and specialty are float and may be
         * fractional. Each has a companion Total or Count field, but nothing in this class relates
         * the pair. A caller who divides one by the other must guard against a zero count, because
         * float division gives NaN or Infinity rather than throwing.
         */
        private float communicate;
        private float communicateTotal;
        /**
         * coursePhoto and firstImg are plain strings stored as received; nothing here checks their
         * form, and either reads back null when unset.
         */
        private String coursePhoto;
        /**
         * coursePrice is float while payPrice is int. A fractional course price fits here, stored
         * as the nearest float (19.99 becomes 19.9899997...), whereas a fractional pay price has
         * to be rounded or truncated before it can be set.
         */
        private float coursePrice;
        private String courseTitle;
        /**
         * endTime, orderData, payTime, publishDate and startTime are long, which gives them room
         * past 2147483647. signInTime is the one time-named field declared int, so it is limited
         * to that bound.
         */
        private long endTime;
        private String firstImg;
        private int id;
        private String leaveMessage;
        private int maxCommentCount;
        private float moderate;
        private int moderateCount;
        private String name;
        private float negative;
        private int negativeCount;
        /**
         * onlyNumber is a String, not a number, so leading zeros and non-digit characters are kept
         * exactly as given.
         */
        private String onlyNumber;
        private int orderCount;
        private long orderData;
        private int orderFormTemplateId;
        private int payPrice;
        private long payTime;
        private int payType;
        private long publishDate;
        private float punctual;
        private float punctualTotal;
        /**
         * refundStatus, status, payType, studentEvent, teacherEvent and signInIdentity are plain
         * ints; this class defines no named values for them and accepts any int.
         */
        private int refundStatus;
        private float reputably;
        private int reputablyCount;
        /**
         * revocationTitle and revocationDescription are independent strings, and either may be set
         * without the other.
         */
        private String revocationDescription;
        private String revocationTitle;
        private int reward;
        private int signInIdentity;
        private int signInTime;
        private float specialty;
        private float specialtyTotal;
        private long startTime;
        private int status;
        private int studentEvent;
        private int studentId;
        private String studentName;
        private String studentPhoneNumber;
        /**
         * studentScore is a float with studentScoreStatus as a separate int beside it; setting one
         * never changes the other.
         */
        private float studentScore;
        private int studentScoreStatus;
        private int teacherEvent;
        private String teacherPhoneNumber;
        private int userId;

        /**
         * Setters from here down to setUserId assign the argument directly with no validation, so
         * null strings, negative numbers and zero are all stored as given. Calling a setter twice
         * keeps the later value, and the setters need no particular call order.
         */
        public void setAddress(String address) {
            this.address = address;
        }

        public void setApplicantId(int applicantId) {
            this.applicantId = applicantId;
        }

        public void setCommunicate(float communicate) {
            this.communicate = communicate;
        }

        public void setCommunicateTotal(float communicateTotal) {
            this.communicateTotal = communicateTotal;
        }

        public void setCoursePhoto(String coursePhoto) {
            this.coursePhoto = coursePhoto;
        }

        /**
         * Takes a float, so a double argument needs an explicit cast and is rounded to the nearest
         * float.
         */
        public void setCoursePrice(float coursePrice) {
            this.coursePrice = coursePrice;
        }

        public void setCourseTitle(String courseTitle) {
            this.courseTitle = courseTitle;
        }

        public void setEndTime(long endTime) {
            this.endTime = endTime;
        }

        public void setFirstImg(String firstImg) {
            this.firstImg = firstImg;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setLeaveMessage(String leaveMessage) {
            this.leaveMessage = leaveMessage;
        }

        public void setMaxCommentCount(int maxCommentCount) {
            this.maxCommentCount = maxCommentCount;
        }

        public void setModerate(float moderate) {
            this.moderate = moderate;
        }

        public void setModerateCount(int moderateCount) {
            this.moderateCount = moderateCount;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setNegative(float negative) {
            this.negative = negative;
        }

        public void setNegativeCount(int negativeCount) {
            this.negativeCount = negativeCount;
        }

        public void setOnlyNumber(String onlyNumber) {
            this.onlyNumber = onlyNumber;
        }

        public void setOrderCount(int orderCount) {
            this.orderCount = orderCount;
        }

        public void setOrderData(long orderData) {
            this.orderData = orderData;
        }

        public void setOrderFormTemplateId(int orderFormTemplateId) {
            this.orderFormTemplateId = orderFormTemplateId;
        }

        /**
         * Takes an int, so a fractional amount must be cast first; the cast truncates toward zero,
         * e.g. (int) 19.99 stores 19.
         */
        public void setPayPrice(int payPrice) {
            this.payPrice = payPrice;
        }

        public void setPayTime(long payTime) {
            this.payTime = payTime;
        }

        public void setPayType(int payType) {
            this.payType = payType;
        }

        public void setPublishDate(long publishDate) {
            this.publishDate = publishDate;
        }

        public void setPunctual(float punctual) {
            this.punctual = punctual;
        }

        public void setPunctualTotal(float punctualTotal) {
            this.punctualTotal = punctualTotal;
        }

        public void setRefundStatus(int refundStatus) {
            this.refundStatus = refundStatus;
        }

        public void setReputably(float reputably) {
            this.reputably = reputably;
        }

        public void setReputablyCount(int reputablyCount) {
            this.reputablyCount = reputablyCount;
        }

        public void setRevocationDescription(String revocationDescription) {
            this.revocationDescription = revocationDescription;
        }

        public void setRevocationTitle(String revocationTitle) {
            this.revocationTitle = revocationTitle;
        }

        public void setReward(int reward) {
            this.reward = reward;
        }

        public void setSignInIdentity(int signInIdentity) {
            this.signInIdentity = signInIdentity;
        }

        /**
         * Takes an int, so a long time value has to be cast, and the cast wraps past 2147483647:
         * (int) 3000000000L stores -1294967296.
         */
        public void setSignInTime(int signInTime) {
            this.signInTime = signInTime;
        }

        public void setSpecialty(float specialty) {
            this.specialty = specialty;
        }

        public void setSpecialtyTotal(float specialtyTotal) {
            this.specialtyTotal = specialtyTotal;
        }

        public void setStartTime(long startTime) {
            this.startTime = startTime;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setStudentEvent(int studentEvent) {
            this.studentEvent = studentEvent;
        }

        public void setStudentId(int studentId) {
            this.studentId = studentId;
        }

        public void setStudentName(String studentName) {
            this.studentName = studentName;
        }

        public void setStudentPhoneNumber(String studentPhoneNumber) {
            this.studentPhoneNumber = studentPhoneNumber;
        }

        public void setStudentScore(float studentScore) {
            this.studentScore = studentScore;
        }

        public void setStudentScoreStatus(int studentScoreStatus) {
            this.studentScoreStatus = studentScoreStatus;
        }

        public void setTeacherEvent(int teacherEvent) {
            this.teacherEvent = teacherEvent;
        }

        public void setTeacherPhoneNumber(String teacherPhoneNumber) {
            this.teacherPhoneNumber = teacherPhoneNumber;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        /**
         * Getters from here down return fields directly. For any field never set, String getters
         * give null and numeric getters give 0 or 0.0.
         */
        public String getAddress() {
            return address;
        }

        public int getApplicantId() {
            return applicantId;
        }

        public float getCommunicate() {
            return communicate;
        }

        public float getCommunicateTotal() {
            return communicateTotal;
        }

        public String getCoursePhoto() {
            return coursePhoto;
        }

        public float getCoursePrice() {
            return coursePrice;
        }

        public String getCourseTitle() {
            return courseTitle;
        }

        public long getEndTime() {
            return endTime;
        }

        public String getFirstImg() {
            return firstImg;
        }

        public int getId() {
            return id;
        }

        public String getLeaveMessage() {
            return leaveMessage;
        }

        public int getMaxCommentCount() {
            return maxCommentCount;
        }

        public float getModerate() {
            return moderate;
        }

        public int getModerateCount() {
            return moderateCount;
        }

        public String getName() {
            return name;
        }

        public float getNegative() {
            return negative;
        }

        public int getNegativeCount() {
            return negativeCount;
        }

        public String getOnlyNumber() {
            return onlyNumber;
        }

        public int getOrderCount() {
            return orderCount;
        }

        public long getOrderData() {
            return orderData;
        }

        public int getOrderFormTemplateId() {
            return orderFormTemplateId;
        }

        public int getPayPrice() {
            return payPrice;
        }

        public long getPayTime() {
            return payTime;
        }

        public int getPayType() {
            return payType;
        }

        public long getPublishDate() {
            return publishDate;
        }

        public float getPunctual() {
            return punctual;
        }

        public float getPunctualTotal() {
            return punctualTotal;
        }

        public int getRefundStatus() {
            return refundStatus;
        }

        public float getReputably() {
            return reputably;
        }

        public int getReputablyCount() {
            return reputablyCount;
        }

        public String getRevocationDescription() {
            return revocationDescription;
        }

        public String getRevocationTitle() {
            return revocationTitle;
        }

        public int getReward() {
            return reward;
        }

        public int getSignInIdentity() {
            return signInIdentity;
        }

        public int getSignInTime() {
            return signInTime;
        }

        public float getSpecialty() {
            return specialty;
        }

        public float getSpecialtyTotal() {
            return specialtyTotal;
        }

        public long getStartTime() {
            return startTime;
        }

        public int getStatus() {
            return status;
        }

        public int getStudentEvent() {
            return studentEvent;
        }

        public int getStudentId() {
            return studentId;
        }

        public String getStudentName() {
            return studentName;
        }

        public String getStudentPhoneNumber() {
            return studentPhoneNumber;
        }

        public float getStudentScore() {
            return studentScore;
        }

        public int getStudentScoreStatus() {
            return studentScoreStatus;
        }

        public int getTeacherEvent() {
            return teacherEvent;
        }

        public String getTeacherPhoneNumber() {
            return teacherPhoneNumber;
        }

        public int getUserId() {
            return userId;
        }

        @Override
        public String toString() {
            // Builds one line listing every field in the same order as the declarations. String
            // fields are wrapped in single quotes, so an unset one prints as address='null'.
            // Numbers print bare: an unset float shows as 0.0 and an unset int or long as 0.
            return "OrderFormItem{" +
                    "address='" + address + '\'' +
                    ", applicantId=" + applicantId +
                    ", communicate=" + communicate +
                    ", communicateTotal=" + communicateTotal +
                    ", coursePhoto='" + coursePhoto + '\'' +
                    ", coursePrice=" + coursePrice +
                    ", courseTitle='" + courseTitle + '\'' +
                    ", endTime=" + endTime +
                    ", firstImg='" + firstImg + '\'' +
                    ", id=" + id +
                    ", leaveMessage='" + leaveMessage + '\'' +
                    ", maxCommentCount=" + maxCommentCount +
                    ", moderate=" + moderate +
                    ", moderateCount=" + moderateCount +
                    ", name='" + name + '\'' +
                    ", negative=" + negative +
                    ", negativeCount=" + negativeCount +
                    ", onlyNumber='" + onlyNumber + '\'' +
                    ", orderCount=" + orderCount +
                    ", orderData=" + orderData +
                    ", orderFormTemplateId=" + orderFormTemplateId +
                    ", payPrice=" + payPrice +
                    ", payTime=" + payTime +
                    ", payType=" + payType +
                    ", publishDate=" + publishDate +
                    ", punctual=" + punctual +
                    ", punctualTotal=" + punctualTotal +
                    ", refundStatus=" + refundStatus +
                    ", reputably=" + reputably +
                    ", reputablyCount=" + reputablyCount +
                    ", revocationDescription='" + revocationDescription + '\'' +
                    ", revocationTitle='" + revocationTitle + '\'' +
                    ", reward=" + reward +
                    ", signInIdentity=" + signInIdentity +
                    ", signInTime=" + signInTime +
                    ", specialty=" + specialty +
                    ", specialtyTotal=" + specialtyTotal +
                    ", startTime=" + startTime +
                    ", status=" + status +
                    ", studentEvent=" + studentEvent +
                    ", studentId=" + studentId +
                    ", studentName='" + studentName + '\'' +
                    ", studentPhoneNumber='" + studentPhoneNumber + '\'' +
                    ", studentScore=" + studentScore +
                    ", studentScoreStatus=" + studentScoreStatus +
                    ", teacherEvent=" + teacherEvent +
                    ", teacherPhoneNumber='" + teacherPhoneNumber + '\'' +
                    ", userId=" + userId +
                    '}';
        }
    }
}
