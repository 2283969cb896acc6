package com.ixmerex.coach.model;

import java.io.Serializable;

/**
 * A coupon held by the user, as listed in the personal centre.
 */
public class CouponUser implements Serializable {
}
