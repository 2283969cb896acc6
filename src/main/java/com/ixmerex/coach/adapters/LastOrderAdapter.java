/*
 * Shows recent orders as rows of index_my_last_order_item with the student's name and picture, a
 * time range and an address. Each holder is its own click listener: a tap on the detail area or
 * the call button goes to the OnOrderListener with the order most recently bound to that holder.
 * setRevokePosition stores a row index and redraws the list.
 */
package com.ixmerex.coach.adapters;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.miteno.framework.utils.TimeUtil;
import com.miteno.framework.widget.SimpleAdapter;
import com.miteno.framework.widget.ViewHolder;
import com.squareup.picasso.Picasso;
import com.ixmerex.coach.R;
import com.ixmerex.coach.model.OrderListItem;

public class LastOrderAdapter extends SimpleAdapter<OrderListItem> {
    private OnOrderListener listener;
    /**
     * Starts at -1, which is not a valid row index.
     */
    private int revokePosition = -1;

    public LastOrderAdapter(Context context, OnOrderListener listener) {
        super(context, R.layout.index_my_last_order_item);
        this.listener = listener;
    }

    public void setRevokePosition(int revokePosition) {
        this.revokePosition = revokePosition;
        notifyDataSetChanged();
    }

    /**
     * Both view-type methods only delegate, so rows keep the superclass's view types.
     */
    @Override
    public int getViewTypeCount() {
        return super.getViewTypeCount();
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public ViewHolder<OrderListItem> getViewHolder() {
        return new Holder();
    }

    private class Holder extends ViewHolder<OrderListItem> implements View.OnClickListener {

        /**
         * Updated on each bind so clicks on a recycled row report its current order, not an
         * earlier one.
         */
        public OrderListItem mData;

        public View root;


        public RoundedImageView mUserIcon;
        public TextView mUserName;
        public TextView mDate;
        public TextView mClassLocate;
        public ImageButton mCall;
        public RelativeLayout mDetail;


        @Override
        public void onFindView(View root) {
            this.root = root;
            mUserName = (TextView) this.root.findViewById(R.id.uer_name);
            mUserIcon = (RoundedImageView) this.root.findViewById(R.id.user_icon);
            mDate = (TextView) this.root.findViewById(R.id.tv_index_time_show);
            mClassLocate = (TextView) this.root.findViewById(R.id.tv_index_address_show);
            mCall = (ImageButton) this.root.findViewById(R.id.img_call);
            mDetail = (RelativeLayout) this.root.findViewById(R.id.iom_to_detail);

        }

        @Override
        public void onBindData(OrderListItem data) {
            mData = data;
            data.getTeacherEvent();
            mUserName.setText(data.getStudentName());
            // TimeUtil.parseToOrderTime combines the start and end times into one string.
            mDate.setText(TimeUtil.parseToOrderTime(data.getStartTime(), data.getEndTime()));

            // An empty or whitespace-only image address shows the default icon without a network
            // load.
            if ("".equals(data.getFirstImg().trim())) {

                mUserIcon.setImageResource(R.drawable.icon_default);
            } else {

                // ARGB_4444 stores two bytes per pixel instead of the four of ARGB_8888, halving
                // bitmap memory at lower colour depth. A failed load falls back to the default
                // icon.
                Picasso.with(getContext()).load(data.getFirstImg())

                       .config(Bitmap.Config.ARGB_4444)
                       .error(R.drawable.icon_default)
                       .into(mUserIcon);
            }
            mClassLocate.setText(data.getAddress());

            // Setting the listeners on every bind is harmless, because each call replaces the
            // earlier one with the same holder.
            mCall.setOnClickListener(this);
            mDetail.setOnClickListener(this);


        }

        @Override
        public void onClick(View v) {
            // Dispatch by view id. The detail area also passes getPosition() so the listener knows
            // which row was tapped.
            switch (v.getId()) {
                case R.id.iom_to_detail:
                    listener.showDetail(mData, getPosition());
                    break;
                case R.id.img_call:
                    listener.call(mData);
                    break;
            }
        }
    }


    public interface OnOrderListener {

        void showDetail(OrderListItem item, int position);

        void call(OrderListItem item);

    }
}
