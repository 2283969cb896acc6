package com.ixmerex.coach.model;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * How many orders wait for the coach's attention.
 */
public class EventCountResponse extends BaseResponse {
    @JSONField(name = "count")
    private int count;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
