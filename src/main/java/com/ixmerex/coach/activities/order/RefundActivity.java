/*
 * Reads the order from the Intent and shows a refund notice that RefundAdapter builds from the
 * user's display name and the order's start time. On submit it sends the checked reason's text and
 * the typed note through RequestUtil.orderApplyRevoke, with this activity as the listener. A
 * non-null reply shows a toast, posts RevokeSuccessEvent with the order on the EventBus and closes
 * the screen.
 */
package com.ixmerex.coach.activities.order;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.android.volley.Response;
import com.miteno.framework.utils.StringUtil;
import com.miteno.framework.view.MyToast;
import com.ixmerex.coach.MyApp;
import com.ixmerex.coach.R;
import com.ixmerex.coach.activities.TitleBarActivity;
import com.ixmerex.coach.adapters.RefundAdapter;
import com.ixmerex.coach.event.RevokeSuccessEvent;
import com.ixmerex.coach.model.BaseResponse;
import com.ixmerex.coach.model.OrderListItem;
import com.ixmerex.coach.model.UserInfoResponse;
import com.ixmerex.coach.utils.RequestUtil;

import de.greenrobot.event.EventBus;

/**
 * Asks to refund an order: shows the refund notice for the time left before the class, then sends
 * the chosen reason and a note.
 */
public class RefundActivity extends TitleBarActivity implements Response.Listener<BaseResponse> {
    private OrderListItem order;
    private RadioGroup mReasons;
    private EditText mDescription;

    @Override
    public int getLayoutRes() {
        return R.layout.activity_refund;
    }

    @Override
    protected void afterInject(Bundle savedInstanceState) {
        super.afterInject(savedInstanceState);
        setTitle("申请退课");
        // Read under the key that start writes; the order's id and start time are used below.
        order = (OrderListItem) getIntent().getSerializableExtra("order");
        UserInfoResponse.User user = MyApp.getInstance().getUserInfo();
        // Uses the nickname once user info is loaded, and otherwise the value of getTel.
        String name = user != null ? user.getIndividualCenter().getNickname() : MyApp.getInstance().getTel();
        ((FrameLayout) findViewById(R.id.refund_notice))
                .addView(new RefundAdapter(this, name, order.getStartTime()).getView());
        mReasons = (RadioGroup) findViewById(R.id.refund_reasons);
        mDescription = (EditText) findViewById(R.id.refund_description);
        findViewById(R.id.refund_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
    }

    private void submit() {
        // With nothing checked, getCheckedRadioButtonId returns -1 and findViewById gives null, so
        // the toast asks for a reason and nothing is sent.
        RadioButton reason = (RadioButton) findViewById(mReasons.getCheckedRadioButtonId());
        if (reason == null) {
            MyToast.showBottom("请选择退课原因");
        } else {
            // The reason sent is the label text of the checked button, not its id.
            RequestUtil.orderApplyRevoke(order.getId(), reason.getText().toString(),
                    StringUtil.getInput(mDescription), this, getLoadingView());
        }
    }

    /**
     * A refused request stays on the screen; RequestUtil has shown the server's message.
     */
    @Override
    public void onResponse(BaseResponse response) {
        if (response != null) {
            MyToast.showBottom("退课申请已提交");
            // The event carries the order field read from the Intent.
            EventBus.getDefault().post(new RevokeSuccessEvent(order));
            finish();
        }
    }

    public static void start(Context context, OrderListItem order, int showType) {
        Intent intent = new Intent(context, RefundActivity.class);
        intent.putExtra("order", order);
        intent.putExtra("showType", showType);
        context.startActivity(intent);
    }
}
