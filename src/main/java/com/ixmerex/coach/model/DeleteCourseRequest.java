/*
 * Form body that names the course by id first, then the token and user fields, e.g.
 * "id=5&token=...&userId=7...".
 */
package com.ixmerex.coach.model;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * Deletes one of the coach's courses.
 */
public class DeleteCourseRequest extends BaseInfoRequest {
    @JSONField(name = "id")
    private int id;

    public DeleteCourseRequest(int id) {
        this.id = id;
    }

    @Override
    public String toString() {
        return "id=" + id + "&" + super.toString();
    }
}
