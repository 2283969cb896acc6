package com.ixmerex.coach.event;

/**
 * 教练认证状态发生改变
 */
public class AuthorizeInfoChangeEvent {
}
