/*
 * Form body with year and month first, e.g. "year=Y&month=3&token=...". BaseInfoRequest's token
 * and user fields follow after an ampersand.
 */
package com.ixmerex.coach.model;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * The released days of one month; month counts from 1.
 */
public class MonthTimeRequest extends BaseInfoRequest {
    @JSONField(name = "year")
    private int year;
    @JSONField(name = "month")
    private int month;

    public MonthTimeRequest(int year, int month) {
        this.year = year;
        this.month = month;
    }

    @Override
    public String toString() {
        return "year=" + year + "&month=" + month + "&" + super.toString();
    }
}
