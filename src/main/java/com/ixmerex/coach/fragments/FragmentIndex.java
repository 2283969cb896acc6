/*
 * Drives the coach's home screen: avatar, good-rating percentage, income and order count, plus a
 * pull-to-refresh list of the latest four orders with call and detail actions. onAttach builds the
 * adapter and the empty placeholder and sends the first order request. afterInject attaches them
 * to the bound views and shows the user, fetching the user first if none is cached. Every reply
 * arrives through onResponse, which branches on its type and ends the refresh indicator. onDestroy
 * drops the views and data, so later replies must check for null.
 */
package com.ixmerex.coach.fragments;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.android.volley.Response;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.miteno.framework.app.BaseFragmentV4;
import com.miteno.framework.utils.StringUtil;
import com.miteno.framework.view.CircleImageView;
import com.miteno.framework.view.CustomDialog;
import com.squareup.picasso.Picasso;
import com.ixmerex.coach.MyApp;
import com.ixmerex.coach.R;
import com.ixmerex.coach.activities.MainActivity;
import com.ixmerex.coach.activities.order.OrderDetailActivity;
import com.ixmerex.coach.adapters.LastOrderAdapter;
import com.ixmerex.coach.model.IndividualCenter;
import com.ixmerex.coach.model.OrderFormListResponse;
import com.ixmerex.coach.model.OrderListItem;
import com.ixmerex.coach.model.UserInfoResponse;
import com.ixmerex.coach.utils.RequestUtil;

import java.util.ArrayList;
import java.util.List;

public class FragmentIndex extends BaseFragmentV4 implements Response.Listener<Object>,
        PullToRefreshBase.OnRefreshListener<ListView>, LastOrderAdapter.OnOrderListener {

    @Bind(R.id.f_index_locate)
    TextView mTvLocation;
    @Bind(R.id.f_index_username)
    CircleImageView mUserIcon;
    @Bind(R.id.f_index_tv_student)
    TextView mTvIncome;
    @Bind(R.id.f_index_tv_bargin)
    TextView mTvBargin;
    @Bind(R.id.f_index_tv_good_rates)
    TextView mTvGoodRates;
    @Bind(R.id.index_my_last_order_list)
    PullToRefreshListView mOrderView;
    @Bind(R.id.xuanfu)
    LinearLayout mXuanfu;


    private CustomDialog.Builder builder;
    private UserInfoResponse.User user;
    private LastOrderAdapter orderAdapter;
    private List<OrderListItem> orderListItems;
    /**
     * Set in onAttach by casting the host, so this fragment can only be attached to a
     * MainActivity.
     */
    private MainActivity mainActivity;
    // 填补布局
    public View noDataView;
    public ImageView mNoDataIcon;
    public TextView mNoDataIndic;
    public int currentPage = 1;

    private int mPosition;
    private int operatedPosition;

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Requests started earlier can still answer after destruction, which is why onResponse
        // checks these fields for null.
        user = null;
        orderAdapter = null;
        orderListItems = null;
        mUserIcon = null;
        mOrderView = null;
        builder = null;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_index;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        mainActivity = (MainActivity) activity;

        // The placeholder is inflated here, before the layout exists, so that afterInject can hand
        // it to the adapter. FILL_PARENT lets it take the whole list area when there are no
        // orders.
        noDataView = LayoutInflater.from(getActivity()).inflate(R.layout.no_data_view,null, false);
        noDataView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.FILL_PARENT, AbsListView.LayoutParams.FILL_PARENT));
        mNoDataIcon = ((ImageView)noDataView.findViewById(R.id.no_data_icon));
        mNoDataIndic = ((TextView) noDataView.findViewById(R.id.no_data_indic));
        mNoDataIcon.setImageResource(R.drawable.index_no_data);
        mNoDataIndic.setText("喵，亲还没有订单哦");

        orderAdapter = new LastOrderAdapter(getActivity(), this);
        orderListItems = new ArrayList<>();
        // The first order request starts before the views are bound. Its reply goes through
        // onResponse, which skips the list update while mOrderView is still null.
        load(currentPage);
    }

    @Override
    protected void afterInject(Bundle savedInstanceState) {
        super.afterInject(savedInstanceState);

        orderAdapter.setNoDataView(noDataView);
        mOrderView.setPullToRefreshOverScrollEnabled(false);
        mOrderView.setOnRefreshListener(this);
        ListView listView = mOrderView.getRefreshableView();
        if (orderAdapter != null) {
            listView.setAdapter(orderAdapter);
        }
        // A user cached in MyApp is shown at once. Otherwise RequestUtil.userInfo fetches it
        // without a loading view, and onResponse fills the header later.
        user = MyApp.getInstance().getUserInfo();
        if (user == null) {
            RequestUtil.userInfo(this, null);
        }else{
            setUserInfo(user);
        }
        // Starts the list with the empty collection from onAttach. Later order replies replace the
        // whole adapter instead of this list.
        orderAdapter.setList(orderListItems);
    }

    /**
     * 跳转到个人中心
     */
    @OnClick(R.id.f_index_username)
    public void toInfo(View view) {
        MainActivity activity = ((MainActivity) getActivity());
        // Switches tabs by simulating a click on the host's personal tab, so that tab's own click
        // handling runs.
        activity.mTabPersonal.performClick();
    }


    public void setUserInfo(UserInfoResponse.User user) {
        IndividualCenter iuc = user.getIndividualCenter();
        // 设置头像
        if (user.getIndividualCenter().getHead_img() != null && !TextUtils.isEmpty(user.getIndividualCenter().getHead_img())) {
            Picasso.with(getActivity()).load(user.getIndividualCenter().getHead_img()).error(R.drawable.icon_default).into(mUserIcon);
        } else {
            mUserIcon.setImageResource(R.drawable.icon_default);
        }

        // The good rate is positive reviews over all three kinds, rounded to a whole percent. For
        // example, 2 positive, 1 moderate and 0 negative give 2 / 3 * 100 = 66.67, shown as 67%.
        // With no reviews at all the division is skipped and 0% is shown.
        int sum = iuc.getReputablyCount() + iuc.getModerateCount() + iuc.getNegativeCount();
        if (sum == 0) {
            mTvGoodRates.setText("0%");
        } else {
            int perc = Math.round((float) iuc.getReputablyCount() / sum * 100);
            mTvGoodRates.setText(perc + "%");
        }

        setText(mTvIncome, iuc.getIncome(), "元");
        mTvBargin.setText(iuc.getOrderCount() + "单");
    }

    /**
     * Formats the float with StringUtil.round(num, 1) and appends the unit, as used for income in
     * yuan.
     */
    public void setText(TextView tv, float num, String symbol) {
        String money = StringUtil.round(num, 1) + symbol;
        tv.setText(money);
    }

    @Override
    public void onResponse(Object object) {
        if (object != null) {
            // One listener receives several request kinds, so the reply's class picks the branch.
            // Types other than these two reach only the refresh-complete call below.
            if (object instanceof UserInfoResponse) {
                UserInfoResponse userInfoResponse = (UserInfoResponse) object;
                if (userInfoResponse != null) {
                    MyApp.getInstance().setUserInfo(userInfoResponse.getUser());
                    user = userInfoResponse.getUser();
                    // The views are gone after onDestroy.
                    if(user != null && mUserIcon != null){
                        setUserInfo(user);
                    }
                }
            } else if (object instanceof OrderFormListResponse) {
                OrderFormListResponse response = (OrderFormListResponse) object;
                List<OrderListItem> items = response.getVos();
                // An empty or missing list, or one that comes while no views are bound, leaves the
                // current adapter and its items in place. A non-empty one replaces the adapter
                // outright.
                if (items != null && items.size() > 0 && mOrderView != null) {
                        orderAdapter = new LastOrderAdapter(getActivity(), this);
                        mOrderView.getRefreshableView().setAdapter(orderAdapter);
                        orderAdapter.setList(items);
                }
            }
        }
        // Runs for every reply passed here, including null ones, so the pull indicator is stopped
        // whatever the reply held.
        if (mOrderView != null) {
            mOrderView.onRefreshComplete();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each return to the screen reloads the same first page of four orders. On first display
        // this repeats the request already sent from onAttach.
        if (orderAdapter != null) {
            getOrderList();
        }
        orderAdapter.notifyDataSetChanged();
    }

    @Override
    public void onRefresh(PullToRefreshBase<ListView> refreshView) {// 下拉和上拉
        getOrderList();
    }

    private void getOrderList() {
        // Asks for page 1 with a page size of 4, using the fragment's loading view. load does the
        // same with a page the caller chooses.
        RequestUtil.orderFormList(1, 4, this, getLoadingView());
    }

    @Override
    public void call(final OrderListItem data) {

        builder = new CustomDialog.Builder(getActivity());
        builder.setMessage(StringUtil.formatTel(data.getStudentPhoneNumber()));

        builder.setPositiveButton("呼叫", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent phoneIntent = new Intent(Intent.ACTION_CALL,
                        Uri.parse("tel:" + data.getStudentPhoneNumber()));
                startActivity(phoneIntent);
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

    @Override
    public void showDetail(OrderListItem data, int position) {
        // The detail screen gets status 3 here for every row, whatever the row's own state.
        int status = 3;

        OrderDetailActivity.start(getActivity(), data, status);
        RequestUtil.orderItem(data.getId(), 1, this, null);
        mPosition = position;

    }

    private void load(int page) {
        RequestUtil.orderFormList(page, 4, this, getLoadingView());
    }
}
