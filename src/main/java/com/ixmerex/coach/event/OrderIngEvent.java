package com.ixmerex.coach.event;

/**
 * Asks the order screen to show its ongoing tab.
 */
public class OrderIngEvent {
}
