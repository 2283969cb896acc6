package com.ixmerex.coach.model;

/**
 * 计数事件
 */
public class CountEvent {
}
