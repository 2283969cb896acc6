package com.ixmerex.coach.model;

/**
 * Posted when an order's detail opens, so that the order list of that tab can refresh the row.
 */
public class NotifyEvent {
    private final int position;
    private final int id;
    private final OrderListItem item;

    public NotifyEvent(int position, int id, OrderListItem item) {
        this.position = position;
        this.id = id;
        this.item = item;
    }

    public int getPosition() {
        return position;
    }

    public int getId() {
        return id;
    }

    public OrderListItem getItem() {
        return item;
    }
}
