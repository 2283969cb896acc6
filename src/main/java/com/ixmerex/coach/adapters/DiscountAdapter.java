/*
 * Binds coupon entries into rows of item_discount_list through a SimpleAdapter holder. Each row
 * shows the coupon's name, expiry date, usage condition and price, then picks its look from the
 * state code and end date, with expiry checked first.
 */
package com.ixmerex.coach.adapters;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.miteno.framework.utils.TimeUtil;
import com.miteno.framework.widget.SimpleAdapter;
import com.miteno.framework.widget.ViewHolder;
import com.ixmerex.coach.R;
import com.ixmerex.coach.model.CouponListResponse;

import java.util.Date;

public class DiscountAdapter extends SimpleAdapter<CouponListResponse.Coupon> {

    /**
     * Boxed Boolean, so it stays null until setIsNextPage is called.
     */
    private Boolean isNextPage;

    public Boolean getIsNextPage() {
        return isNextPage;
    }

    public void setIsNextPage(Boolean isNextPage) {
        this.isNextPage = isNextPage;
    }

    //0-未使用、1-使用中、2-已过期

    public final static int STATE_NOUSE = 0;
    public final static int STATE_INUSE = 1;
    public final static int STATE_TIMEOUT = 2;


    public DiscountAdapter(Context context) {
        super(context, R.layout.item_discount_list);

    }

    @Override
    public ViewHolder<CouponListResponse.Coupon> getViewHolder() {

        return new Holder();
    }

    class Holder extends ViewHolder<CouponListResponse.Coupon> {
        private TextView mTitle;
        private TextView mDate;
        private TextView mUseCondition;
        private TextView mPrice;
        private ImageView mIconOut;
        private RelativeLayout mContainer;


        private View mRoot;

        @Override
        public void onFindView(View root) {
            this.mRoot = root;
            mTitle = (TextView) mRoot.findViewById(R.id.idl_title);
            mDate = (TextView) mRoot.findViewById(R.id.idl_date);
            mUseCondition = (TextView) mRoot.findViewById(R.id.idl_use_condition);
            mPrice = (TextView) mRoot.findViewById(R.id.idl_price);

            mIconOut = (ImageView) mRoot.findViewById(R.id.idl_is_out);
            mContainer = (RelativeLayout) mRoot.findViewById(R.id.idl_container);
        }

        @Override
        public void onBindData(CouponListResponse.Coupon data) {
            mTitle.setText(data.getCouponName());
            // Only element 0 of the array TimeUtil returns for the end date is shown, after a
            // fixed prefix.
            mDate.setText("有效期至 " + TimeUtil.parseTimeToDateArrayAll(data.getEndDate())[0]);
            mUseCondition.setText(data.getCouponBrief());
            // Concatenating with an empty string hands setText a CharSequence, so a numeric price
            // is shown as text instead of being read as a string resource id.
            mPrice.setText("" + data.getPriceValue());
            // Expiry wins over every other state: a coupon with state 1 whose end date, compared
            // as epoch milliseconds, is before now is shown as expired. Only this branch shows the
            // icon; the other two set the container background and hide it.
            if (data.getState() == STATE_TIMEOUT || data.getEndDate() < new Date().getTime()) {

                mIconOut.setBackgroundResource(R.drawable.discount_out_of_date);
                // a recycled row may have hidden the icon
                mIconOut.setVisibility(View.VISIBLE);

            } else if (data.getState() == STATE_INUSE) {
                mContainer.setBackgroundResource(R.drawable.icon_discount_used);
                mIconOut.setVisibility(View.GONE);
            } else if (data.getState() == STATE_NOUSE) {
                mContainer.setBackgroundResource(R.drawable.icon_discount_unused);
                mIconOut.setVisibility(View.GONE);
            }
        }
    }


    //设置更新监听

    public interface OnLoadMoreClickListener {
        /**
         * Declared for load-more callbacks and carries no arguments.
         */
        void onLoadMore();
    }


}
