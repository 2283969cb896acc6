/*
 * A VolleyError subtype adding nothing but its own distinct type.
 */
package com.miteno.framework.exception;

import com.android.volley.VolleyError;

/**
 * 网络异常
 */
public class NetWorkNotActiveError extends VolleyError {
    private static final long serialVersionUID = 7279523205425079144L;
}
