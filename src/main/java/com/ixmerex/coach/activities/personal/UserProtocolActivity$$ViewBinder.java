package com.ixmerex.coach.activities.personal;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixmerex.coach.R;

/**
 * Assigns webView and ip_version from activity_protocol. Both ids are required, and no click
 * handlers are bound.
 */
public class UserProtocolActivity$$ViewBinder<T extends UserProtocolActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {

    View view;
    view = finder.findRequiredView(source, R.id.ap_webview, "field 'webView'");
    target.webView = (WebView) finder.castView(view, R.id.ap_webview, "field 'webView'");

    view = finder.findRequiredView(source, R.id.ip_version, "field 'ip_version'");
    target.ip_version = (TextView) finder.castView(view, R.id.ip_version, "field 'ip_version'");
  }

  /**
   * Clears both fields so the activity keeps no reference to its views.
   */
  @Override public void unbind(T target) {
    target.webView = null;
    target.ip_version = null;
  }
}
