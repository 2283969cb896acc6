/*
 * A reply for a week's schedule. weekArrangement holds the week's bounds and two lists of per-day
 * lists, one of released slots and one of booked orders. Order sorts by start time through
 * compareTo, so Collections.sort puts a day's orders in sequence. TimeArrangement adds nothing to
 * Arrangement and only gives the slot type its own name here.
 */
package com.ixmerex.coach.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.List;

/**
 * The released time and the booked orders of the week around the asked day, one list of each per
 * day from startDay up to endDay.
 */
public class FindTimeArrangeResponse extends BaseResponse {
    @JSONField(name = "weekArrangement")
    private WeekArrangement weekArrangement;

    public WeekArrangement getWeekArrangement() {
        return weekArrangement;
    }

    public void setWeekArrangement(WeekArrangement weekArrangement) {
        this.weekArrangement = weekArrangement;
    }

    public static class WeekArrangement implements Serializable {
        @JSONField(name = "startDay")
        private long startDay;
        @JSONField(name = "endDay")
        private long endDay;
        /**
         * Index 0 is startDay's list and each next index is the next day; an inner list may be
         * empty.
         */
        @JSONField(name = "arrangements")
        private List<List<TimeArrangement>> arrangements;
        /**
         * Uses the same day indexing as arrangements, so index i of both lists describes the same
         * day.
         */
        @JSONField(name = "orders")
        private List<List<Order>> orders;

        public long getStartDay() {
            return startDay;
        }

        public void setStartDay(long startDay) {
            this.startDay = startDay;
        }

        public long getEndDay() {
            return endDay;
        }

        public void setEndDay(long endDay) {
            this.endDay = endDay;
        }

        public List<List<TimeArrangement>> getArrangements() {
            return arrangements;
        }

        public void setArrangements(List<List<TimeArrangement>> arrangements) {
            this.arrangements = arrangements;
        }

        public List<List<Order>> getOrders() {
            return orders;
        }

        public void setOrders(List<List<Order>> orders) {
            this.orders = orders;
        }
    }

    /**
     * A released stretch of time at an address.
     */
    public static class TimeArrangement extends Arrangement {
    }

    /**
     * A booked class, ordered by its start.
     */
    public static class Order implements Serializable, Comparable<Order> {
        @JSONField(name = "startTime")
        private long startTime;
        @JSONField(name = "endTime")
        private long endTime;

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

        @Override
        public int compareTo(Order another) {
            // Long.compare avoids the overflow that subtracting two longs and casting to int can
            // cause; starts of 1000 and 2000 give a negative result, so the earlier order sorts
            // first.
            return Long.compare(startTime, another.startTime);
        }
    }
}
