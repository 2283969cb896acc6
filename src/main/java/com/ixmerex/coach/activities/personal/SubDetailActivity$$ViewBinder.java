/*
 * Binds the views of the course detail screen to the public fields of SubDetailActivity and clears
 * them again. bind looks up each view by its resource id in the given source, casts it to the
 * field's type and stores it on the target. unbind sets the same eighteen fields back to null, so
 * the activity keeps no view references after unbinding.
 */
package com.ixmerex.coach.activities.personal;

import android.view.View;

import butterknife.ButterKnife;

import com.ixmerex.coach.R;

/**
 * T is bounded by SubDetailActivity, so the binder can fill any target of that type or a subclass
 * of it that keeps these public fields.
 */
public class SubDetailActivity$$ViewBinder<T extends SubDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView does not return null for a missing id; it raises an error, and the quoted
    // description names the field in that error.
    view = finder.findRequiredView(source, R.id.asd_viewflow, "field 'coursePhotoFlow'");
    // castView converts the found view to the field's declared type, here the ViewFlow, and reuses
    // the same description if the view has another class.
    target.coursePhotoFlow = finder.castView(view, R.id.asd_viewflow, "field 'coursePhotoFlow'");
    view = finder.findRequiredView(source, R.id.asd_viewflowindic, "field 'indicator'");
    target.indicator = finder.castView(view, R.id.asd_viewflowindic, "field 'indicator'");
    view = finder.findRequiredView(source, R.id.asd_course_title, "field 'mCourseTitle'");
    target.mCourseTitle = finder.castView(view, R.id.asd_course_title, "field 'mCourseTitle'");
    view = finder.findRequiredView(source, R.id.asd_course_intro, "field 'mCourseIntro'");
    target.mCourseIntro = finder.castView(view, R.id.asd_course_intro, "field 'mCourseIntro'");
    view = finder.findRequiredView(source, R.id.asd_cash, "field 'mCoursePrice'");
    target.mCoursePrice = finder.castView(view, R.id.asd_cash, "field 'mCoursePrice'");
    view = finder.findRequiredView(source, R.id.asd_course_distance, "field 'mMaxPeople'");
    target.mMaxPeople = finder.castView(view, R.id.asd_course_distance, "field 'mMaxPeople'");
    view = finder.findRequiredView(source, R.id.asd_course_time, "field 'mCourseTime'");
    target.mCourseTime = finder.castView(view, R.id.asd_course_time, "field 'mCourseTime'");
    view = finder.findRequiredView(source, R.id.asd_course_sex, "field 'mCourseSex'");
    target.mCourseSex = finder.castView(view, R.id.asd_course_sex, "field 'mCourseSex'");
    view = finder.findRequiredView(source, R.id.asd_grid, "field 'mCourseFun'");
    target.mCourseFun = finder.castView(view, R.id.asd_grid, "field 'mCourseFun'");
    view = finder.findRequiredView(source, R.id.asd_group, "field 'mGroup'");
    target.mGroup = finder.castView(view, R.id.asd_group, "field 'mGroup'");
    view = finder.findRequiredView(source, R.id.asd_content, "field 'mContentRadio'");
    target.mContentRadio = finder.castView(view, R.id.asd_content, "field 'mContentRadio'");
    view = finder.findRequiredView(source, R.id.asd_notice, "field 'mNoticeRadio'");
    target.mNoticeRadio = finder.castView(view, R.id.asd_notice, "field 'mNoticeRadio'");
    view = finder.findRequiredView(source, R.id.asd_attention, "field 'mAttentionRadio'");
    target.mAttentionRadio = finder.castView(view, R.id.asd_attention, "field 'mAttentionRadio'");
    view = finder.findRequiredView(source, R.id.asd_pager, "field 'mIndicPager'");
    target.mIndicPager = finder.castView(view, R.id.asd_pager, "field 'mIndicPager'");
    view = finder.findRequiredView(source, R.id.asd_indicator_content, "field 'mIndicContent'");
    // The three indicator fields are declared as plain View, so the found view is assigned without
    // a cast.
    target.mIndicContent = view;
    view = finder.findRequiredView(source, R.id.asd_indicator_notice, "field 'mIndicNotice'");
    target.mIndicNotice = view;
    view = finder.findRequiredView(source, R.id.asd_indicator_attention, "field 'mIndicAttention'");
    target.mIndicAttention = view;
    view = finder.findRequiredView(source, R.id.asd_grid_container, "field 'mGridContainer'");
    target.mGridContainer = finder.castView(view, R.id.asd_grid_container, "field 'mGridContainer'");
  }

  @Override
  public void unbind(T target) {
    target.coursePhotoFlow = null;
    target.indicator = null;
    target.mCourseTitle = null;
    target.mCourseIntro = null;
    target.mCoursePrice = null;
    target.mMaxPeople = null;
    target.mCourseTime = null;
    target.mCourseSex = null;
    target.mCourseFun = null;
    target.mGroup = null;
    target.mContentRadio = null;
    target.mNoticeRadio = null;
    target.mAttentionRadio = null;
    target.mIndicPager = null;
    target.mIndicContent = null;
    target.mIndicNotice = null;
    target.mIndicAttention = null;
    target.mGridContainer = null;
  }
}
