/*
 * Binds RechargeCashDepositActivity's layout views to its six public fields by id and type. It
 * also wires two tap handlers: the submit button calls submit and the protocol view calls
 * userProtocol. The protocol view only gets a listener and is not stored in a field. unbind nulls
 * the six fields set in bind; the listeners stay on their views.
 */
package com.ixmerex.coach.activities.personal.authorize;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixmerex.coach.R;

public class RechargeCashDepositActivity$$ViewBinder<T extends RechargeCashDepositActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.arcd_value, "field 'mRechargeValue'");
        target.mRechargeValue = finder.castView(view, R.id.arcd_value, "field 'mRechargeValue'");
        // A single lookup both fills mSubmit and receives the listener, so the description names
        // the field and the method.
        view = finder.findRequiredView(source, R.id.arcd_submit, "field 'mSubmit' and method 'submit'");
        target.mSubmit = finder.castView(view, R.id.arcd_submit, "field 'mSubmit'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.submit(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.arcd_container, "field 'mContainer'");
        target.mContainer = finder.castView(view, R.id.arcd_container, "field 'mContainer'");
        view = finder.findRequiredView(source, R.id.recharge_group, "field 'mPayGroup'");
        target.mPayGroup = finder.castView(view, R.id.recharge_group, "field 'mPayGroup'");
        view = finder.findRequiredView(source, R.id.recharge_with_weixin, "field 'mPayWithWechat'");
        target.mPayWithWechat = finder.castView(view, R.id.recharge_with_weixin, "field 'mPayWithWechat'");
        view = finder.findRequiredView(source, R.id.recharge_with_zhifubao, "field 'mPayWithAlipay'");
        target.mPayWithAlipay = finder.castView(view, R.id.recharge_with_zhifubao, "field 'mPayWithAlipay'");
        // Only the click is bound here. No field receives this view, which is why unbind has
        // nothing to clear for it.
        view = finder.findRequiredView(source, R.id.recharge_protocol, "method 'userProtocol'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.userProtocol(p0);
            }
        });
    }

    @Override public void unbind(T target) {
        target.mRechargeValue = null;
        target.mSubmit = null;
        target.mContainer = null;
        target.mPayGroup = null;
        target.mPayWithWechat = null;
        target.mPayWithAlipay = null;
    }
}
