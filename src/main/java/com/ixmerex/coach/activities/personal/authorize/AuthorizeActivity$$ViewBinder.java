/*
 * Binds the views of an AuthorizeActivity layout to its public fields by resource id, and routes
 * clicks on the three photo-pick buttons and the submit button to the activity's handler methods.
 * bind runs once against a source such as the activity or its root view, and unbind later clears
 * the same 24 fields. Each lookup uses findRequiredView, so a layout that lacks any listed id
 * fails during binding rather than leaving a field null. The quoted description strings exist only
 * to name the field or method in that failure message.
 */
package com.ixmerex.coach.activities.personal.authorize;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixmerex.coach.R;

/**
 * Binder for AuthorizeActivity or a subclass; T lets the same code fill fields on any subtype
 * because every field it writes is declared public on AuthorizeActivity.
 */
public class AuthorizeActivity$$ViewBinder<T extends AuthorizeActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Looks up each id through finder, casts the view to the target field's declared type with
   * castView, and assigns it; a view whose runtime type does not match the field makes the cast
   * fail here, not later at first use. The binding order follows the field order and has no effect
   * on the result.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.au_normal_container, "field 'mAuNormalContainer'");
    target.mAuNormalContainer = finder.castView(view, R.id.au_normal_container, "field 'mAuNormalContainer'");
    view = finder.findRequiredView(source, R.id.au_username, "field 'mUserName'");
    target.mUserName = finder.castView(view, R.id.au_username, "field 'mUserName'");
    view = finder.findRequiredView(source, R.id.au_group, "field 'mGroup'");
    target.mGroup = finder.castView(view, R.id.au_group, "field 'mGroup'");
    view = finder.findRequiredView(source, R.id.au_radio_male, "field 'mMaleRadio'");
    target.mMaleRadio = finder.castView(view, R.id.au_radio_male, "field 'mMaleRadio'");
    view = finder.findRequiredView(source, R.id.au_radio_female, "field 'mFemaleRadio'");
    target.mFemaleRadio = finder.castView(view, R.id.au_radio_female, "field 'mFemaleRadio'");
    view = finder.findRequiredView(source, R.id.au_tel, "field 'mTel'");
    target.mTel = finder.castView(view, R.id.au_tel, "field 'mTel'");
    view = finder.findRequiredView(source, R.id.au_id_no, "field 'mIDNo'");
    target.mIDNo = finder.castView(view, R.id.au_id_no, "field 'mIDNo'");
    // The zhengmian button is both stored in a field and given a click listener, which is why its
    // description names the field and the method together.
    view = finder.findRequiredView(source, R.id.au_btn_zhengmian, "field 'mBtnZhengmian' and method 'selectZhengmian'");
    target.mBtnZhengmian = finder.castView(view, R.id.au_btn_zhengmian, "field 'mBtnZhengmian'");
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // handled, so a fast double tap calls selectZhengmian once and opens the picker once. The
    // clicked view is passed through unchanged as p0.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.selectZhengmian(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.au_frame_zhengmian, "field 'mFrameZhengmian'");
    target.mFrameZhengmian = finder.castView(view, R.id.au_frame_zhengmian, "field 'mFrameZhengmian'");
    view = finder.findRequiredView(source, R.id.au_zhengmian_icon, "field 'mIconZhengmian'");
    target.mIconZhengmian = finder.castView(view, R.id.au_zhengmian_icon, "field 'mIconZhengmian'");
    view = finder.findRequiredView(source, R.id.au_zhengmian_delete, "field 'mZhengmianDelete'");
    target.mZhengmianDelete = finder.castView(view, R.id.au_zhengmian_delete, "field 'mZhengmianDelete'");
    view = finder.findRequiredView(source, R.id.au_zhengmian_model, "field 'mZhengmianModel'");
    target.mZhengmianModel = finder.castView(view, R.id.au_zhengmian_model, "field 'mZhengmianModel'");
    // The id au_btn_famian and the field mBtnFanmian are spelled differently; the binding pairs
    // them as written.
    view = finder.findRequiredView(source, R.id.au_btn_famian, "field 'mBtnFanmian' and method 'selectFanmian'");
    target.mBtnFanmian = finder.castView(view, R.id.au_btn_famian, "field 'mBtnFanmian'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.selectFanmian(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.au_frame_fanmian, "field 'mFrameFanmian'");
    target.mFrameFanmian = finder.castView(view, R.id.au_frame_fanmian, "field 'mFrameFanmian'");
    view = finder.findRequiredView(source, R.id.au_fanmian_icon, "field 'mIconFanmian'");
    target.mIconFanmian = finder.castView(view, R.id.au_fanmian_icon, "field 'mIconFanmian'");
    view = finder.findRequiredView(source, R.id.au_fanmian_delete, "field 'mFanmianDelete'");
    target.mFanmianDelete = finder.castView(view, R.id.au_fanmian_delete, "field 'mFanmianDelete'");
    view = finder.findRequiredView(source, R.id.au_famian_model, "field 'mFanmianModel'");
    target.mFanmianModel = finder.castView(view, R.id.au_famian_model, "field 'mFanmianModel'");
    view = finder.findRequiredView(source, R.id.au_btn_shouchi, "field 'mBtnShouchi' and method 'selectShouchi'");
    target.mBtnShouchi = finder.castView(view, R.id.au_btn_shouchi, "field 'mBtnShouchi'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.selectShouchi(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.au_frame_shouchi, "field 'mFrameShouchi'");
    target.mFrameShouchi = finder.castView(view, R.id.au_frame_shouchi, "field 'mFrameShouchi'");
    view = finder.findRequiredView(source, R.id.au_shouchi_icon, "field 'mIconShouchi'");
    target.mIconShouchi = finder.castView(view, R.id.au_shouchi_icon, "field 'mIconShouchi'");
    view = finder.findRequiredView(source, R.id.au_shouchi_delete, "field 'mShouchiDelete'");
    target.mShouchiDelete = finder.castView(view, R.id.au_shouchi_delete, "field 'mShouchiDelete'");
    view = finder.findRequiredView(source, R.id.au_shouchi_model, "field 'mShouchiModel'");
    target.mShouchiModel = finder.castView(view, R.id.au_shouchi_model, "field 'mShouchiModel'");
    // Submit is debounced the same way, so a double tap cannot start two submission requests
    // through this listener.
    view = finder.findRequiredView(source, R.id.au_btn_submit, "field 'mBtnSubmit' and method 'submit'");
    target.mBtnSubmit = finder.castView(view, R.id.au_btn_submit, "field 'mBtnSubmit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.submit(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.au_status, "field 'mStatus'");
    target.mStatus = finder.castView(view, R.id.au_status, "field 'mStatus'");
  }

  /**
   * Sets every field bound above back to null so the activity no longer holds its views. The click
   * listeners stay attached to the views; only the field references are cleared.
   */
  @Override public void unbind(T target) {
    target.mAuNormalContainer = null;
    target.mUserName = null;
    target.mGroup = null;
    target.mMaleRadio = null;
    target.mFemaleRadio = null;
    target.mTel = null;
    target.mIDNo = null;
    target.mBtnZhengmian = null;
    target.mFrameZhengmian = null;
    target.mIconZhengmian = null;
    target.mZhengmianDelete = null;
    target.mZhengmianModel = null;
    target.mBtnFanmian = null;
    target.mFrameFanmian = null;
    target.mIconFanmian = null;
    target.mFanmianDelete = null;
    target.mFanmianModel = null;
    target.mBtnShouchi = null;
    target.mFrameShouchi = null;
    target.mIconShouchi = null;
    target.mShouchiDelete = null;
    target.mShouchiModel = null;
    target.mBtnSubmit = null;
    target.mStatus = null;
  }
}
