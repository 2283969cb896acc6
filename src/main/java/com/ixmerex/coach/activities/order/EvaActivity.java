/*
 * Lets the user rate an order and write a comment on it. afterInject reads the order from the
 * "order" extra that start puts in, maps the checked radio button to a grade and defaults it to
 * good. submit reads the text, validates it with checkInput and sends the grade, order id and text
 * through RequestUtil, with this activity as the listener. onResponse then posts an
 * EvaCompleteEvent for the order and closes the screen.
 */
package com.ixmerex.coach.activities.order;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Bind;
import butterknife.OnClick;

import com.android.volley.Response;
import com.miteno.framework.utils.StringUtil;
import com.miteno.framework.view.MyToast;
import com.ixmerex.coach.R;
import com.ixmerex.coach.activities.TitleBarActivity;
import com.ixmerex.coach.event.EvaCompleteEvent;
import com.ixmerex.coach.model.OrderListItem;
import com.ixmerex.coach.utils.RequestUtil;

import de.greenrobot.event.EventBus;

/**
 * 订单评论界面
 */
public class EvaActivity extends TitleBarActivity implements Response.Listener {

    @Bind(R.id.ae_eva_text)
    public EditText mEvaText;

    @Bind(R.id.ae_radio_good)
    public RadioButton mGood;

    @Bind(R.id.ae_radio_middle)
    public RadioButton mMiddle;

    @Bind(R.id.ae_radio_neg)
    public RadioButton mNeg;

    @Bind(R.id.ae_submit)
    public Button mSubmit;

    @Bind(R.id.ae_group)
    public RadioGroup mEvaGroup;

    /**
     * Grade sent with the comment: 1 is good, 2 middle and 3 negative. 0 means nothing is chosen,
     * and checkInput rejects it.
     */
    private int grade = 0;

    private String content = null;
    private OrderListItem order;

    private static final String TAG = "EvaActivity";

    @Override
    public int getLayoutRes() {
        return R.layout.activity_eva;
    }

    @Override
    protected void afterInject(Bundle savedInstanceState) {
        super.afterInject(savedInstanceState);
        setTitle("评价");
        order = (OrderListItem) getIntent().getSerializableExtra("order");

        mEvaGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.ae_radio_good:
                        EvaActivity.this.grade = 1;
                        break;
                    case R.id.ae_radio_middle:
                        EvaActivity.this.grade = 2;
                        break;
                    case R.id.ae_radio_neg:
                        EvaActivity.this.grade = 3;
                        break;
                }
            }
        });

        // Checking the good button fires the listener above, and the direct assignment also leaves
        // grade at 1, so a user who only types text submits a good rating.
        mGood.performClick();
        grade = 1;
    }

    @OnClick(R.id.ae_submit)
    public void submit(View v) {
        content = StringUtil.getInput(mEvaText);
        // When the check fails, nothing is sent and a toast asks the user to complete the rating
        // and comment.
        if (checkInput()) {
            RequestUtil.orderComment(grade, order.getId(), content, this, null);
        } else {
            MyToast.showBottom("请完整您的评价，至少选择一个等级，10个字的评语");
        }
    }

    /**
     * 检查输入数据
     *
     * @return
     */
    public boolean checkInput() {

        // Passes when a grade is set and the text holds something besides whitespace, e.g. "  ok "
        // passes while "   " fails.
        return (grade != 0 && !"".equals(content.trim()));
    }

    public static void start(Context context, OrderListItem order) {
        Intent intent = new Intent(context, EvaActivity.class);
        intent.putExtra("order", order);
        context.startActivity(intent);
    }

    @Override
    public void onResponse(Object response) {
        // A null response shows nothing and keeps the screen open.
        if (response != null) {
            MyToast.showBottom("评价成功");
            EventBus.getDefault().post(new EvaCompleteEvent(order));
            this.finish();
        }
    }
}
