/*
 * Builds a course-withdrawal notice view for one class. It picks one of four layouts by how many
 * whole hours remain before the class time. getView first calls getRefundStates, which computes
 * the remaining time, stores it as hours and minutes, and records the deadline text. getView then
 * fills in the greeting and deadline, links the notice text to the withdrawal terms page, and
 * makes the call text open a confirm dialog that places a phone call.
 */
package com.ixmerex.coach.adapters;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.miteno.framework.view.CustomDialog;
import com.ixmerex.coach.R;
import com.ixmerex.coach.activities.personal.UserProtocolActivity;

import java.util.Calendar;
import java.util.Date;

public class RefundAdapter {

    private Context mContext;

    private LayoutInflater inflater;

    /**
     * Ordered from most to least time left: at least 8 hours, 4 to under 8, 2 to under 4, and
     * under 2 (including a class time already passed).
     */
    public enum RefundState {
        OVER_EIGHT, BELOW_EIGHT, BELOW_FOUR, BELOW_TWO
    }

    private String name, deadLine;

    /**
     * Set by getRefundStates as a side effect; package-visible.
     */
    long hour = 0, minute = 0;

    /**
     * Class time in epoch milliseconds. It is unboxed in getRefundStates, so it must not be null.
     */
    private Long classTime;

    private TextView userName, time, userProtocol, call;

    public RefundAdapter(Context context, String name, Long classTime) {
        this.name = name;
        this.classTime = classTime;
        this.mContext = context;
        inflater = LayoutInflater.from(context);
    }

    private CustomDialog.Builder builder;

    /**
     * Integer division truncates both parts. For example, 5h 30m 59s left gives hour 5 and minute
     * 30, so the state is BELOW_EIGHT and the text is 5小时30分钟. A class time already passed gives
     * zero or negative values and lands in BELOW_TWO; 90 minutes past gives hour -1 and minute
     * -30.
     */
    public RefundState getRefundStates() {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(classTime);
        Calendar currentTime = Calendar.getInstance();
        currentTime.setTime(new Date());
        long timeLeft = c.getTimeInMillis() - currentTime.getTimeInMillis();
        hour = timeLeft / (60 * 60 * 1000);
        minute = timeLeft % (60 * 60 * 1000) / (60 * 1000);
        RefundState refundState = null;
        if (hour >= 8) {
            refundState = RefundState.OVER_EIGHT;
        } else if (hour >= 4) {
            refundState = RefundState.BELOW_EIGHT;
        } else if (hour >= 2) {
            refundState = RefundState.BELOW_FOUR;
        } else {
            refundState = RefundState.BELOW_TWO;
        }
        // getView reads deadLine right after this call. Each getView call recomputes it, so every
        // new view shows the time left at that moment.
        deadLine = hour + "小时" + minute + "分钟";
        return refundState;
    }

    /**
     * Returns a new view on each call, not attached to a parent. Every one of the four layouts
     * must contain the af_appellation, af_order_deadLine, af_order_pay_attention and af_call ids,
     * which are used without null checks.
     */
    public View getView() {
        View view = null;
        switch (getRefundStates()) {
            case OVER_EIGHT:
                view = inflater.inflate(R.layout.layout_refund_over_eight, null, false);
                break;
            case BELOW_EIGHT:
                view = inflater.inflate(R.layout.layout_refund_below_eight, null, false);
                break;
            case BELOW_FOUR:
                view = inflater.inflate(R.layout.layout_refund_below_four, null, false);
                break;
            case BELOW_TWO:
                view = inflater.inflate(R.layout.layout_refund_below_two, null, false);
                break;
        }
        if (view != null) {
            userName = (TextView) view.findViewById(R.id.af_appellation);
            userName.setText("\t\t尊敬的 "+name+" 您好:");
            time = (TextView) view.findViewById(R.id.af_order_deadLine);
            time.setText(deadLine);

            userProtocol = (TextView) view.findViewById(R.id.af_order_pay_attention);
            userProtocol.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the terms page, passing a title and the name of the page to load.
                    UserProtocolActivity.start(mContext,"退课需知","teacherDropClass.htm");
                }
            });

            call = (TextView) view.findViewById(R.id.af_call);
            call.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A new builder is made on every tap and stored in the field, replacing the
                    // previous one.
                    builder = new CustomDialog.Builder(mContext);
                    builder.setMessage("138-0000-0000");
                    builder.setPositiveButton("呼叫", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // ACTION_CALL dials at once, and Android allows that only when the
                            // CALL_PHONE permission has been granted.
                            Intent phoneIntent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + "13800000000"));
                            mContext.startActivity(phoneIntent);
                            dialog.dismiss();
                        }
                    });

                    builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });

                    builder.create(false).show();
                }
            });

        }
        return view;
    }

}
