package com.ixmerex.coach.event;

/**
 * 充值成功事件
 */
public class RechargeSuccessEvent {
}
