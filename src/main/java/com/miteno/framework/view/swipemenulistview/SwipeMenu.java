package com.miteno.framework.view.swipemenulistview;

import java.util.ArrayList;
import java.util.List;

/**
 * The buttons that a swipe to the left shows beside a row.
 */
public class SwipeMenu {
    private final List<SwipeMenuItem> items = new ArrayList<>();

    public void addMenuItem(SwipeMenuItem item) {
        items.add(item);
    }

    public List<SwipeMenuItem> getMenuItems() {
        return items;
    }
}
