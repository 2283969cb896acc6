/*
 * Event object carrying the order list item whose coach revocation succeeded.
 */
package com.ixmerex.coach.event;

import com.ixmerex.coach.model.OrderListItem;

/**
 * 撤销教练成功事件
 */
public class RevokeSuccessEvent {
    public OrderListItem item;

    public RevokeSuccessEvent(OrderListItem item) {
        this.item = item;
    }
}
