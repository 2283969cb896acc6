/*
 * Binds OrderListItem orders to rows of the item_order_manage layout through the framework's
 * SimpleAdapter. Each row gets a Holder that implements the framework's onFindView and onBindData
 * hooks. onFindView caches the row's widgets. onBindData tints the row by the item's teacherEvent
 * value, turns OrderStatusUtils.judgeStatus into a status label and a set of visible action
 * buttons, and fills the text fields and avatar. Clicks on the detail area or any button come back
 * to the Holder, which forwards them to the OnOrderListener given at construction together with
 * the item last bound to that row.
 */
package com.ixmerex.coach.adapters;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.miteno.framework.utils.TimeUtil;
import com.miteno.framework.widget.SimpleAdapter;
import com.miteno.framework.widget.ViewHolder;
import com.ixmerex.coach.R;
import com.ixmerex.coach.model.OrderForm;
import com.ixmerex.coach.model.OrderListItem;
import com.ixmerex.coach.utils.HttpUtil;
import com.ixmerex.coach.utils.OrderStatusUtils;

public class OrderManageAdapter extends SimpleAdapter<OrderListItem> {

    /**
     * Receives every row action. onClick calls it without a null check, so the constructor needs a
     * non-null listener.
     */
    private OnOrderListener listener;

    /**
     * Row index stored by setRevokePosition; it stays -1 until that is called.
     */
    private int revokePosition = -1;

    public OrderManageAdapter(Context context, OnOrderListener listener) {
        super(context, R.layout.item_order_manage);
        this.listener = listener;
    }

    /**
     * Stores the index, then calls notifyDataSetChanged so the list rebinds its visible rows.
     */
    public void setRevokePosition(int revokePosition) {
        this.revokePosition = revokePosition;
        notifyDataSetChanged();
    }

    @Override
    public int getViewTypeCount() {
        return super.getViewTypeCount();
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }


    /**
     * Supplies a fresh Holder for each row. Each Holder keeps that row's widget references and the
     * item last bound to it.
     */
    @Override
    public ViewHolder<OrderListItem> getViewHolder() {
        return new Holder();
    }

    //重置背景
    private void setData(Holder holder, int position, OrderForm orderForm) {
        // A teacherEvent of exactly 1 gives the title, the detail area and both dividers a
        // translucent light purple. Any other value restores the white title, the
        // order_item_selector background, and grey dividers whose shade differs between top and
        // bottom.
        if (orderForm.getTeacherEvent() == 1) {
            holder.top_divider.setBackgroundResource(R.color.light_purple_transparent_20);
            holder.bottom_divider.setBackgroundResource(R.color.light_purple_transparent_20);
            holder.mToDetail.setBackgroundResource(R.color.light_purple_transparent_20);
            holder.rl_title.setBackgroundResource(R.color.light_purple_transparent_20);
        } else {
            holder.mToDetail.setBackgroundResource(R.drawable.order_item_selector);
            holder.rl_title.setBackgroundResource(R.color.white);
            holder.top_divider.setBackgroundResource(R.color.grey_e);
            holder.bottom_divider.setBackgroundResource(R.color.grey_d1);
        }
    }

    /**
     * 根据view的标签取得Holder，没有时新建并查找控件
     */
    public void updateView(View convertView, int position, OrderForm data) {
        // Acts only on a non-null convertView. It reads the view's tag as a Holder, and a tag of
        // another type throws ClassCastException on the cast. When the tag is empty, it builds a
        // Holder and looks up the four views whose backgrounds setData changes.
        if (convertView != null) {
            Holder holder = (Holder) convertView.getTag();
            if (null == holder) {
                holder = new Holder();
                holder.mToDetail = (RelativeLayout) convertView.findViewById(R.id.iom_to_detail);
                holder.rl_title = (RelativeLayout) convertView.findViewById(R.id.rl_title);
                holder.bottom_divider = convertView.findViewById(R.id.bottom_divider);
                holder.top_divider = convertView.findViewById(R.id.top_divider);
            }
        }

    }

    /**
     * One Holder per row. onFindView caches the widgets, onBindData fills them and remembers the
     * item in mData, and onClick turns clicks into OnOrderListener calls using that remembered
     * item.
     */
    class Holder extends ViewHolder<OrderListItem> implements View.OnClickListener {


        /**
         * Replaced on every bind, so a click on a recycled row reports the order it currently
         * shows, not the one it showed before.
         */
        public OrderListItem mData;
        public View root;
        //头像
        public RoundedImageView mUserIcon;
        //姓名，
        public TextView mUserName;
        //状态
        public TextView mStatus;
        //日期
        public TextView mDate;
        //教练场
        public TextView mClassLocate;
        //订单号
        public TextView mOrderNo;
        //项目
        public TextView mSubName;
        //金额
        public TextView mSubPrice;
        //删除, 申请退课, 呼叫, 评论
        public Button mDelete, mApplyRevoke, mCall, mComment;
        //底部线性布局
        public LinearLayout mBottomLinear;
        //查看评论结果
        public Button mViewCommentResult;
        //查看付款凭证按钮
        public Button mViewPayTip;
        //整个用户信息布局
        public RelativeLayout mToDetail;
        //头部整个区域布局
        public RelativeLayout rl_title;
        //底部线
        private View bottom_divider;
        /**
         * Both dividers are recoloured on every bind together with the title and detail areas.
         */
        private View top_divider;


        @Override
        public void onBindData(OrderListItem data) {
            mData = data;
            int teacherEvent = data.getTeacherEvent();

            // A teacherEvent of 0 gets the normal white look; any other value gets the purple
            // tint. Both branches set all four backgrounds, so a recycled row never keeps the
            // previous item's tint.
            if (teacherEvent == 0) {
                mToDetail.setBackgroundResource(R.drawable.order_item_selector);
                rl_title.setBackgroundResource(R.color.white);
                top_divider.setBackgroundResource(R.color.grey_e);
                bottom_divider.setBackgroundResource(R.color.grey_d1);
            } else {
                top_divider.setBackgroundResource(R.color.light_purple_transparent_20);
                bottom_divider.setBackgroundResource(R.color.light_purple_transparent_20);
                mToDetail.setBackgroundResource(R.color.light_purple_transparent_20);
                rl_title.setBackgroundResource(R.color.light_purple_transparent_20);
            }

            // The status decides which action buttons are visible for this item.
            setStatus(OrderStatusUtils.judgeStatus(data));

            mUserName.setText(data.getStudentName());
            mDate.setText(TimeUtil.parseToOrderTime(data.getStartTime(), data.getEndTime()));
            // A URL that is empty or only whitespace shows the bundled default icon directly. Any
            // other value goes to HttpUtil.loadImage along with the same default icon resource.
            // getFirstImg must not return null, because trim is called on it.
            if (("").equals(data.getFirstImg().trim())) {
                mUserIcon.setImageResource(R.drawable.icon_default);
            } else {
                HttpUtil.loadImage(data.getFirstImg(), mUserIcon, R.drawable.icon_default);
            }
            mClassLocate.setText(data.getAddress());
            mOrderNo.setText(data.getOnlyNumber());
            mSubName.setText(data.getCourseTitle());
            // The price is the yuan sign followed by getCoursePrice's string form, with no further
            // formatting.
            mSubPrice.setText("￥" + data.getCoursePrice());

            // The Holder is the listener for the detail area and all six buttons, and onClick
            // tells them apart by view id. Re-registering on each bind keeps the same Holder as
            // the target.
            mToDetail.setOnClickListener(this);
            mDelete.setOnClickListener(this);
            mApplyRevoke.setOnClickListener(this);
            mCall.setOnClickListener(this);
            mComment.setOnClickListener(this);
            mViewCommentResult.setOnClickListener(this);
            mViewPayTip.setOnClickListener(this);

        }

        /**
         * Each handled case sets the label and the visibility of all six action buttons, so
         * nothing leaks from a recycled row. Call shows only while waiting for handling or course
         * end. Apply-revoke shows only in WAIT_END_COURSE_WITH_REVOKE. Comment shows in the two
         * waiting-for-comment states. Delete shows in the commented, canceled and both-commented
         * states. Comment-result shows in the commented and both-commented states. Each _WITH_PAY
         * case matches its plain twin except that the pay-tip button shows. A type without a case
         * leaves the label and buttons as the previous bind set them.
         */
        public void setStatus(OrderStatusUtils.StatusType type) {
            switch (type) {
                case WAIT_HANDLE:
                    mStatus.setText("待处理");
                    mDelete.setVisibility(View.GONE);
                    mApplyRevoke.setVisibility(View.GONE);
                    mCall.setVisibility(View.VISIBLE);
                    mComment.setVisibility(View.GONE);
                    mViewCommentResult.setVisibility(View.GONE);
                    mViewPayTip.setVisibility(View.GONE);
                    break;
                case WAIT_END_COURSE:
                    mStatus.setText("待结课");
                    mDelete.setVisibility(View.GONE);
                    mApplyRevoke.setVisibility(View.GONE);
                    mCall.setVisibility(View.VISIBLE);
                    mComment.setVisibility(View.GONE);
                    mViewCommentResult.setVisibility(View.GONE);
                    mViewPayTip.setVisibility(View.GONE);
                    break;
                case WAIT_END_COURSE_WITH_REVOKE:
                    mStatus.setText("待结课");
                    mDelete.setVisibility(View.GONE);
                    mApplyRevoke.setVisibility(View.VISIBLE);
                    mCall.setVisibility(View.VISIBLE);
                    mComment.setVisibility(View.GONE);
                    mViewCommentResult.setVisibility(View.GONE);
                    mViewPayTip.setVisibility(View.GONE);
                    break;
                case WAIT_COMMENT_WITH_PAY:
                    mStatus.setText("待评论");
                    mDelete.setVisibility(View.GONE);
                    mApplyRevoke.setVisibility(View.GONE);
                    mCall.setVisibility(View.GONE);
                    mComment.setVisibility(View.VISIBLE);
                    mViewCommentResult.setVisibility(View.GONE);
                    mViewPayTip.setVisibility(View.VISIBLE);
                    break;
                case WAIT_COMMENT:
                    mStatus.setText("待评论");
                    mDelete.setVisibility(View.GONE);
                    mApplyRevoke.setVisibility(View.GONE);
                    mCall.setVisibility(View.GONE);
                    mComment.setVisibility(View.VISIBLE);
                    mViewCommentResult.setVisibility(View.GONE);
                    mViewPayTip.setVisibility(View.GONE);
                    break;
                case COMMENTED_WITH_PAY:
                    mStatus.setText("已评价");
                    mDelete.setVisibility(View.VISIBLE);
                    mApplyRevoke.setVisibility(View.GONE);
                    mCall.setVisibility(View.GONE);
                    mComment.setVisibility(View.GONE);
                    mViewCommentResult.setVisibility(View.VISIBLE);
                    mViewPayTip.setVisibility(View.VISIBLE);
                    break;
                case COMMENTED:
                    mStatus.setText("已评价");
                    mDelete.setVisibility(View.VISIBLE);
                    mApplyRevoke.setVisibility(View.GONE);
                    mCall.setVisibility(View.GONE);
                    mComment.setVisibility(View.GONE);
                    mViewCommentResult.setVisibility(View.VISIBLE);
                    mViewPayTip.setVisibility(View.GONE);
                    break;
                case CANCELED:
                    mStatus.setText("已退课");
                    mDelete.setVisibility(View.VISIBLE);
                    mApplyRevoke.setVisibility(View.GONE);
                    mCall.setVisibility(View.GONE);
                    mComment.setVisibility(View.GONE);
                    mViewCommentResult.setVisibility(View.GONE);
                    mViewPayTip.setVisibility(View.GONE);
                    break;
                case ALL_COMMENTED_WITH_PAY:
                    mStatus.setText("双方已评");
                    mDelete.setVisibility(View.VISIBLE);
                    mApplyRevoke.setVisibility(View.GONE);
                    mCall.setVisibility(View.GONE);
                    mComment.setVisibility(View.GONE);
                    mViewCommentResult.setVisibility(View.VISIBLE);
                    mViewPayTip.setVisibility(View.VISIBLE);
                    break;
                case ALL_COMMENTED:
                    mStatus.setText("双方已评");
                    mDelete.setVisibility(View.VISIBLE);
                    mApplyRevoke.setVisibility(View.GONE);
                    mCall.setVisibility(View.GONE);
                    mComment.setVisibility(View.GONE);
                    mViewCommentResult.setVisibility(View.VISIBLE);
                    mViewPayTip.setVisibility(View.GONE);
                    break;
                default:
                    break;
            }
        }

        /**
         * Every widget that onBindData and onClick use is looked up here. An id missing from the
         * row layout leaves a null field that binding would then dereference.
         */
        @Override
        public void onFindView(View root) {
            this.root = root;
            bottom_divider = this.root.findViewById(R.id.bottom_divider);
            top_divider = this.root.findViewById(R.id.top_divider);
            rl_title = (RelativeLayout) this.root.findViewById(R.id.rl_title);
            mUserName = (TextView) this.root.findViewById(R.id.iom_user_name);
            mStatus = (TextView) this.root.findViewById(R.id.iom_status);
            mUserIcon = (RoundedImageView) this.root.findViewById(R.id.iom_user_icon);
            mDate = (TextView) this.root.findViewById(R.id.iom_date);
            mClassLocate = (TextView) this.root.findViewById(R.id.iom_class_locate);
            mOrderNo = (TextView) this.root.findViewById(R.id.iom_order_no);
            mSubName = (TextView) this.root.findViewById(R.id.iom_sub_name);
            mSubPrice = (TextView) this.root.findViewById(R.id.iom_sub_price);
            mDelete = (Button) this.root.findViewById(R.id.iom_delete);
            mApplyRevoke = (Button) this.root.findViewById(R.id.iom_apply_revoke);
            mCall = (Button) this.root.findViewById(R.id.iom_call);
            mComment = (Button) this.root.findViewById(R.id.iom_comment);
            mViewCommentResult = (Button) this.root.findViewById(R.id.iom_comment_result);
            mViewPayTip = (Button) this.root.findViewById(R.id.iom_view_pay_tip);
            mToDetail = (RelativeLayout) this.root.findViewById(R.id.iom_to_detail);
            mBottomLinear = (LinearLayout) this.root.findViewById(R.id.iom_bottom_linear);
        }

        /**
         * Dispatches by view id to the matching listener method. Detail, delete, revoke and
         * comment also pass a position. Detail takes it from getPosition(), while the others read
         * the position field; both come from the framework ViewHolder. Call, view-comment and
         * pay-tip pass only the item, and clicks on other ids do nothing.
         */
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.iom_to_detail: {
                    //点击整个  用户信息布局
                    listener.showDetail(mData, getPosition());
                    break;
                }
                case R.id.iom_delete:
                    listener.delete(mData, this.position);
                    break;
                case R.id.iom_apply_revoke:
                    listener.applyRevoke(mData, this.position);
                    break;
                case R.id.iom_call:
                    listener.call(mData);
                    break;
                case R.id.iom_comment:
                    listener.comment(mData, this.position);
                    break;
                case R.id.iom_comment_result:
                    listener.viewComment(mData);
                    break;
                case R.id.iom_view_pay_tip:
                    listener.viewPayTip(mData);
                    break;

            }
        }
    }

    /**
     * Callbacks for row actions. Each receives the OrderListItem bound to the clicked row, and the
     * four that take a position receive the index the Holder reports.
     */
    public interface OnOrderListener {
        abstract void applyRevoke(OrderListItem data, int position);

        abstract void comment(OrderListItem data, int position);

        abstract void delete(OrderListItem data, int position);

        abstract void call(OrderListItem data);

        abstract void viewComment(OrderListItem data);

        abstract void viewPayTip(OrderListItem data);

        abstract void showDetail(OrderListItem data, int position);
    }

}
