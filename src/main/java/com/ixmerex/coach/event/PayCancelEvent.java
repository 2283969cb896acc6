package com.ixmerex.coach.event;

/**
 * 支付取消事件
 */
public class PayCancelEvent {
}
