/*
 * Lets a coach publish available time on a calendar held by a child ArrangementFragment, driven
 * through an ArrangementController whose callbacks come back here. The release button works in two
 * steps: first press checks address, course count and verification and enters edit mode; a press
 * in edit mode asks the controller to release. Addresses are picked through AddressActivity for
 * result, and AddressUpdateEvents from EventBus keep selectedAddress in step with the app's last
 * used address. The operation area fades as the arrangement switches between month and other
 * views. The content view is inflated once and reused, and the destroyed flag makes a recreated
 * view refresh the controller's data.
 */
package com.ixmerex.coach.fragments;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;

import butterknife.Bind;
import butterknife.OnClick;

import com.miteno.framework.app.BaseFragmentV4;
import com.miteno.framework.view.CustomDialog;
import com.miteno.framework.view.MyToast;
import com.ixmerex.coach.MyApp;
import com.ixmerex.coach.R;
import com.ixmerex.coach.activities.ReleaseCourseActivity;
import com.ixmerex.coach.activities.personal.AddressActivity;
import com.ixmerex.coach.controllers.ArrangementController;
import com.ixmerex.coach.event.AddressUpdateEvent;
import com.ixmerex.coach.model.AddressListResponse;
import com.ixmerex.coach.model.Arrangement;
import com.ixmerex.coach.model.UserInfoResponse;
import com.ixmerex.coach.utils.AddressConflictDialog;
import com.ixmerex.coach.utils.DialogShowUtil;

import de.greenrobot.event.EventBus;

import java.text.SimpleDateFormat;
import java.util.List;

public class ReleaseFragment extends BaseFragmentV4 implements ArrangementFragment.OnViewSwitchListener, ArrangementController.OnArrangeEventListener, Animation.AnimationListener {

    public static final String TAG = "ReleaseFragment";

    @Bind(R.id.release_btn_manage_address)
    Button mBtnManageAddress;
    @Bind(R.id.release_btn_change_address)
    Button mBtnChangeAddress;
    @Bind(R.id.release_btn_cancel)
    Button mBtnCancel;
    @Bind(R.id.release_btn_release)
    Button mBtnRelease;
    @Bind(R.id.release_operation_area)
    View mOperationArea;

    private ArrangementController controller;
    private ArrangementFragment arrangementView;
    private Animation fadeIn;
    private Animation fadeOut;
    /**
     * Set at the end of onDestroyView and read in onViewCreated, so data is refreshed only when a
     * view comes back after being destroyed.
     */
    private boolean destroyed;

    /**
     * Holds the inflated view so that later onCreateView calls return the same view, bound fields
     * and child fragment instead of inflating again.
     */
    private View content;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (content == null) {
            content = super.onCreateView(inflater, container, savedInstanceState);
        }
        return content;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_release;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // On the first onViewCreated the flag is false and nothing is refreshed; it is cleared
        // after one refresh.
        if (destroyed) {
            controller.refreshData();
            destroyed = false;
        }
    }

    @Override
    protected void afterInject(Bundle saveInstance) {
        // The layout must host an ArrangementFragment under release_arrangement; the cast and the
        // listener call depend on it.
        arrangementView = (ArrangementFragment) getChildFragmentManager().findFragmentById(R.id.release_arrangement);
        arrangementView.setOnViewSwitchListener(this);

        // The controller drives the child view, and setting this as its listener routes day,
        // arrangement, error and release callbacks back to this fragment.
        controller = new ArrangementController(arrangementView);
        controller.setOnArrangeEventListener(this);
        fadeIn = AnimationUtils.loadAnimation(getActivity(), R.anim.fade_in);
        fadeOut = AnimationUtils.loadAnimation(getActivity(), R.anim.fade_out);
        // Both animations report to this fragment, and onAnimationEnd decides visibility from the
        // view mode rather than from which animation ended.
        fadeIn.setAnimationListener(this);
        fadeOut.setAnimationListener(this);
        selectedAddress = MyApp.getInstance().getLastUsedAddress();
        // With no last used address the button text is set to null, which shows as empty.
        mBtnManageAddress.setText(selectedAddress == null ? null : selectedAddress.getAddress());
    }

    @Override
    public void onViewSwitch(boolean monthView) {
        // Entering month view fades the operation area out; leaving it fades it in.
        if (monthView) {
            mOperationArea.startAnimation(fadeOut);
        } else {
            mOperationArea.startAnimation(fadeIn);
        }
    }

    @OnClick(R.id.release_btn_release)
    public void onReleaseClick(View view) {
        // Outside edit mode, the checks run in order: address, then course count, then
        // verification; the first one that fails shows its message and stops.
        if (controller.isEditMode()) {
            controller.releaseCourse();
        } else {
            if (selectedAddress == null) {
                showMessageDialog("您没有添加地址，请先添加地址再发布时间");
            } else if (MyApp.getInstance().getCourseNum() == 0) {
                showMessageDialog("您没有添加课程，请先添加课程再发布课程");
            } else {
                UserInfoResponse.User user = MyApp.getInstance().getUserInfo();
                // Only a verify status of exactly 8 lets the user enter edit mode; a null user or
                // any other status shows the verification message.
                if (user != null && user.getVerifyStatus() == 8) {
                    mBtnRelease.setText("发布");
                    mBtnCancel.setVisibility(View.VISIBLE);
                    mBtnChangeAddress.setVisibility(View.VISIBLE);
                    controller.setEditMode(true);
                    // selectAddress passes the current address to the controller as the editing
                    // address and saves it again as last used.
                    selectAddress();
                } else {
                    showMessageDialog("您还没有通过实名认证，请认证后再发布课程");
                }
            }
        }
    }

    @OnClick(R.id.release_btn_cancel)
    public void cancel(View view) {
        // Does nothing outside edit mode, so other methods can call it with null just to make sure
        // edit mode is left; the view argument is not used.
        if (controller.isEditMode()) {
            mBtnRelease.setText("编辑");
            mBtnCancel.setVisibility(View.GONE);
            mBtnChangeAddress.setVisibility(View.GONE);
            controller.setEditMode(false);
        }
    }

    /**
     * Null means no address is chosen; release, manage-address and day selection all check it.
     */
    private AddressListResponse.UserAddress selectedAddress;

    /**
     * Requires selectedAddress to be non-null, since its address text is read immediately.
     */
    private void selectAddress() {
        mBtnManageAddress.setText(selectedAddress.getAddress());
        controller.setEditingAddress(selectedAddress);
        MyApp.getInstance().saveLastUsedAddress(selectedAddress);
    }

    /**
     * Because the parameter is Object, EventBus passes posted events here, and only
     * AddressUpdateEvent is handled.
     */
    public void onEvent(Object object) {
        if (object instanceof AddressUpdateEvent) {
            controller.initAddressList();
            AddressListResponse.UserAddress lastUsedAddress = MyApp.getInstance().getLastUsedAddress();
            // When the last used address is gone, the page returns to its default state: operation
            // area shown, non-month view without animation, and edit mode left.
            if (lastUsedAddress == null) {
                selectedAddress = null;
                mOperationArea.setVisibility(View.VISIBLE);
                arrangementView.switchViewNoAnim(false);
                cancel(null);
            } else {
                // In edit mode a different last used id replaces the selection; outside edit mode
                // a selection is kept. Example: selected id 3, last used 5, edit mode on gives 5;
                // edit mode off keeps 3.
                if(selectedAddress != null && controller.isEditMode() && lastUsedAddress.getId() != selectedAddress.getId()) {
                    selectedAddress = lastUsedAddress;
                    selectAddress();
                } else if(selectedAddress == null) {
                    selectedAddress = lastUsedAddress;
                    selectAddress();
                }
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration spans the whole fragment life, not just the view's, so address updates
        // arrive even while the view is destroyed.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroyView() {
        // Resets the page before the view goes away: operation area visible, non-month view,
        // current day selected, data cleared and edit mode left.
        mOperationArea.setVisibility(View.VISIBLE);
        arrangementView.switchViewNoAnim(false);
        arrangementView.selectCurrentDay();
        controller.clearData();
        cancel(null);
        // afterInject makes a new controller when the view comes back.
        controller.stopTimer();
        super.onDestroyView();
        destroyed = true;
    }

    /**
     * Request code shared by startSelectAddress and onActivityResult.
     */
    public static final int SELECT_ADDRESS = 39;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // An OK result with this request code reads the chosen address from the data; a cancelled
        // result turns off changing-address mode whatever the request code.
        if (resultCode == Activity.RESULT_OK && requestCode == SELECT_ADDRESS) {
            selectedAddress = (AddressListResponse.UserAddress) data.getSerializableExtra(AddressActivity.SELECTED_ADDRESS);
            selectAddress();
        } else if (resultCode == Activity.RESULT_CANCELED) {
            controller.setChangingAddressMode(false);
        }
    }

    @OnClick(R.id.release_btn_manage_address)
    public void manageAddress(View view) {
        // Opens the picker in edit mode, or outside it when no address has been chosen yet;
        // otherwise the click does nothing.
        if (controller.isEditMode() || selectedAddress == null) {
            startSelectAddress();
        }
    }

    @OnClick(R.id.release_btn_change_address)
    public void changeAddress(View view) {
        if (controller.isEditMode()) {
            // The changing-address flag is set before the picker opens, and a cancelled result
            // clears it in onActivityResult.
            controller.setChangingAddressMode(true);
            startSelectAddress();
        }
    }

    private void startSelectAddress() {
        Intent intent = new Intent(getActivity(), AddressActivity.class);
        // Passes TYPE_SELECT under the "type" key so AddressActivity is opened in its selection
        // type.
        intent.putExtra("type", AddressActivity.TYPE_SELECT);
        startActivityForResult(intent, SELECT_ADDRESS);
    }

    @Override
    public void onDaySelect(String addressName) {
        // Shows the day's address name if given; otherwise falls back to the selected address, or
        // null if none is chosen.
        mBtnManageAddress.setText(addressName == null ? selectedAddress == null ? null : selectedAddress.getAddress() : addressName);
    }

    @Override
    public void onArrangementClick(String address) {
        mBtnManageAddress.setText(address);
    }

    @Override
    public void onSelectAddress(Arrangement from, Arrangement to) {
        // Shows a dialog built from both arrangements, and the one the user taps is applied to the
        // selected cells through the controller.
        new DialogShowUtil(from, to, new AddressConflictDialog.OnAddressClickListener() {
            @Override
            public void onAddressClick(Arrangement address) {
                controller.setSelectedCellsAddress(address);
            }
        }).show(getFragmentManager());
    }

    @Override
    public void onArrangementMessage(String message) {
        MyToast.showMiddle(message);
    }

    @Override
    public void onArrangementError(String error) {
        showMessageDialog(error);
    }

    @Override
    public void onReleaseSuccess(List<Arrangement> arrangements) {
        // An empty list shows a cancelled-release message; otherwise the released arrangements go
        // to ReleaseCourseActivity. Either way edit mode is left.
        if (arrangements.isEmpty()) {
            MyToast.showMiddle("课程已取消发布");
        } else {
            ReleaseCourseActivity.start(getActivity(), arrangements);
        }
        cancel(null);
    }

    private CustomDialog.Builder dialogBuilder;

    private void showMessageDialog(String msg) {
        // Each call builds a fresh builder and replaces the field, so it refers only to the latest
        // dialog.
        dialogBuilder = new CustomDialog.Builder(getActivity());
        dialogBuilder.setMessage(msg);
        dialogBuilder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        dialogBuilder.create(false).show();
    }


    private static SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // The area ends hidden in month view and visible otherwise, matching the view mode at the
        // moment the fade ends.
        if (arrangementView.isMonthView()) {
            mOperationArea.setVisibility(View.GONE);
        } else {
            mOperationArea.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
