/*
 * Joins Volley's success and error callbacks so one object can handle both.
 */
package com.miteno.framework.data;

import com.android.volley.Response;

public interface ResponseListener<T> extends Response.ErrorListener, Response.Listener<T> {

}
