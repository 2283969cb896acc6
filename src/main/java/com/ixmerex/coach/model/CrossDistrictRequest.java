/*
 * Carries the cross-district setting as a single integer and renders it as the transregional
 * parameter ahead of the parent's string.
 */
package com.ixmerex.coach.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

/**
 * 跨区相关设置
 */

public class CrossDistrictRequest extends BaseInfoRequest implements Serializable{

    /**
     * 跨区
     */
    @JSONField(name = "transregional")
    private int transregional;

    public CrossDistrictRequest(int transregional)
    {
        this.transregional = transregional;
    }

    public int getTransregional() {
        return transregional;
    }

    public void setTransregional(int transregional) {
        this.transregional = transregional;
    }

    @Override
    public String toString() {
        // For example, a value of 1 gives transregional=1& followed by the parent's string.
        return  "transregional="+transregional+"&"+ super.toString();
    }
}
