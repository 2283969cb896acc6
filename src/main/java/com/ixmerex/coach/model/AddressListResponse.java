/*
 * A reply whose result key fastjson parses into a list of UserAddress, matching each field to the
 * JSON key named in its JSONField. UserAddress implements Serializable, so a single address can be
 * put in an Intent or Bundle.
 */
package com.ixmerex.coach.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.List;

/**
 * The coach's teaching addresses.
 */
public class AddressListResponse extends BaseResponse {
    /**
     * Null if the reply has no result key.
     */
    @JSONField(name = "result")
    private List<UserAddress> result;

    public List<UserAddress> getResult() {
        return result;
    }

    public void setResult(List<UserAddress> result) {
        this.result = result;
    }

    /**
     * A key that is missing from the reply leaves its field at the default of 0, 0.0 or null.
     */
    public static class UserAddress implements Serializable {
        @JSONField(name = "id")
        private int id;
        @JSONField(name = "address")
        private String address;
        @JSONField(name = "cityId")
        private int cityId;
        @JSONField(name = "latitude")
        private double latitude;
        @JSONField(name = "longitude")
        private double longitude;
        /**
         * Has a setter but no getter, so fastjson can fill it, but callers of this class cannot
         * read it.
         */
        @JSONField(name = "isDefault")
        private int isDefault;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public int getCityId() {
            return cityId;
        }

        public void setCityId(int cityId) {
            this.cityId = cityId;
        }

        public double getLatitude() {
            return latitude;
        }

        public void setLatitude(double latitude) {
            this.latitude = latitude;
        }

        public double getLongitude() {
            return longitude;
        }

        public void setLongitude(double longitude) {
            this.longitude = longitude;
        }

        public void setIsDefault(int isDefault) {
            this.isDefault = isDefault;
        }
    }
}
