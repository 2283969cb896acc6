/*
 * Carries one page of OrderListItem entries in vos, plus an isNextPage flag telling whether
 * another page follows, on top of the BaseResponse fields; fastjson fills it through the no-arg
 * constructor and the annotated fields.
 */
package com.ixmerex.coach.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class OrderFormListResponse extends BaseResponse {
    @JSONField(name = "isNextPage")
    private boolean isNextPage;
    @JSONField(name = "vos")
    private List<OrderListItem> vos;

    public OrderFormListResponse() {
    }

    public OrderFormListResponse(boolean isNextPage, List<OrderListItem> vos) {
        this.isNextPage = isNextPage;
        this.vos = vos;
    }

    public boolean isNextPage() {
        return isNextPage;
    }

    /**
     * The getter is isNextPage while the setter is setIsNextPage; the annotation on the field
     * keeps the JSON key as isNextPage.
     */
    public void setIsNextPage(boolean nextPage) {
        isNextPage = nextPage;
    }

    public List<OrderListItem> getVos() {
        return vos;
    }

    public void setVos(List<OrderListItem> vos) {
        this.vos = vos;
    }

    @Override
    public String toString() {
        // Prints vos through List.toString, or null when the list was never set, and then appends
        // the parent's text.
        return "OrderFormListResponse{" +
                "isNextPage=" + isNextPage +
                ", vos=" + vos +
                "} " + super.toString();
    }
}
