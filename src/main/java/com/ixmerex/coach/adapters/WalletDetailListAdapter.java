/*
 * Binds wallet transaction items to rows of item_wallet_detail, showing a title, a date-time and a
 * signed amount. SimpleAdapter gets a Holder per row from getViewHolder. The Holder finds its
 * three TextViews once in onFindView and fills them in onBindData for each item. Titles come from
 * the item's description, or from its event-type code when that is empty or null.
 */
package com.ixmerex.coach.adapters;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.miteno.framework.utils.StringUtil;
import com.miteno.framework.utils.TimeUtil;
import com.miteno.framework.widget.SimpleAdapter;
import com.miteno.framework.widget.ViewHolder;
import com.ixmerex.coach.R;
import com.ixmerex.coach.model.TradeDetailListResponse;

public class WalletDetailListAdapter extends SimpleAdapter<TradeDetailListResponse.TradeDetailItem> {

//	类型（1付款 2购买 3提现 4退款 5充值 6收入 7打赏 8积分）
	public static final int EVENT_TYPE_PAYMENT = 1;
	public static final int EVENT_TYPE_BUY = 2;
	public static final int EVENT_TYPE_EXTRACT = 3;
	public static final int EVENT_TYPE_REFUND = 4;
	public static final int EVENT_TYPE_RECHARGE = 5;
	public static final int EVENT_TYPE_INCOME = 6;
	public static final int EVENT_TYPE_REWARD = 7;
	public static final int EVENT_TYPE_INTEGRAL = 8;

	public WalletDetailListAdapter(Context context) {
		super(context, R.layout.item_wallet_detail);
	}

	@Override
	public ViewHolder<TradeDetailListResponse.TradeDetailItem> getViewHolder() {
		return new Holder();
	}

	class Holder extends ViewHolder<TradeDetailListResponse.TradeDetailItem> {
		private View mRoot;
		private TextView mTitle;
		private TextView mDate;
		private TextView mPrice;

		@Override
		public void onFindView(View root) {
			mRoot = root;
			mTitle = (TextView) mRoot.findViewById(R.id.iwd_title);
			mDate = (TextView) mRoot.findViewById(R.id.iwd_date);
			mPrice = (TextView) mRoot.findViewById(R.id.iwd_price);
		}

		@Override
		public void onBindData(TradeDetailListResponse.TradeDetailItem data) {
			// "".equals(null) is false, so a null description passes the first test and is caught
			// by the null check, falling to the event-type label.
			if (!"".equals(data.getEventDesc()) && data.getEventDesc() != null) {
				mTitle.setText(data.getEventDesc());
			} else {
				mTitle.setText(parseEvent(data.getEventType()));
			}
			// createTime is a string of milliseconds; Long.parseLong throws NumberFormatException
			// if it is not numeric.
			String[] dateStr = TimeUtil.parseTimeToDateArrayAll(Long.parseLong(data.getCreateTime()));
			mDate.setText(dateStr[0] + " " + dateStr[1]);
			// If activeType is neither -1 nor 1, the prefix is null and concatenation writes the
			// text "null" before the amount.
			mPrice.setText(parseActiveType(data.getActiveType()) + StringUtil.round(Double.valueOf(data.getChangeValue()), 1));
		}

		/**
		 * 消费类型（-1 减少币 1增加币）
		 */
		public String parseActiveType(int activeType) {
			// Returns "-" for -1 and "+" for 1, otherwise null.
			String activeResult = null;
			switch (activeType) {
				case -1:
					activeResult = "-";
					break;
				case 1:
					activeResult = "+";
					break;
			}
			return activeResult;
		}

		/**
		 * 类型（1付款 2购买 3提现 4退款 5充值 6收入 7打赏 8积分）
		 */
		public String parseEvent(int eventType) {
			// Codes outside 1 to 8 return null.
			String event = null;
			switch (eventType) {
				case EVENT_TYPE_PAYMENT:
					event = "付款";
					break;
				case EVENT_TYPE_BUY:
					event = "购买";
					break;
				case EVENT_TYPE_EXTRACT:
					event = "提现";
					break;
				case EVENT_TYPE_REFUND:
					event = "退款";
					break;
				case EVENT_TYPE_RECHARGE:
					event = "充值";
					break;
				case EVENT_TYPE_INCOME:
					event = "收入";
					break;
				case EVENT_TYPE_REWARD:
					event = "打赏";
					break;
				case EVENT_TYPE_INTEGRAL:
					event = "积分";
					break;
			}
			return event;
		}
	}
}
