package com.ixmerex.coach.event;

/**
 * 用户信息发生改变
 */
public class UserInfoChangedEvent {
}
