/*
 * Binds the views of AuthorizeResultActivity's layout to the activity's public fields, wires four
 * tap handlers, and clears the fields again on unbind. bind looks each view up by id with
 * findRequiredView and casts it to the field's type. For the three image views and the submit
 * button, it also installs a DebouncingOnClickListener that forwards the tap to the matching
 * activity method. unbind nulls the nine view fields that bind set, but it leaves the listeners on
 * the views.
 */
package com.ixmerex.coach.activities.personal.authorize;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.makeramen.roundedimageview.RoundedImageView;
import com.ixmerex.coach.R;

public class AuthorizeResultActivity$$ViewBinder<T extends AuthorizeResultActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Each lookup takes the id and a description string; findRequiredView and castView put that
     * string into their error when the view is missing or has the wrong type.
     */
    @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.aur_username, "field 'mUserName'");
        target.mUserName = finder.castView(view, R.id.aur_username, "field 'mUserName'");
        view = finder.findRequiredView(source, R.id.aur_sex, "field 'mSex'");
        target.mSex = finder.castView(view, R.id.aur_sex, "field 'mSex'");
        view = finder.findRequiredView(source, R.id.aur_tel, "field 'mTel'");
        target.mTel = finder.castView(view, R.id.aur_tel, "field 'mTel'");
        view = finder.findRequiredView(source, R.id.aur_id_no, "field 'mIDCard'");
        target.mIDCard = finder.castView(view, R.id.aur_id_no, "field 'mIDCard'");
        view = finder.findRequiredView(source, R.id.aur_security_value, "field 'mSecurityCash'");
        target.mSecurityCash = finder.castView(view, R.id.aur_security_value,
                "field 'mSecurityCash'");
        // One lookup serves both the field and the click binding, so the description names both
        // the field and the method.
        view = finder.findRequiredView(source, R.id.aur_zhengmian_icon,
                "field 'mIdZhengmian' and method 'zhengmian'");
        target.mIdZhengmian = finder.castView(view, R.id.aur_zhengmian_icon, "field 'mIdZhengmian'");
        // target is final so the anonymous listeners can call back into the activity. zhengmian
        // takes no argument, while fanmian, shouchi and submit receive the clicked view p0.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.zhengmian();
            }
        });
        view = finder.findRequiredView(source, R.id.aur_fanmian_icon,
                "field 'mIdFanmian' and method 'fanmian'");
        target.mIdFanmian = finder.castView(view, R.id.aur_fanmian_icon, "field 'mIdFanmian'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.fanmian(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.aur_shouchi_icon,
                "field 'mIdShouchi' and method 'shouchi'");
        target.mIdShouchi = finder.castView(view, R.id.aur_shouchi_icon, "field 'mIdShouchi'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.shouchi(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.aur_btn_submit,
                "field 'mSubmit' and method 'submit'");
        target.mSubmit = finder.castView(view, R.id.aur_btn_submit, "field 'mSubmit'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.submit(p0);
            }
        });
    }

    /**
     * Drops the activity's references to its views in the same order bind set them. The click
     * listeners installed in bind are not removed here.
     */
    @Override public void unbind(T target) {
        target.mUserName = null;
        target.mSex = null;
        target.mTel = null;
        target.mIDCard = null;
        target.mSecurityCash = null;
        target.mIdZhengmian = null;
        target.mIdFanmian = null;
        target.mIdShouchi = null;
        target.mSubmit = null;
    }
}
