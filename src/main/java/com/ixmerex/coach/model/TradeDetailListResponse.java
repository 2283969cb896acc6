/*
 * Holds one page of trade detail entries: a flag for whether a next page exists and a list of
 * TradeDetailItem beans, whose JSON keys are named by fastjson JSONField annotations.
 * TradeDetailItem is a static nested class, so entries can be created without an enclosing
 * response, unlike the inner item classes of the other responses. toString prints the flag, then
 * each entry, then the BaseResponse text.
 */
package com.ixmerex.coach.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.List;

public class TradeDetailListResponse extends BaseResponse {
    @JSONField(name = "isNextPage")
    private boolean isNextPage;
    @JSONField(name = "list")
    private List<TradeDetailItem> list;

    /**
     * By JavaBeans naming, this getter maps to a property nextPage while setIsNextPage maps to
     * isNextPage; the JSON key itself comes from the JSONField on the field.
     */
    public boolean isNextPage() {
        return isNextPage;
    }

    public void setIsNextPage(boolean isNextPage) {
        this.isNextPage = isNextPage;
    }

    /**
     * Returns the stored list itself, not a copy, and null when no list was set.
     */
    public List<TradeDetailItem> getList() {
        return list;
    }

    public void setList(List<TradeDetailItem> list) {
        this.list = list;
    }

    @Override
    public String toString() {
        // Prints isNextPage and the list, with each entry rendered by TradeDetailItem.toString,
        // then the base string after a space.
        return "TradeDetailListResponse{" +
                ", isNextPage=" + isNextPage +
                ", list=" + list +
                "} " + super.toString();
    }

    /**
     * Static nested class: created with new TradeDetailListResponse.TradeDetailItem(), it holds no
     * reference to a response, and Java serialization writes only its own fields.
     */
    public static class TradeDetailItem implements Serializable {
        @JSONField(name = "activeType")
        private int activeType;
        /**
         * changeValue is a double and can be fractional, while currentValue is an int. A change of
         * 0.5 is held exactly, but a current value of 10.5 could not be.
         */
        @JSONField(name = "changeValue")
        private double changeValue;
        /**
         * createTime is kept as the text received, not parsed into a time value, so its format is
         * whatever the JSON holds.
         */
        @JSONField(name = "createTime")
        private String createTime;
        @JSONField(name = "currentValue")
        private int currentValue;
        @JSONField(name = "eventDesc")
        private String eventDesc;
        @JSONField(name = "eventType")
        private int eventType;
        @JSONField(name = "id")
        private int id;
        @JSONField(name = "userId")
        private int userId;
        /**
         * isExtract is an int, not a boolean, so it can hold more than two states; 0 is also what
         * an unset value leaves.
         */
        @JSONField(name = "isExtract")
        private int isExtract;
        /**
         * orderNumber is a string, so leading zeros and letters are kept as given.
         */
        @JSONField(name = "orderNumber")
        private String orderNumber;


        public int getIsExtract() {
            return isExtract;
        }

        public void setIsExtract(int isExtract) {
            this.isExtract = isExtract;
        }

        public String getEventDesc() {
            return eventDesc;
        }

        public void setEventDesc(String eventDesc) {
            this.eventDesc = eventDesc;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getUserId() {
            return userId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public int getEventType() {
            return eventType;
        }

        public void setEventType(int eventType) {
            this.eventType = eventType;
        }

        public double getChangeValue() {
            return changeValue;
        }

        public void setChangeValue(double changeValue) {
            this.changeValue = changeValue;
        }

        public int getCurrentValue() {
            return currentValue;
        }

        public void setCurrentValue(int currentValue) {
            this.currentValue = currentValue;
        }

        public int getActiveType() {
            return activeType;
        }

        public void setActiveType(int activeType) {
            this.activeType = activeType;
        }

        public String getOrderNumber() {
            return orderNumber;
        }

        public void setOrderNumber(String orderNumber) {
            this.orderNumber = orderNumber;
        }

        @Override
        public String toString() {
            // Field order differs from the declarations: id, userId and createTime come first.
            // String values appear in single quotes.
            return "TradeDetailItem{" +
                    "id=" + id +
                    ", userId=" + userId +
                    ", createTime='" + createTime + '\'' +
                    ", eventType=" + eventType +
                    ", eventDesc='" + eventDesc + '\'' +
                    ", changeValue=" + changeValue +
                    ", currentValue=" + currentValue +
                    ", activeType=" + activeType +
                    ", isExtract=" + isExtract +
                    ", orderNumber='" + orderNumber + '\'' +
                    '}';
        }


    }
}
