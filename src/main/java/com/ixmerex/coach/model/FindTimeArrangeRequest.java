/*
 * Carries one long time value and renders it as the time parameter ahead of the parent's string.
 */
package com.ixmerex.coach.model;

import com.alibaba.fastjson.annotation.JSONField;

public class FindTimeArrangeRequest extends BaseInfoRequest {
    @JSONField(name = "time")
    private long time;

    public FindTimeArrangeRequest(long time)
    {
       this.time = time;
    }

    @Override
    public String toString() {
        return "time="+time+"&"+super.toString();
    }


    public long getTime() {
        return time;
    }

    /**
     * Takes an int, which widens to the long field, so values outside the int range can only be
     * set through the constructor.
     */
    public void setTime(int time) {
        this.time = time;
    }
}
