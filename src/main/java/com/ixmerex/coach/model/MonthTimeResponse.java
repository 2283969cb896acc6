package com.ixmerex.coach.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.Map;

/**
 * The days of one month with released time, as day of month to status. monthTime is not sent: it
 * is set on arrival to say which month was asked for.
 */
public class MonthTimeResponse extends BaseResponse {
    @JSONField(name = "statusMap")
    private Map<Integer, Integer> statusMap;
    @JSONField(serialize = false, deserialize = false)
    private long monthTime;

    public Map<Integer, Integer> getStatusMap() {
        return statusMap;
    }

    public void setStatusMap(Map<Integer, Integer> statusMap) {
        this.statusMap = statusMap;
    }

    public long getMonthTime() {
        return monthTime;
    }

    public void setMonthTime(long monthTime) {
        this.monthTime = monthTime;
    }
}
