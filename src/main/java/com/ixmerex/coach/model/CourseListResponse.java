/*
 * A reply whose courses key fastjson parses into a list of Course; the list is null when the key
 * is absent.
 */
package com.ixmerex.coach.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

/**
 * The coach's courses.
 */
public class CourseListResponse extends BaseResponse {
    @JSONField(name = "courses")
    private List<Course> courses;

    public List<Course> getCourses() {
        return courses;
    }

    public void setCourses(List<Course> courses) {
        this.courses = courses;
    }
}
