/*
 * Describes one scheduled time slot at a place: city and address ids, address name, background
 * color, start and stop times, and coordinates. compareTo sorts instances by start time, while
 * equals and hashCode compare all eight fields. As a result, two slots that start together at
 * different places sort as ties but are not equal.
 */
package com.ixmerex.coach.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class Arrangement implements Serializable, Comparable<Arrangement> {

    /**
     * 城市id
     */
    @JSONField(name = "cityId")
    private int cityId;
    /**
     * 地址id
     */
    @JSONField(name = "addressId")
    private int addressId;
    /**
     * 地址名字
     */
    @JSONField(name = "address")
    private String address;
    /**
     * 背景颜色
     */
    @JSONField(name = "bgColor")
    private String bgColor;
    /**
     * 开始时间
     */
    @JSONField(name = "startTime")
    private long startTime;
    /**
     * 结束时间
     */
    @JSONField(name = "stopTime")
    private long stopTime;
    /**
     * 经度
     */
    @JSONField(name = "longitude")
    private double longitude;
    /**
     * 纬度
     */
    @JSONField(name = "latitude")
    private double latitude;

    /**
     * Leaves cityId and addressId at zero, so callers must set them afterwards if they are needed.
     */
    public Arrangement(String address,String bgColor,long startTime,long stopTime,double longitude,double latitude)
    {
        this.address = address;
        this.bgColor = bgColor;
        this.startTime = startTime;
        this.stopTime = stopTime;
        this.longitude = longitude;
        this.latitude = latitude;

    }

    public Arrangement() {

    }

    public int getCityId() {
        return cityId;
    }

    public void setCityId(int cityId) {
        this.cityId = cityId;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getBgColor() {
        return bgColor;
    }

    public void setBgColor(String bgColor) {
        this.bgColor = bgColor;
    }


    public int getAddressId() {
        return addressId;
    }

    public void setAddressId(int addressId) {
        this.addressId = addressId;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getStopTime() {
        return stopTime;
    }

    public void setStopTime(long stopTime) {
        this.stopTime = stopTime;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    /**
     * Orders by startTime alone; for example, slots starting at 900 and 1200 compare as -1.
     * Long.compare avoids the overflow that subtracting two large long values could cause.
     */
    @Override
    public int compareTo(Arrangement another) {
        return Long.compare(this.startTime, another.startTime);
    }

    @Override
    public String toString() {
        return "Arrangement{" +
                "cityId=" + cityId +
                ", addressId=" + addressId +
                ", address='" + address + '\'' +
                ", bgColor='" + bgColor + '\'' +
                ", startTime=" + startTime +
                ", stopTime=" + stopTime +
                ", longitude=" + longitude +
                ", latitude=" + latitude +
                '}';
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Uses getClass instead of instanceof, so an Arrangement never equals a TimeArrangement,
        // even when all values match.
        if (o == null || getClass() != o.getClass()) return false;

        Arrangement that = (Arrangement) o;

        if (cityId != that.cityId) return false;
        if (addressId != that.addressId) return false;
        if (startTime != that.startTime) return false;
        if (stopTime != that.stopTime) return false;
        // Double.compare counts NaN as equal to itself and tells 0.0 apart from -0.0, which agrees
        // with the doubleToLongBits calls in hashCode.
        if (Double.compare(that.longitude, longitude) != 0) return false;
        if (Double.compare(that.latitude, latitude) != 0) return false;
        // Calls equals on this instance's address and bgColor, so both must be non-null for the
        // comparison to finish.
        if (!address.equals(that.address)) return false;
        return bgColor.equals(that.bgColor);

    }

    @Override
    public int hashCode() {
        int result;
        long temp;
        result = cityId;
        result = 31 * result + addressId;
        // Like equals, this needs address and bgColor to be set on this instance.
        result = 31 * result + address.hashCode();
        result = 31 * result + bgColor.hashCode();
        // Folds the 64-bit value into 32 bits by XOR-ing the high half into the low half, the same
        // fold that Long.hashCode uses.
        result = 31 * result + (int) (startTime ^ (startTime >>> 32));
        result = 31 * result + (int) (stopTime ^ (stopTime >>> 32));
        temp = Double.doubleToLongBits(longitude);
        result = 31 * result + (int) (temp ^ (temp >>> 32));
        temp = Double.doubleToLongBits(latitude);
        result = 31 * result + (int) (temp ^ (temp >>> 32));
        return result;
    }
}
