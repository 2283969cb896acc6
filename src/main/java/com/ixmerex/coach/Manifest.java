/*
 * Declares the JPush message permission name as a nested string constant.
 */
package com.ixmerex.coach;

public final class Manifest {

	public static final class permission {
		public static final String JPUSH_MESSAGE = "com.ixmerex.coach.permission.JPUSH_MESSAGE";
	}
}
