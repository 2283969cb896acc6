/*
 * Connects CameraGalleryActivity to its inflated layout. bind looks up each required view by id,
 * stores the typed views in the activity's public fields, and attaches debouncing click listeners
 * that call the activity's selectGallery, confirm and cancel methods. unbind clears only the three
 * stored fields and leaves the listeners on the views.
 */
package com.ixmerex.coach.activities.personal;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.GridView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixmerex.coach.R;

public class CameraGalleryActivity$$ViewBinder<T extends CameraGalleryActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  @SuppressWarnings({"unchecked", "UnnecessaryLocalVariable"})
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // One lookup serves both the mGalleryName field and the selectGallery click target, so the
    // field and the listener always refer to the same view.
    view = finder.findRequiredView(source, R.id.alg_gallery_name, "field 'mGalleryName' and method 'selectGallery'");
    target.mGalleryName = finder.castView(view, R.id.alg_gallery_name, "field 'mGalleryName'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectGallery(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.alg_confirm, "field 'mConfirm' and method 'confirm'");
    target.mConfirm = finder.castView(view, R.id.alg_confirm, "field 'mConfirm'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.confirm(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.alg_grid, "field 'mGrid'");
    target.mGrid = finder.castView(view, R.id.alg_grid, "field 'mGrid'");
    // The cancel view is looked up only to attach its click listener, so no field holds it and
    // unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.alg_cancel, "method 'cancel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancel(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mGalleryName = null;
    target.mConfirm = null;
    target.mGrid = null;
  }
}
