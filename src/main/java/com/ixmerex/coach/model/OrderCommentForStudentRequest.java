/*
 * Carries a grade, an order id and free-text content for a comment on an order, with plain
 * accessors. toString renders them as a query string that ends with the parent BaseInfoRequest's
 * text.
 */
package com.ixmerex.coach.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class OrderCommentForStudentRequest extends BaseInfoRequest {
    @JSONField(name = "grade")
    private int grade;
    @JSONField(name = "orderId")
    private int orderId;
    @JSONField(name = "content")
    private String content;

    public OrderCommentForStudentRequest(int grade, int orderId, String content) {
        this.grade = grade;
        this.orderId = orderId;
        this.content = content;
    }

    @Override
    public String toString() {
        try {
            // grade and orderId are sent as plain decimals, and content is URL-encoded as UTF-8,
            // so "a b" becomes "a+b". A null content makes URLEncoder throw NullPointerException,
            // which is not caught here.
            return "grade="+ grade+
                    "&orderId="+ orderId+
                    "&content="+ URLEncoder.encode(content,"utf-8")+ "&" +
                    super.toString();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // Reached only after an UnsupportedEncodingException, in which case the caller gets null
        // instead of a query string.
        return null;
    }

    public int getGrade() {
        return grade;
    }

    public void setGrade(int grade) {
        this.grade = grade;
    }

    public int getOrderId() {
        return orderId;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
