package com.ixmerex.coach.model;

/**
 * Asks whether a newer version than the given one exists for the platform; sent as BaseRequest's
 * fields.
 */
public class UpdateRequest extends BaseRequest {

    public UpdateRequest(String version, String platform) {
        setVersionNo(version);
        setPlatform(platform);
    }
}
