/*
 * Connects FragmentPersonal's view fields to the views in its layout and later clears them. bind
 * looks up each view by id through the ButterKnife Finder, casts it to the field's declared type
 * and assigns it to the target. It also gives the user icon a debounced click that calls userInfo.
 * unbind sets every field that bind assigned back to null. bind has to run before the fragment
 * reads any of these fields, since afterInject in FragmentPersonal uses them directly.
 */
package com.ixmerex.coach.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.makeramen.roundedimageview.RoundedImageView;
import com.ixmerex.coach.R;

public class FragmentPersonal$$ViewBinder<T extends FragmentPersonal> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the object the finder searches for each id. Each description string is used only in
   * the error that findRequiredView raises when an id is missing from the layout, and it names the
   * field or method that needed that view.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, so each click listener must be attached right after
    // its own findRequiredView call and before view is reassigned.
    View view;
    view = finder.findRequiredView(source, R.id.fp_user_icon, "field 'mUserIcon' and method 'userInfo'");
    // castView checks the found view against the field's type, here RoundedImageView, so a layout
    // view of another class fails at bind time rather than when the field is first used.
    target.mUserIcon = finder.castView(view, R.id.fp_user_icon, "field 'mUserIcon'");
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still being
    // handled, so rapid taps on the icon reach userInfo once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.userInfo(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.fp_user_name, "field 'mUserName'");
    target.mUserName = finder.castView(view, R.id.fp_user_name, "field 'mUserName'");
    view = finder.findRequiredView(source, R.id.fp_skillful, "field 'mSkillful'");
    target.mSkillful = finder.castView(view, R.id.fp_skillful, "field 'mSkillful'");
    view = finder.findRequiredView(source, R.id.fp_on_time, "field 'mOntime'");
    target.mOntime = finder.castView(view, R.id.fp_on_time, "field 'mOntime'");
    view = finder.findRequiredView(source, R.id.fp_service, "field 'mService'");
    target.mService = finder.castView(view, R.id.fp_service, "field 'mService'");
    view = finder.findRequiredView(source, R.id.fp_eva_good, "field 'mEvaGood'");
    target.mEvaGood = finder.castView(view, R.id.fp_eva_good, "field 'mEvaGood'");
    view = finder.findRequiredView(source, R.id.fp_eva_med, "field 'mEvaMed'");
    target.mEvaMed = finder.castView(view, R.id.fp_eva_med, "field 'mEvaMed'");
    view = finder.findRequiredView(source, R.id.fp_eva_neg, "field 'mEvaNeg'");
    target.mEvaNeg = finder.castView(view, R.id.fp_eva_neg, "field 'mEvaNeg'");
    view = finder.findRequiredView(source, R.id.fp_student_nums, "field 'mStuNums'");
    target.mStuNums = finder.castView(view, R.id.fp_student_nums, "field 'mStuNums'");
    view = finder.findRequiredView(source, R.id.fp_incomes, "field 'mIncomes'");
    target.mIncomes = finder.castView(view, R.id.fp_incomes, "field 'mIncomes'");
    view = finder.findRequiredView(source, R.id.fp_bargin, "field 'mBargain'");
    target.mBargain = finder.castView(view, R.id.fp_bargin, "field 'mBargain'");
    view = finder.findRequiredView(source, R.id.fp_wallet, "field 'mBtnWallet'");
    target.mBtnWallet = finder.castView(view, R.id.fp_wallet, "field 'mBtnWallet'");
    view = finder.findRequiredView(source, R.id.fp_sub, "field 'mBtnSub'");
    target.mBtnSub = finder.castView(view, R.id.fp_sub, "field 'mBtnSub'");
    view = finder.findRequiredView(source, R.id.fp_gallery, "field 'mBtnGallery'");
    target.mBtnGallery = finder.castView(view, R.id.fp_gallery, "field 'mBtnGallery'");
    view = finder.findRequiredView(source, R.id.fp_address, "field 'mBtnAddress'");
    target.mBtnAddress = finder.castView(view, R.id.fp_address, "field 'mBtnAddress'");
    view = finder.findRequiredView(source, R.id.fp_discount, "field 'mBtnDiscount'");
    target.mBtnDiscount = finder.castView(view, R.id.fp_discount, "field 'mBtnDiscount'");
    view = finder.findRequiredView(source, R.id.fp_horner, "field 'mBtnHorner'");
    target.mBtnHorner = finder.castView(view, R.id.fp_horner, "field 'mBtnHorner'");
    view = finder.findRequiredView(source, R.id.fp_authorize, "field 'mBtnAuthorize'");
    target.mBtnAuthorize = finder.castView(view, R.id.fp_authorize, "field 'mBtnAuthorize'");
    view = finder.findRequiredView(source, R.id.fp_more, "field 'mBtnMore'");
    target.mBtnMore = finder.castView(view, R.id.fp_more, "field 'mBtnMore'");
    // The same pattern works for any view class; the field's type, LinearLayout here, decides the
    // cast.
    view = finder.findRequiredView(source, R.id.fp_linear, "field 'mLinear'");
    target.mLinear = finder.castView(view, R.id.fp_linear, "field 'mLinear'");
    // This id lacks the fp_ prefix used by the other ids, but it is still required, so the layout
    // must contain it or bind fails.
    view = finder.findRequiredView(source, R.id.rl_back, "field 'mBack'");
    target.mBack = finder.castView(view, R.id.rl_back, "field 'mBack'");
  }

  /**
   * Only the fields are cleared; the click listener set on the user icon stays attached to that
   * view.
   */
  @Override
  public void unbind(T target) {
    target.mUserIcon = null;
    target.mUserName = null;
    target.mSkillful = null;
    target.mOntime = null;
    target.mService = null;
    target.mEvaGood = null;
    target.mEvaMed = null;
    target.mEvaNeg = null;
    target.mStuNums = null;
    target.mIncomes = null;
    target.mBargain = null;
    target.mBtnWallet = null;
    target.mBtnSub = null;
    target.mBtnGallery = null;
    target.mBtnAddress = null;
    target.mBtnDiscount = null;
    target.mBtnHorner = null;
    target.mBtnAuthorize = null;
    target.mBtnMore = null;
    target.mLinear = null;
    target.mBack = null;
  }
}
