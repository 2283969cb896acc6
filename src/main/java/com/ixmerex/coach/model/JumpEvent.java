package com.ixmerex.coach.model;

/**
 * Asks the main screen to open the tab at x the next time it shows.
 */
public class JumpEvent {
    private final int x;

    public JumpEvent(int x) {
        this.x = x;
    }

    public int getX() {
        return x;
    }
}
