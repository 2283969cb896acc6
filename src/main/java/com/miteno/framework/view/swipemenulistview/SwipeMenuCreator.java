/*
 * Callback interface whose single method fills in a given SwipeMenu.
 */
package com.miteno.framework.view.swipemenulistview;

public interface SwipeMenuCreator {

	void create(SwipeMenu menu);
}
