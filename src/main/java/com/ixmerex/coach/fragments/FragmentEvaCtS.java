/*
 * Shows how a student rated a coach on one order. It reads the order from the fragment arguments
 * and fills the grade and comment text views. The grade text comes from ParseUtils.judgeGrade
 * applied to the student score.
 */
package com.ixmerex.coach.fragments;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.Bind;

import com.lidroid.xutils.util.LogUtils;
import com.miteno.framework.app.BaseFragmentV4;
import com.miteno.framework.utils.ParseUtils;
import com.ixmerex.coach.R;
import com.ixmerex.coach.model.OrderForm;

/**
 * 教练被评价信息
 */
public class FragmentEvaCtS extends BaseFragmentV4 {
    private OrderForm item;
    @Bind(R.id.fec_eva)
    public TextView mGrade;
    @Bind(R.id.fec_eva_detail)
    public TextView mMessage;

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_eva_cts;
    }

    @Override
    protected void afterInject(Bundle savedInstanceState) {
        super.afterInject(savedInstanceState);
        // Arguments must be set with a serializable OrderForm under "orderItem"; if there are no
        // arguments at all, getArguments returns null and this line throws.
        item = (OrderForm) getArguments().getSerializable("orderItem");
        LogUtils.d("orderForm is " + item);
        // If no order is supplied, both views keep their layout text.
        if (item != null) {
            mGrade.setText(ParseUtils.judgeGrade(item.getStudentScore()));
            mMessage.setText(item.getCommentLanguage());
        }
    }
}
