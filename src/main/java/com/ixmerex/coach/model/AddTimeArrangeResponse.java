package com.ixmerex.coach.model;

/**
 * Answer to releasing the schedule.
 */
public class AddTimeArrangeResponse extends BaseResponse {
}
