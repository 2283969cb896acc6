package com.ixmerex.coach.model;

/**
 * Answer to sending an SMS verify code.
 */
public class VerifyCodeResponse extends BaseResponse {
}
