package com.ixmerex.coach.model;

/**
 * Answer to adding an address.
 */
public class AddAddressResponse extends BaseResponse {
}
