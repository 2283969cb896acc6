/*
 * Connects a WithDrawActivity to the views of its layout. bind looks up each view by id, casts it
 * to the field's declared type and stores it on the target. It also gives the two buttons click
 * listeners that forward to the target's getVerify and submit methods. unbind undoes the field
 * assignments, so it belongs after bind on the same target.
 */
package com.ixmerex.coach.activities.wallet;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixmerex.coach.R;

public class WithDrawActivity$$ViewBinder<T extends WithDrawActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {

        View view;
        // findRequiredView fails, with the quoted description in its message, when the id is
        // absent from source, so all nine ids must exist in the layout.
        view = finder.findRequiredView(source, R.id.aww_bal_cash, "field 'mBalCash'");
        target.mBalCash = finder.castView(view, R.id.aww_bal_cash, "field 'mBalCash'");
        view = finder.findRequiredView(source, R.id.aww_cash, "field 'mCash'");
        target.mCash = finder.castView(view, R.id.aww_cash, "field 'mCash'");
        view = finder.findRequiredView(source, R.id.aww_bank, "field 'mBank'");
        target.mBank = finder.castView(view, R.id.aww_bank, "field 'mBank'");
        view = finder.findRequiredView(source, R.id.aww_open_account_bank, "field 'mOpenAccountBank'");
        target.mOpenAccountBank = finder.castView(view, R.id.aww_open_account_bank, "field 'mOpenAccountBank'");
        view = finder.findRequiredView(source, R.id.aww_no, "field 'mNo'");
        target.mNo = finder.castView(view, R.id.aww_no, "field 'mNo'");
        view = finder.findRequiredView(source, R.id.aww_tel, "field 'mTel'");
        target.mTel = finder.castView(view, R.id.aww_tel, "field 'mTel'");
        view = finder.findRequiredView(source, R.id.aww_verify, "field 'mVerify'");
        target.mVerify = finder.castView(view, R.id.aww_verify, "field 'mVerify'");
        view = finder.findRequiredView(source, R.id.aww_btn_verify, "field 'mGetVerify' and method 'getVerify'");
        target.mGetVerify = finder.castView(view, R.id.aww_btn_verify, "field 'mGetVerify'");
        // DebouncingOnClickListener drops extra clicks that arrive in quick succession, so a fast
        // double tap reaches getVerify once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.getVerify(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.aww_submit, "field 'mSubmit' and method 'submit'");
        target.mSubmit = finder.castView(view, R.id.aww_submit, "field 'mSubmit'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.submit(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Nulls all nine fields assigned in bind so the activity no longer holds its views; the
        // click listeners stay set on the views themselves.
        target.mBalCash = null;
        target.mCash = null;
        target.mBank = null;
        target.mOpenAccountBank = null;
        target.mNo = null;
        target.mTel = null;
        target.mVerify = null;
        target.mGetVerify = null;
        target.mSubmit = null;
    }
}
