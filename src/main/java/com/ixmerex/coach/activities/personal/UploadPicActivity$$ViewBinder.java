/*
 * Binds the views of activity_upload_pic to the public fields of UploadPicActivity and sends their
 * clicks to its handler methods. bind runs against the inflated source. It looks up each id, casts
 * the view to the field's type and, where a handler exists, attaches a debouncing listener that
 * calls that handler on target. Some ids get only a field, some only a listener, and some both.
 * unbind clears the fields that bind set, and the views keep their listeners.
 */
package com.ixmerex.coach.activities.personal;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixmerex.coach.R;

/**
 * T is UploadPicActivity or a subclass. Every field and handler reached here must stay visible to
 * this class for the binder to compile.
 */
public class UploadPicActivity$$ViewBinder<T extends UploadPicActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws an exception naming the quoted field or method when an id is absent.
   * castView throws when the view is not of the field's declared type. A layout change that drops
   * or retypes one of these ids therefore fails at bind time, before the screen is usable.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {

    // view is reused for each lookup. Each listener gets the clicked view as its own doClick
    // argument and does not read this variable.
    View view;
    view = finder.findRequiredView(source, R.id.aup_ib_left, "field 'mLeft' and method 'left'");
    target.mLeft = finder.castView(view, R.id.aup_ib_left, "field 'mLeft'");
    // DebouncingOnClickListener ignores further clicks until the main thread runs its posted
    // re-enable, so a quick double tap opens the picker once. The flag is shared by all such
    // listeners, so two bound buttons tapped in the same frame produce one call.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View view) {
          target.left(view);
        }
      });

    view = finder.findRequiredView(source, R.id.aup_ib_right, "field 'mRight' and method 'right'");
    target.mRight = finder.castView(view, R.id.aup_ib_right, "field 'mRight'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View view) {
          target.right(view);
        }
      });

    // This view is bound as both a field and a click target. That lets afterInject call
    // performClick on the field and reach horizontalMode.
    view = finder.findRequiredView(source, R.id.aup_pic_horzontal_model, "field 'mHorizontalModel' and method 'horizontalMode'");
    target.mHorizontalModel = finder.castView(view, R.id.aup_pic_horzontal_model, "field 'mHorizontalModel'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View view) {
          target.horizontalMode(view);
        }
      });

    // Both mode containers are fields only. setView swaps their visibility, and confirm passes the
    // visible one to saveImage to be captured.
    view = finder.findRequiredView(source, R.id.aup_linear_horzontal, "field 'mHorizontalLinear'");
    target.mHorizontalLinear = finder.castView(view, R.id.aup_linear_horzontal, "field 'mHorizontalLinear'");

    view = finder.findRequiredView(source, R.id.aup_linear_vertical, "field 'mVerticalLinear'");
    target.mVerticalLinear = finder.castView(view, R.id.aup_linear_vertical, "field 'mVerticalLinear'");

    // The same view serves as mHorizontalUpIb, which setHorizontal hides and shows, and as the
    // trigger for horizontal.
    view = finder.findRequiredView(source, R.id.aup_ib_horzontal, "field 'mHorizontalUpIb' and method 'horizontal'");
    target.mHorizontalUpIb = finder.castView(view, R.id.aup_ib_horzontal, "field 'mHorizontalUpIb'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View view) {
          target.horizontal(view);
        }
      });

    view = finder.findRequiredView(source, R.id.aup_horzontal_frame, "field 'mHorizontalFrame'");
    target.mHorizontalFrame = finder.castView(view, R.id.aup_horzontal_frame, "field 'mHorizontalFrame'");

    view = finder.findRequiredView(source, R.id.aup_horzontal_zoom, "field 'mHorizontalPhoto'");
    target.mHorizontalPhoto = finder.castView(view, R.id.aup_horzontal_zoom, "field 'mHorizontalPhoto'");

    // The delete icons are bound as fields only; afterInject attaches their click handlers in
    // code.
    view = finder.findRequiredView(source, R.id.aup_horzontal_delete, "field 'mHorizontalDelete'");
    target.mHorizontalDelete = finder.castView(view, R.id.aup_horzontal_delete, "field 'mHorizontalDelete'");

    view = finder.findRequiredView(source, R.id.aup_pic_horzontal, "field 'mHorizontalView'");
    target.mHorizontalView = finder.castView(view, R.id.aup_pic_horzontal, "field 'mHorizontalView'");

    view = finder.findRequiredView(source, R.id.aup_pic_horzontal_label, "field 'mHorizontalLabelView'");
    target.mHorizontalLabelView = finder.castView(view, R.id.aup_pic_horzontal_label, "field 'mHorizontalLabelView'");

    view = finder.findRequiredView(source, R.id.aup_pic_vertical, "field 'mVerticalView'");
    target.mVerticalView = finder.castView(view, R.id.aup_pic_vertical, "field 'mVerticalView'");

    view = finder.findRequiredView(source, R.id.aup_pic_vertical_label, "field 'mVerticalLabelView'");
    target.mVerticalLabelView = finder.castView(view, R.id.aup_pic_vertical_label, "field 'mVerticalLabelView'");

    view = finder.findRequiredView(source, R.id.aup_left_frame, "field 'mLeftFrame'");
    target.mLeftFrame = finder.castView(view, R.id.aup_left_frame, "field 'mLeftFrame'");

    view = finder.findRequiredView(source, R.id.aup_left_zoom, "field 'mLeftPhoto'");
    target.mLeftPhoto = finder.castView(view, R.id.aup_left_zoom, "field 'mLeftPhoto'");

    view = finder.findRequiredView(source, R.id.aup_left_delete, "field 'mLeftDelete'");
    target.mLeftDelete = finder.castView(view, R.id.aup_left_delete, "field 'mLeftDelete'");

    view = finder.findRequiredView(source, R.id.aup_right_frame, "field 'mRightFrame'");
    target.mRightFrame = finder.castView(view, R.id.aup_right_frame, "field 'mRightFrame'");

    view = finder.findRequiredView(source, R.id.aup_right_zoom, "field 'mRightPhoto'");
    target.mRightPhoto = finder.castView(view, R.id.aup_right_zoom, "field 'mRightPhoto'");

    view = finder.findRequiredView(source, R.id.aup_right_delete, "field 'mRightDelete'");
    target.mRightDelete = finder.castView(view, R.id.aup_right_delete, "field 'mRightDelete'");

    // confirm, verticalMode and back get listeners but no field, so unbind has nothing to clear
    // for these three ids.
    view = finder.findRequiredView(source, R.id.aup_confirm, "method 'confirm'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View view) {
          target.confirm(view);
        }
      });

    view = finder.findRequiredView(source, R.id.aup_pic_vertical_model, "method 'verticalMode'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View view) {
          target.verticalMode(view);
        }
      });

    view = finder.findRequiredView(source, R.id.aup_back, "method 'back'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View view) {
          target.back(view);
        }
      });
  }

  /**
   * Nulls each of the 19 fields that bind assigned. The click listeners set in bind are not
   * removed from the views.
   */
  @Override public void unbind(T target) {
    target.mLeft = null;
    target.mRight = null;
    target.mHorizontalModel = null;
    target.mHorizontalLinear = null;
    target.mVerticalLinear = null;
    target.mHorizontalUpIb = null;
    target.mHorizontalFrame = null;
    target.mHorizontalPhoto = null;
    target.mHorizontalDelete = null;
    target.mHorizontalView = null;
    target.mHorizontalLabelView = null;
    target.mVerticalView = null;
    target.mVerticalLabelView = null;
    target.mLeftFrame = null;
    target.mLeftPhoto = null;
    target.mLeftDelete = null;
    target.mRightFrame = null;
    target.mRightPhoto = null;
    target.mRightDelete = null;
  }
}
