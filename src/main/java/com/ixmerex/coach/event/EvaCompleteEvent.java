/*
 * Event object carrying the order list item whose evaluation just succeeded.
 */
package com.ixmerex.coach.event;

import com.ixmerex.coach.model.OrderListItem;

/**
 * 订单被评论成功
 */
public class EvaCompleteEvent {
    public OrderListItem item;

    public EvaCompleteEvent(OrderListItem item) {
        this.item = item;
    }
}
