/*
 * Requests one page of trade details. A page number and a show type are set in the constructor,
 * and toString turns them into a query string that ends with the BaseInfoRequest text.
 */
package com.ixmerex.coach.model;

import com.alibaba.fastjson.annotation.JSONField;

public class TradeDetailListRequest extends BaseInfoRequest {
    @JSONField(name = "pageNow")
    private int pageNow;
    @JSONField(name = "showType")
    private int showType;

    public TradeDetailListRequest(int pageNow, int showType) {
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
        // Example: pageNow 2 and showType 1 give pageNow=2&showType=1& followed by the base
        // string.
        return "pageNow=" + pageNow +
                "&showType=" + showType +
                "&" + super.toString();
    }
}
