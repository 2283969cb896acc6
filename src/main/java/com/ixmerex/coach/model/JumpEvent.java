package com.ixmerex.coach.model;

/**
 * Asks the main screen to open the tab at position the next time it shows.
 */
public class JumpEvent {
    private final int position;

    public JumpEvent(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }
}
