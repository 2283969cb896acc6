/*
 * Looks up the two views of the protocol layout, stores them on the activity, and clears both
 * references again in unbind.
 */
package com.ixmerex.coach.activities.personal;

import android.view.View;

import butterknife.ButterKnife;

import com.ixmerex.coach.R;

/**
 * Assigns webView and mVersion from activity_protocol. Both ids are required, and no click
 * handlers are bound.
 */
public class UserProtocolActivity$$ViewBinder<T extends UserProtocolActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {

    View view;
    view = finder.findRequiredView(source, R.id.ap_webview, "field 'webView'");
    target.webView = finder.castView(view, R.id.ap_webview, "field 'webView'");

    view = finder.findRequiredView(source, R.id.ip_version, "field 'mVersion'");
    target.mVersion = finder.castView(view, R.id.ip_version, "field 'mVersion'");
  }

  /**
   * Only the references are dropped; the WebView is not stopped or destroyed here.
   */
  @Override public void unbind(T target) {
    target.webView = null;
    target.mVersion = null;
  }
}
