/*
 * Carries the id of one address for the delete call, sent as form text rather than JSON.
 */
package com.ixmerex.coach.model;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * Names one address to delete.
 */
public class OtherOpAddressRequest extends BaseInfoRequest {
    @JSONField(name = "addressId")
    private int addressId;

    public OtherOpAddressRequest(int addressId) {
        this.addressId = addressId;
    }

    @Override
    public String toString() {
        // Puts this request's own pair first and appends the parent's pairs after an ampersand,
        // for example "addressId=7&" followed by whatever BaseInfoRequest.toString returns.
        return "addressId=" + addressId + "&" + super.toString();
    }
}
