/*
 * Binds mList to the required view with id ag_list, cast to the field's list type, and sets the
 * field to null on unbind so the activity drops its reference to the view.
 */
package com.ixmerex.coach.activities.personal;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.ixmerex.coach.R;

public class GalleryActivity$$ViewBinder<T extends GalleryActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ag_list, "field 'mList'");
    target.mList = finder.castView(view, R.id.ag_list, "field 'mList'");
  }

  @Override
  public void unbind(T target) {
    target.mList = null;
  }
}
