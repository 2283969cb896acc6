package com.ixmerex.coach.event;

/**
 * 支付成功事件
 */
public class PaySuccessEvent {
}
