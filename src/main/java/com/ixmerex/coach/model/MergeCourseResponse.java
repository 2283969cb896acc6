package com.ixmerex.coach.model;

/**
 * Answer to adding or changing a course.
 */
public class MergeCourseResponse extends BaseResponse {
}
