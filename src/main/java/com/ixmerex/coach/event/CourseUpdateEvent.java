package com.ixmerex.coach.event;

/**
 * 课程发生改变
 */
public class CourseUpdateEvent {
}
