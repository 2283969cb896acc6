/*
 * Describes a payment request: five values set through the constructor, with fastjson JSONField
 * names for JSON output, plus whatever the BaseInfoRequest base holds. toString turns it into a
 * query string of key=value pairs joined by &, with the base class's own string appended last.
 */
package com.ixmerex.coach.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.UnsupportedEncodingException;

public class PayRequest extends BaseInfoRequest {
    /**
     * plateform : 0
     * tradeType : string
     * presum : 0
     * body : string
     * eventType : 0
     */
    @JSONField(name = "plateform")
    private int plateform;
    @JSONField(name = "tradeType")
    private String tradeType;
    @JSONField(name = "presum")
    private int presum;
    @JSONField(name = "body")
    private String body;

    @JSONField(name = "eventType")
    private int eventType;

    public PayRequest(int plateform, String tradeType, int presum, String body, int eventType) {
        this.plateform = plateform;
        this.tradeType = tradeType;
        this.presum = presum;
        this.body = body;
        this.eventType = eventType;
    }

    public int getPlateform() {
        return plateform;
    }

    public void setPlateform(int plateform) {
        this.plateform = plateform;
    }

    public String getTradeType() {
        return tradeType;
    }

    public void setTradeType(String tradeType) {
        this.tradeType = tradeType;
    }

    public int getPresum() {
        return presum;
    }

    public void setPresum(int presum) {
        this.presum = presum;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public int getEventType() {
        return eventType;
    }

    public void setEventType(int eventType) {
        this.eventType = eventType;
    }

    @Override
    public String toString() {
        try {
            // body is re-read byte by byte. getBytes uses the platform default charset, and each
            // resulting byte becomes one char with code 0-255, so under UTF-8 'é' turns into the
            // two chars 'Ã©'. A null body throws NullPointerException here. If ISO8859-1 were
            // unsupported, the stack trace is printed and null is returned. The other values are
            // not URL-encoded.
            return "plateform=" + plateform +
                    "&tradeType=" + tradeType +
                    "&presum=" + presum +
                    "&body=" + new String(body.getBytes(), "ISO8859-1") +
                    "&eventType=" + eventType + "&" + super.toString();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return null;
    }
}
