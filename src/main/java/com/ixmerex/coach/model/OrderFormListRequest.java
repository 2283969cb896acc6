/*
 * Holds a page number and a showType value as a request built on BaseInfoRequest, serialized by
 * fastjson and rendered by toString as a query string followed by the inherited fields.
 */
package com.ixmerex.coach.model;

import com.alibaba.fastjson.annotation.JSONField;

public class OrderFormListRequest extends BaseInfoRequest {
    //页码
    @JSONField(name = "pageNow")
    private int pageNow;
    @JSONField(name = "showType")
    private int showType;

    public OrderFormListRequest(int pageNow, int showType) {
        this.pageNow = pageNow;
        this.showType = showType;
    }

    public int getPageNow() {
        return pageNow;
    }

    public void setPageNow(int pageNow) {
        this.pageNow = pageNow;
    }

    public int getShowType() {
        return showType;
    }

    public void setShowType(int showType) {
        this.showType = showType;
    }

    @Override
    public String toString() {
        // With pageNow 2 and showType 0, this builds pageNow=2&showType=0& and then appends
        // super.toString().
        final StringBuilder sb = new StringBuilder("");
        sb.append("pageNow=").append(pageNow);
        sb.append("&showType=").append(showType);
        sb.append("&").append(super.toString());
        return sb.toString();
    }
}
