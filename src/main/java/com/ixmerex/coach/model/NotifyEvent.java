package com.ixmerex.coach.model;

/**
 * Posted when an order's detail opens, so that the order list of that tab can refresh the row.
 */
public class NotifyEvent {
    private final int postion;
    private final int id;
    private final OrderListItem item;

    public NotifyEvent(int postion, int id, OrderListItem item) {
        this.postion = postion;
        this.id = id;
        this.item = item;
    }

    public int getPostion() {
        return postion;
    }

    public int getId() {
        return id;
    }

    public OrderListItem getItem() {
        return item;
    }
}
