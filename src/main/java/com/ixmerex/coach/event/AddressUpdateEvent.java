package com.ixmerex.coach.event;

/**
 * 收货地址修改事件
 */
public class AddressUpdateEvent {
}
