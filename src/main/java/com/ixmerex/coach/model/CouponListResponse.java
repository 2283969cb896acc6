/*
 * A reply for one coupon page: fastjson fills isNextPage and list, and parses each entry into a
 * Coupon by its JSONField names. isNextPage tells a caller whether another page follows, so a
 * pager can ask for pageNow plus one only while it is true.
 */
package com.ixmerex.coach.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.List;

/**
 * One page of the coach's coupons.
 */
public class CouponListResponse extends BaseResponse {
    /**
     * Stays false when the reply omits the key, so a missing flag reads as no further page.
     */
    @JSONField(name = "isNextPage")
    private boolean isNextPage;
    /**
     * Null if the reply has no list key.
     */
    @JSONField(name = "list")
    private List<Coupon> list;

    public boolean isNextPage() {
        return isNextPage;
    }

    public void setIsNextPage(boolean isNextPage) {
        this.isNextPage = isNextPage;
    }

    public List<Coupon> getList() {
        return list;
    }

    public void setList(List<Coupon> list) {
        this.list = list;
    }

    /**
     * state: 0 unused, 1 in use, 2 expired; endDate in epoch milliseconds.
     */
    public static class Coupon implements Serializable {
        @JSONField(name = "couponName")
        private String couponName;
        @JSONField(name = "couponBrief")
        private String couponBrief;
        @JSONField(name = "priceValue")
        private int priceValue;
        /**
         * Kept as a long because epoch milliseconds pass the int limit of 2147483647 after about
         * 25 days.
         */
        @JSONField(name = "endDate")
        private long endDate;
        /**
         * Compare against the three codes in the class comment; other values are not handled here.
         */
        @JSONField(name = "state")
        private int state;

        public String getCouponName() {
            return couponName;
        }

        public void setCouponName(String couponName) {
            this.couponName = couponName;
        }

        public String getCouponBrief() {
            return couponBrief;
        }

        public void setCouponBrief(String couponBrief) {
            this.couponBrief = couponBrief;
        }

        public int getPriceValue() {
            return priceValue;
        }

        public void setPriceValue(int priceValue) {
            this.priceValue = priceValue;
        }

        public long getEndDate() {
            return endDate;
        }

        public void setEndDate(long endDate) {
            this.endDate = endDate;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }
    }
}
