/*
 * Binds the views of SubAddActivity's layout to its public fields and routes taps on seven of them
 * to its handler methods. bind looks up each id in the source, casts the view to the field's type,
 * stores it, and where a handler exists attaches a debouncing click listener that forwards the
 * tapped view. unbind clears all nineteen fields again. bind must run after the layout is in
 * place, because every lookup is a required one.
 */
package com.ixmerex.coach.activities.personal;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixmerex.coach.R;

/**
 * T is bounded by SubAddActivity, so the binder can write that class's public view fields and call
 * its public click handlers directly.
 */
public class SubAddActivity$$ViewBinder<T extends SubAddActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Each lookup is made in turn, and `view` is reused for each one. The first id not found in
     * source stops binding with an error from the Finder, so any field after it stays unset.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The description string is used only in the error text when the id is missing. It names
        // both the field and the handler so that the error points at the right member.
        view = finder.findRequiredView(source, R.id.aas_sub_name, "field 'mSubName' and method 'addSub'");
        // castView turns the plain View into the field's declared type, here TextView, and fails
        // with this description if the view is of another type.
        target.mSubName = finder.castView(view, R.id.aas_sub_name, "field 'mSubName'");
        // The listener must be attached here, while `view` still holds this id's view; after the
        // next lookup reassigns `view`, it would attach to the wrong widget.
        view.setOnClickListener(new DebouncingOnClickListener() {
            // DebouncingOnClickListener passes on one tap and drops quick repeats, so a double tap
            // does not run the handler twice.
            @Override public void doClick(

                    View p0
            ) {
                target.addSub(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.aas_sub_intro, "field 'mSubIntro'");
        target.mSubIntro = finder.castView(view, R.id.aas_sub_intro, "field 'mSubIntro'");
        view = finder.findRequiredView(source, R.id.aas_fun_indic, "field 'mIndicFun'");
        target.mIndicFun = finder.castView(view, R.id.aas_fun_indic, "field 'mIndicFun'");
        view = finder.findRequiredView(source, R.id.aas_sub_fun_grid, "field 'mGridFun'");
        target.mGridFun = finder.castView(view, R.id.aas_sub_fun_grid, "field 'mGridFun'");
        // The function picker row is both stored and clickable. Its taps go to fun(View).
        view = finder.findRequiredView(source, R.id.aas_fun_sel, "field 'mFunSel' and method 'fun'");
        target.mFunSel = finder.castView(view, R.id.aas_fun_sel, "field 'mFunSel'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(

                    View p0
            ) {
                target.fun(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.aas_type_indic, "field 'mIndicType'");
        target.mIndicType = finder.castView(view, R.id.aas_type_indic, "field 'mIndicType'");
        view = finder.findRequiredView(source, R.id.aas_sub_type_grid, "field 'mGridType'");
        target.mGridType = finder.castView(view, R.id.aas_sub_type_grid, "field 'mGridType'");
        // The type picker row is bound the same way, with taps going to type(View).
        view = finder.findRequiredView(source, R.id.aas_type_sel, "field 'mTypeSel' and method 'type'");
        target.mTypeSel = finder.castView(view, R.id.aas_type_sel, "field 'mTypeSel'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(

                    View p0
            ) {
                target.type(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.aas_sex_indic, "field 'mIndicSex'");
        target.mIndicSex = finder.castView(view, R.id.aas_sex_indic, "field 'mIndicSex'");
        view = finder.findRequiredView(source, R.id.aas_sex_result, "field 'mSexRes'");
        target.mSexRes = finder.castView(view, R.id.aas_sex_result, "field 'mSexRes'");
        // The sex picker row's taps go to sex(View), which opens the radio popup.
        view = finder.findRequiredView(source, R.id.aas_sex_sel, "field 'mSexSel' and method 'sex'");
        target.mSexSel = finder.castView(view, R.id.aas_sex_sel, "field 'mSexSel'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(

                    View p0
            ) {
                target.sex(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.aas_dis, "field 'mMaxPeople'");
        target.mMaxPeople = finder.castView(view, R.id.aas_dis, "field 'mMaxPeople'");
        view = finder.findRequiredView(source, R.id.aas_truly_price, "field 'mInputTrulyPrice'");
        target.mInputTrulyPrice = finder.castView(view, R.id.aas_truly_price, "field 'mInputTrulyPrice'");
        view = finder.findRequiredView(source, R.id.aas_show_price, "field 'mShowPrice'");
        target.mShowPrice = finder.castView(view, R.id.aas_show_price, "field 'mShowPrice'");
        view = finder.findRequiredView(source, R.id.aas_image, "field 'mImageGrid'");
        target.mImageGrid = finder.castView(view, R.id.aas_image, "field 'mImageGrid'");
        // The submit button's taps go to submit(View), which checks the input and sends the
        // course.
        view = finder.findRequiredView(source, R.id.aas_submit, "field 'mSubmit' and method 'submit'");
        target.mSubmit = finder.castView(view, R.id.aas_submit, "field 'mSubmit'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(

                    View p0
            ) {
                target.submit(p0);
            }
        });
        // The two price buttons call addPrice and minusPrice, which step the price by plus or
        // minus 10 within the level's allowed range.
        view = finder.findRequiredView(source, R.id.btn_add_price, "field 'mAddPrice' and method 'addPrice'");
        target.mAddPrice = finder.castView(view, R.id.btn_add_price, "field 'mAddPrice'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(

                    View p0
            ) {
                target.addPrice(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.btn_minus_price, "field 'mMinusPrice' and method 'minusPrice'");
        target.mMinusPrice = finder.castView(view, R.id.btn_minus_price, "field 'mMinusPrice'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(

                    View p0
            ) {
                target.minusPrice(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_waveprice, "field 'mWaveprice'");
        target.mWaveprice = finder.castView(view, R.id.tv_waveprice, "field 'mWaveprice'");
    }

    /**
     * Only the field references are cleared; listeners stay attached to the views, so a tap
     * arriving after unbind still reaches the handlers with null fields.
     */
    @Override public void unbind(T target) {
        target.mSubName = null;
        target.mSubIntro = null;
        target.mIndicFun = null;
        target.mGridFun = null;
        target.mFunSel = null;
        target.mIndicType = null;
        target.mGridType = null;
        target.mTypeSel = null;
        target.mIndicSex = null;
        target.mSexRes = null;
        target.mSexSel = null;
        target.mMaxPeople = null;
        target.mInputTrulyPrice = null;
        target.mShowPrice = null;
        target.mImageGrid = null;
        target.mSubmit = null;
        target.mAddPrice = null;
        target.mMinusPrice = null;
        target.mWaveprice = null;
    }
}
