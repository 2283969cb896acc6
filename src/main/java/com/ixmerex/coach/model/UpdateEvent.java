/*
 * Wraps an UpdateResponse fixed at construction; getResponse is its only accessor.
 */
package com.ixmerex.coach.model;

public class UpdateEvent {

    private UpdateResponse response;

    public UpdateEvent(UpdateResponse response) {
        this.response = response;
    }

    public UpdateResponse getResponse() {
        return response;
    }
}
