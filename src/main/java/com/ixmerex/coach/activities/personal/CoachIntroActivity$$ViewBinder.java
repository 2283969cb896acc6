/*
 * Connects CoachIntroActivity to its inflated layout. bind stores the intro EditText and the
 * submit button, routes submit clicks through a debouncing listener, and gathers five radio
 * buttons into the skilledTypes list. unbind clears those three fields.
 */
package com.ixmerex.coach.activities.personal;

import android.view.View;
import android.widget.RadioButton;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixmerex.coach.R;

public class CoachIntroActivity$$ViewBinder<T extends CoachIntroActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  @SuppressWarnings({"unchecked", "UnnecessaryLocalVariable"})
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.aci_et, "field 'mEtIntro'");
    target.mEtIntro = finder.castView(view, R.id.aci_et, "field 'mEtIntro'");
    view = finder.findRequiredView(source, R.id.aci_submit, "field 'mSubmit' and method 'submit'");
    target.mSubmit = finder.castView(view, R.id.aci_submit, "field 'mSubmit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit(p0);
      }
    });
    // The list order rb_1 to rb_5 matters, because the activity pairs index j with COURSE_NAMES[j]
    // and COURSE_FUNCTION_IDS[j].
    target.skilledTypes = ButterKnife.Finder.listOf(
        finder.<RadioButton>findRequiredView(source, R.id.rb_1, "field 'skilledTypes'"), 
        finder.<RadioButton>findRequiredView(source, R.id.rb_2, "field 'skilledTypes'"), 
        finder.<RadioButton>findRequiredView(source, R.id.rb_3, "field 'skilledTypes'"), 
        finder.<RadioButton>findRequiredView(source, R.id.rb_4, "field 'skilledTypes'"), 
        finder.<RadioButton>findRequiredView(source, R.id.rb_5, "field 'skilledTypes'"));
  }

  @Override
  public void unbind(T target) {
    target.mEtIntro = null;
    target.mSubmit = null;
    target.skilledTypes = null;
  }
}
