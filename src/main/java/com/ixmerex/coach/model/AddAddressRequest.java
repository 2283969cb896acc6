/*
 * Builds the form body for a new address in toString. address and addressDetail are URL-encoded in
 * UTF-8, the numbers are written as Java prints them, and BaseInfoRequest's token and user fields
 * follow after an ampersand.
 */
package com.ixmerex.coach.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * Adds a teaching address at a place picked from the map search.
 */
public class AddAddressRequest extends BaseInfoRequest {
    @JSONField(name = "address")
    private String address;
    @JSONField(name = "longitude")
    private double longitude;
    @JSONField(name = "latitude")
    private double latitude;
    @JSONField(name = "addressDetail")
    private String addressDetail;
    @JSONField(name = "cityId")
    private int cityId;

    public AddAddressRequest(String address, double longitude, double latitude, String addressDetail, int cityId) {
        this.address = address;
        this.longitude = longitude;
        this.latitude = latitude;
        this.addressDetail = addressDetail;
        this.cityId = cityId;
    }

    @Override
    public String toString() {
        try {
            // Example: address "A B" becomes "address=A+B", and a longitude of 113.5 is written as
            // 113.5.
            return "address=" + URLEncoder.encode(address, "utf-8") + "&longitude=" + longitude
                    + "&latitude=" + latitude + "&addressDetail=" + URLEncoder.encode(addressDetail, "utf-8")
                    + "&cityId=" + cityId + "&" + super.toString();
        } catch (UnsupportedEncodingException e) {
            // Java always supports UTF-8, so this branch is not reached in practice.
            return null;
        }
    }
}
