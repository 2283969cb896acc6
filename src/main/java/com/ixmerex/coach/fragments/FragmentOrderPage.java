/*
 * Shows one pageable list of orders filtered by showType, fetching pages from the server and
 * reacting to row actions and event-bus events. load sends an orderFormList request with this
 * fragment as listener, and onResponse handles the reply by its type: list pages are appended, an
 * OrderShowResponse updates one row's teacher event, and a BaseResponse completes a pending
 * delete. Pull-down clears the list and reloads page 1, and pull-up asks for the next page.
 * setShowType must be called before onAttach, because the first request is sent there with the
 * current showType.
 */
package com.ixmerex.coach.fragments;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;

import com.android.volley.Response;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.miteno.framework.app.BaseFragmentV4;
import com.miteno.framework.utils.StringUtil;
import com.miteno.framework.view.CustomDialog;
import com.miteno.framework.view.MyToast;
import com.ixmerex.coach.R;
import com.ixmerex.coach.activities.order.EvaActivity;
import com.ixmerex.coach.activities.order.OrderDetailActivity;
import com.ixmerex.coach.activities.order.RefundActivity;
import com.ixmerex.coach.activities.order.ViewEvaActivity;
import com.ixmerex.coach.adapters.OrderManageAdapter;
import com.ixmerex.coach.event.EvaCompleteEvent;
import com.ixmerex.coach.event.RevokeSuccessEvent;
import com.ixmerex.coach.model.BaseResponse;
import com.ixmerex.coach.model.CountEvent;
import com.ixmerex.coach.model.JumpEvent;
import com.ixmerex.coach.model.NotifyEvent;
import com.ixmerex.coach.model.OrderForm;
import com.ixmerex.coach.model.OrderFormListResponse;
import com.ixmerex.coach.model.OrderListItem;
import com.ixmerex.coach.model.OrderShowResponse;
import com.ixmerex.coach.utils.OrderStatusUtils;
import com.ixmerex.coach.utils.RequestUtil;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class FragmentOrderPage extends BaseFragmentV4
    implements Response.Listener, PullToRefreshBase.OnRefreshListener2<ListView>,
    OrderManageAdapter.OnOrderListener {
  private List<OrderListItem> orderListItems;
  private OrderManageAdapter adapter;
  /**
   * Last page number requested; it starts at 1 and is reset to 1 on pull-down and on JumpEvent.
   */
  public int currentPage = 1;
  /**
   * Filter sent with every list request and checked in onEvent. Value 3 drops an order once it has
   * been commented, 1 converts it to a commented order, and 1 or 2 convert a revoked order in
   * place.
   */
  public int showType;
  private CustomDialog.Builder builder;
  public TextView mNoDataIndic;
  public ImageView mNoDataIcon;
  public View noDataView;

  @Bind(R.id.fop_ll) public PullToRefreshListView mOrderList;

  @Override public int getLayoutRes() {
    return R.layout.fragment_order_pager;
  }

  public void setShowType(int showType) {
    this.showType = showType;
  }

  @Override public void onAttach(Activity activity) {
    super.onAttach(activity);
    EventBus.getDefault().register(this);
    // Inflated with no parent, so its layout params are set by hand; AbsListView params let it
    // fill the list area when the adapter shows it.
    noDataView =
        LayoutInflater.from(getActivity()).inflate(R.layout.no_data_view, null, false);
    noDataView.setLayoutParams(
        new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT,
            AbsListView.LayoutParams.MATCH_PARENT));
    mNoDataIcon = (ImageView) noDataView.findViewById(R.id.no_data_icon);
    mNoDataIndic = (TextView) noDataView.findViewById(R.id.no_data_indic);
    mNoDataIcon.setImageResource(R.drawable.icon_no_order);
    mNoDataIndic.setText("没有您需要的订单");
    adapter = new OrderManageAdapter(getActivity(),this);
    orderListItems = new ArrayList<>();
    // The first page is requested as soon as the fragment attaches, before its view exists, which
    // is why onResponse checks mOrderList for null before using it.
    load(currentPage);
  }

  @Override protected void afterInject(Bundle savedInstanceState) {
    adapter.setNoDataView(noDataView);
    mOrderList.setAutoLoadOnBottom(true);
    mOrderList.setPullToRefreshOverScrollEnabled(false);
    mOrderList.setAdapter(adapter);
    mOrderList.setOnRefreshListener(this);
  }

  @Override public void onDetach() {
    super.onDetach();
    EventBus.getDefault().unregister(this);
    // With eventItem cleared, a late order-detail reply finds no matching row and returns early.
    eventItem=null;
  }

  /**
   * Row named by the last NotifyEvent; it is found again with indexOf, which compares by equals,
   * when the detail reply arrives.
   */
  OrderListItem eventItem;
  private int mPosition;
  /**
   * Row index that a pending delete will remove, captured when the user confirms the dialog.
   */
  private int operatedPosition;
  /**
   * Marks which request the next BaseResponse belongs to; null means no BaseResponse is expected.
   */
  private RequestStatus status;

  public void onEvent(Object event) {
    if (event instanceof EvaCompleteEvent) {//已评论
      OrderListItem item = ((EvaCompleteEvent) event).item;
      if (showType == 3) {//直接删除
        // List.remove(Object) and indexOf compare by equals, so the event's item does not need to
        // be the same instance as the one in the list.
        orderListItems.remove(item);
      } else if (showType == 1) {//转换成已评论的订单
        if (orderListItems.indexOf(item) != -1) {
          OrderStatusUtils.turnCommentedOrder(orderListItems.get(orderListItems.indexOf(item)));
        }
      }
      adapter.setList(orderListItems);
    } else if (event instanceof RevokeSuccessEvent) {   //撤回成功状态的处理
      OrderListItem item = ((RevokeSuccessEvent) event).item;
      if (showType == 1
          || showType == 2) {//转换成已撤回的订单
        if (orderListItems.indexOf(item) != -1) {
          OrderStatusUtils.turnRevokedOrder(orderListItems.get(orderListItems.indexOf(item)));
        }
      }
      adapter.setList(orderListItems);
    } else if (event instanceof NotifyEvent) {
      // Because && binds tighter than ||, this reads: the event's position equals showType, or the
      // position is 1, or this is the showType 1 page with rows; in every case the list must also
      // be non-empty. For example, with showType 2 and an event at position 3, nothing is sent.
      if ((((NotifyEvent) event).getPosition() == showType || ((NotifyEvent) event).getPosition() == 1
          || showType == 1 && orderListItems.size() > 0)
          && orderListItems != null && orderListItems.size() > 0) {
        int id = ((NotifyEvent) event).getId();
        eventItem = ((NotifyEvent) event).getItem();
        // eventItem is stored before the request so that the reply's handler can find the matching
        // row.
        RequestUtil.queryOrderItem(id, 1, FragmentOrderPage.this, null);
      }
    } else if (event instanceof JumpEvent) {
      adapter.clear();
      // Resets paging and requests page 1 again.
      currentPage = 1;
      load(1);
    }
  }

  @Override public void showDetail(OrderListItem data, int position) {
    OrderDetailActivity.start(getActivity(), data,showType);
    // Also sends an orderItem request for this order with this fragment as listener, so its reply
    // passes through onResponse.
    RequestUtil.orderItem(data.getId(), 1, FragmentOrderPage.this, null);
    mPosition = position;
  }

  @Override public void delete(final OrderListItem data, final int position) {
    builder = new CustomDialog.Builder(getActivity());
    builder.setMessage("您确定删除订单么？");
    builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
      @Override public void onClick(DialogInterface dialog, int which) {
        // Position and status are recorded before the request so that onResponse knows which row
        // to remove. CountEvent is posted immediately, without waiting for the server's answer.
        operatedPosition = position;
        status = RequestStatus.delete;
        RequestUtil.orderDelete(data.getId(), FragmentOrderPage.this, null);
        dialog.dismiss();
        EventBus.getDefault().post(new CountEvent());
      }
    });
    builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
      @Override public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
      }
    });
    builder.create(false).show();
  }

  @Override public void applyRevoke(OrderListItem data, int position) {
    // The start time is compared with Date.getTime(), which is in epoch milliseconds. A lesson
    // that has already started only gets a notice; a later one opens the refund screen.
    if (data.getStartTime() < new Date().getTime()) {
      builder = new CustomDialog.Builder(getActivity());
      builder.setMessage("上课时间已过，无法退课");
      builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
        @Override public void onClick(DialogInterface dialog, int which) {
          dialog.dismiss();
        }
      });
      builder.create(false).show();
    } else {
      RefundActivity.start(getActivity(), data,showType);
    }
  }

  @Override public void call(final OrderListItem data) {
    builder = new CustomDialog.Builder(getActivity());
    builder.setMessage(StringUtil.formatTel(data.getStudentPhoneNumber()));
    builder.setPositiveButton("呼叫", new DialogInterface.OnClickListener() {
      @Override public void onClick(DialogInterface dialog, int which) {
        // ACTION_CALL places the call directly instead of opening the dialer, and this requires
        // the CALL_PHONE permission.
        Intent phoneIntent = new Intent(Intent.ACTION_CALL,
            Uri.parse("tel:" + data.getStudentPhoneNumber()));
        startActivity(phoneIntent);
        dialog.dismiss();
      }
    });
    builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
      @Override public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
      }
    });
    builder.create(false).show();
  }

  @Override public void comment(OrderListItem data, int position) {
    operatedPosition = position;
    // The evaluation result comes back as an EvaCompleteEvent, which onEvent matches by item, not
    // by this index.
    EvaActivity.start(getActivity(), data);
  }

  @Override public void viewComment(OrderListItem data) {
    ViewEvaActivity.start(getActivity(), data.getId());
  }

  @Override public void viewPayTip(OrderListItem data) {
    String notice = data.getStudentName() + " 给您的红包金额为" + data.getReward() + "元";
    builder = new CustomDialog.Builder(getActivity());
    builder.setMessage(notice);
    builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
      @Override public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
      }
    });
    builder.create(false).show();
  }

  @Override public void onResume() {
    super.onResume();
    if (adapter != null) {
      // Redraws the rows when the fragment returns to the front, so changes made to items by
      // events while another screen was showing become visible.
      adapter.notifyDataSetChanged();
    }
  }

  /**
   * Every non-null reply ends with adapter.setList, and the refresh spinner is stopped at the end
   * unless a branch returns early. A list page whose isNextPage is false marks the list as fully
   * loaded.
   */
  @Override public void onResponse(Object response) {
    if (response != null) {
      if (response instanceof OrderFormListResponse) {
        OrderFormListResponse orderFormListResponse = (OrderFormListResponse) response;
        if (orderFormListResponse.getVos() != null && orderFormListResponse.getVos().size() > 0) {
          orderListItems.addAll(orderFormListResponse.getVos());
        }
        if (!orderFormListResponse.isNextPage() && mOrderList != null) {
          mOrderList.onAllDataLoaded();
        }
      } else if (response instanceof OrderShowResponse) {
        // Both guards return before onRefreshComplete, so a reply for a row that is no longer
        // listed, or one that arrives after onDetach cleared eventItem, changes nothing.
        if (orderListItems == null || orderListItems.size() < 1) {
          return;
        }
        if(orderListItems.indexOf(eventItem)<0){
          return;
        }
        adapter.notifyDataSetChanged();
        OrderForm orderForm = ((OrderShowResponse) response).getOrderForm();
        OrderListItem orderListItem = orderListItems.get(orderListItems.indexOf(eventItem));
        orderListItem.setTeacherEvent(orderForm.getTeacherEvent());
        adapter.notifyDataSetChanged();
      } else if (response instanceof BaseResponse) {
        BaseResponse baseResponse = (BaseResponse) response;
        if (baseResponse.getStatus() == 1) {
          // A BaseResponse that arrives while no status is pending is ignored.
          if (status == null) {
            return;
          }
          switch (status) {
            case delete:
              MyToast.showBottom("删除成功");
              // Removes by the index captured at confirmation, so position 4 removes the fifth
              // row. Clearing status stops a later reply from being taken as another delete.
              orderListItems.remove(operatedPosition);
              status = null;
              break;
          }
        } else {
          if (status == null) {
            return;
          }
          switch (status) {
            case delete:
              MyToast.showBottom("删除失败");
              status = null;
              break;
          }
        }
      }
      adapter.setList(orderListItems);
    }
    if (mOrderList != null) {
      mOrderList.onRefreshComplete();
    }
  }

  private void load(int page) {
    // The base fragment's loading view is passed along with the request, and this fragment is the
    // listener, so every page reply lands in onResponse.
    RequestUtil.orderFormList(page, showType, FragmentOrderPage.this, getLoadingView());
  }

  @Override public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
    // Clearing the list before the request makes the reply replace the rows rather than append to
    // them.
    orderListItems.clear();
    currentPage = 1;
    load(currentPage);
  }

  @Override public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
    // Pre-increment: from page 1 this requests page 2 and leaves currentPage at 2.
    load(++currentPage);
  }

  /**
   * Tags the request that is waiting for a BaseResponse; onResponse acts only on delete.
   */
  enum RequestStatus {
    delete, applyRevoke
  }
}
