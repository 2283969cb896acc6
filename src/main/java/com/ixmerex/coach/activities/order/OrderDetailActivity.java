/*
 * Shows one order to the coach. afterInject takes the OrderListItem that start passes under
 * "orderForm" and announces it with a NotifyEvent. It then asks the server for the full order
 * through RequestUtil.orderShow and fills the text views straight from the list item. When the
 * reply arrives, onResponse loads the course photos into the auto-scrolling ViewFlow and shows it
 * in place of the static course image. turnStatus converts the order's judged status into the
 * label shown on screen.
 */
package com.ixmerex.coach.activities.order;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.android.volley.Response;
import com.lidroid.xutils.util.LogUtils;
import com.makeramen.roundedimageview.RoundedImageView;
import com.miteno.framework.utils.StringUtil;
import com.miteno.framework.utils.TimeUtil;
import com.miteno.framework.view.viewflow.CircleFlowIndicator;
import com.miteno.framework.view.viewflow.ViewFlow;
import com.ixmerex.coach.MyApp;
import com.ixmerex.coach.R;
import com.ixmerex.coach.activities.TitleBarActivity;
import com.ixmerex.coach.adapters.ViewFlowAdapter;
import com.ixmerex.coach.model.NotifyEvent;
import com.ixmerex.coach.model.OrderForm;
import com.ixmerex.coach.model.OrderListItem;
import com.ixmerex.coach.model.OrderShowResponse;
import com.ixmerex.coach.utils.HttpUtil;
import com.ixmerex.coach.utils.OrderStatusUtils;
import com.ixmerex.coach.utils.RequestUtil;

import de.greenrobot.event.EventBus;

import java.util.List;

public class OrderDetailActivity extends TitleBarActivity implements Response.Listener {

    @Bind(R.id.aod_viewflow)
    ViewFlow mFlow;

    @Bind(R.id.aod_viewflowindic)
    CircleFlowIndicator mIndic;

    @Bind(R.id.aod_course_photo)
    ImageView mCourse;

    @Bind(R.id.aod_title)
    TextView mTitle;

    @Bind(R.id.aod_cash)
    TextView mCash;

    @Bind(R.id.aod_order_no)
    TextView mOrderNo;

    @Bind(R.id.aod_order_time)
    TextView mOrderTime;

    @Bind(R.id.aod_order_status)
    TextView mOrderStatus;

    @Bind(R.id.aod_user_icon)
    RoundedImageView mUserIcon;

    @Bind(R.id.aod_user_name)
    TextView mUserName;

    @Bind(R.id.aod_good_rates)
    TextView mGoodRates;

    @Bind(R.id.aod_all_bargin)
    TextView mAllBargin;

    @Bind(R.id.aod_tel)
    TextView mTel;

    @Bind(R.id.aod_class_time)
    TextView mClassTime;

    @Bind(R.id.aod_class_add)
    TextView mClassAdd;

    @Bind(R.id.aod_leave_message)
    TextView mLeaveMsg;

    /**
     * The order passed in by start. Every text field on the screen comes from it, not from the
     * server reply.
     */
    private OrderListItem orderListItem;

    /**
     * Created in afterInject and filled only in onResponse, with the photo URLs from the reply.
     */
    private ViewFlowAdapter pagerAdapter;

    /**
     * Read from the "showType" extra, with -1 when the extra is absent. It is only forwarded in
     * the NotifyEvent.
     */
    private int mShowType;

    private String[] orderDateStr;
    private String[] startTime;

    @Override
    public int getLayoutRes() {
        return R.layout.activity_order_detail;
    }

    @Override
    protected void afterInject(Bundle savedInstanceState) {
        super.afterInject(savedInstanceState);
        setTitle("订单详情");
        orderListItem = (OrderListItem) getIntent().getSerializableExtra("orderForm");
        Integer id = orderListItem.getId();

        mShowType = getIntent().getIntExtra("showType", -1);

        // The event carries the show type, the order id and the whole item, and it is posted
        // before any view is filled.
        EventBus.getDefault().post(new NotifyEvent(mShowType, id, orderListItem));

        RequestUtil.orderShow(orderListItem.getId(), this, null);

        // Both times are turned into string arrays, and the first two entries of each are printed
        // side by side below.
        orderDateStr = TimeUtil.parseTimeToDateArrayAll(orderListItem.getPayTime());
        startTime = TimeUtil.parseTimeToDateArrayYear(orderListItem.getStartTime());
        mFlow.setFlowIndicator(mIndic);
        mFlow.setTimeSpan(4500L);

        mOrderStatus.setText(turnStatus());

        pagerAdapter = new ViewFlowAdapter(this);
        mTitle.setText(orderListItem.getCourseTitle());

        mOrderNo.setText(orderListItem.getOnlyNumber());
        mUserName.setText(orderListItem.getStudentName());
        // A pay time of 0 marks an unpaid order, which shows a not-yet-paid text instead of a
        // formatted time.
        if (orderListItem.getPayTime() == 0) {
            mOrderTime.setText("暂未支付");
        } else {
            mOrderTime.setText(orderDateStr[0] + "  " + orderDateStr[1]);
        }

        // An empty or blank first image falls back to the default icon. Otherwise the image is
        // loaded, with the same default icon passed along.
        if ("".equals(orderListItem.getFirstImg().trim())) {
            mUserIcon.setImageResource(R.drawable.icon_default);
        } else {
            HttpUtil.loadImage(orderListItem.getFirstImg(), mUserIcon, R.drawable.icon_default);
        }
        // ratings is the total number of ratings of all three kinds.
        int ratings = (orderListItem.getReputablyCount() + orderListItem.getModerateCount() + orderListItem.getNegativeCount());
        // With no ratings yet, the rate shows as 100%. Otherwise it is good ratings over all
        // ratings, rounded: 8 good, 1 middle and 1 negative give 8 / 10 * 100 = 80, shown as
        // "80%". The float cast keeps the division from truncating to 0.
        if (ratings == 0) {
            mGoodRates.setText("100%");
        } else {
            mGoodRates.setText(Math.round((orderListItem.getReputablyCount() / (float) ratings) * 100) + "%");
        }


        mAllBargin.setText(orderListItem.getOrderCount() + "单");
        mTel.setText(StringUtil.formatTel(orderListItem.getStudentPhoneNumber()));

        mClassTime.setText(startTime[0] + " " + startTime[1]);
        mClassAdd.setText(orderListItem.getAddress());

        // A null message and an empty one both get the placeholder text; a message made only of
        // spaces is shown as it is.
        if (orderListItem.getLeaveMessage() == null || "".equals(orderListItem.getLeaveMessage())) {
            mLeaveMsg.setText("暂无任何留言...");
        } else {
            mLeaveMsg.setText(orderListItem.getLeaveMessage());
        }

        // Appending "" turns the price into text, so setText receives a string whatever the
        // price's type is.
        mCash.setText(orderListItem.getCoursePrice() + "");

    }


    /**
     * 判断订单状态
     * 待处理
     * 待评论
     * 已评论
     * 双方已评论
     * 已撤销
     * 待结课
     *
     * @return
     */
    public String turnStatus() {
        // Paired statuses such as WAIT_COMMENT and WAIT_COMMENT_WITH_PAY share one label. A status
        // that is not listed leaves result null, and the status view then shows nothing.
        String result = null;
        switch (OrderStatusUtils.judgeStatus(orderListItem)) {
            case WAIT_HANDLE:
                result = "待处理";
                break;
            case WAIT_COMMENT:
                result = "待评论";
                break;
            case WAIT_COMMENT_WITH_PAY:
                result = "待评论";
                break;
            case ALL_COMMENTED:
                result = "双方已评";
                break;
            case ALL_COMMENTED_WITH_PAY:
                result = "双方已评";
                break;
            case COMMENTED_WITH_PAY:
                result = "已评价";
                break;
            case COMMENTED:
                result = "已评价";
                break;
            case CANCELED:
                result = "已退课";
                break;
            case WAIT_END_COURSE:
                result = "待结课";
                break;
            case WAIT_END_COURSE_WITH_REVOKE:
                result = "待结课";
                break;
        }
        return result;
    }

    public static void start(Context context, OrderListItem orderListItem, int showType) {
        Intent intent = new Intent(context, OrderDetailActivity.class);
        intent.putExtra("orderForm", orderListItem);
        intent.putExtra("showType", showType);
        context.startActivity(intent);
    }

    @Override
    public void onResponse(Object response) {
        // Only an OrderShowResponse whose order form is present is handled; anything else leaves
        // the static course image showing.
        if (response instanceof OrderShowResponse) {
            if (response != null) {
                OrderShowResponse orderShowResponse = (OrderShowResponse) response;
                OrderForm orderForm = orderShowResponse.getOrderForm();
                LogUtils.d("orderForm show Response is " + orderShowResponse);
                if (orderForm != null) {
                    List<String> photo = MyApp.getInstance().parseStrToArray(orderForm.getCoursePhoto());
                    pagerAdapter.setImageUrls(photo);
                    mFlow.setAdapter(pagerAdapter);
                    // The side buffer equals the number of photos, and the start position scales
                    // with it: 3 photos give a side buffer of 3 and a starting position of (3 - 1)
                    // * 1000 = 2000.
                    mFlow.setSideBuffer(pagerAdapter.getDataSize()); // 实际图片张数，
                    mFlow.setSelection((pagerAdapter.getDataSize() - 1) * 1000); // 设置初始位置
                    mFlow.startAutoFlowTimer(); // 启动自动播放

                    // The swap to the slideshow happens only after the adapter, position and timer
                    // are set up.
                    mCourse.setVisibility(View.GONE);
                    mFlow.setVisibility(View.VISIBLE);
                }
            }
        }
    }
}
