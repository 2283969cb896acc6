/*
 * Shows the user's saved addresses in a swipe list, where swiping a row reveals one delete action;
 * when opened in select mode, tapping a row returns that address to the caller. The rows come from
 * the app-wide address cache in MyApp: they are copied into addresses on start and rebuilt from
 * the cache whenever an AddressUpdateEvent arrives on the EventBus. setList switches between the
 * list and the empty-state view. A delete sends a request through RequestUtil, and a non-null
 * reply removes the row remembered in position and writes the shorter list back to the cache.
 */
package com.ixmerex.coach.activities.personal;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.android.volley.Response;
import com.miteno.framework.view.MyToast;
import com.miteno.framework.view.swipemenulistview.SwipeMenu;
import com.miteno.framework.view.swipemenulistview.SwipeMenuCreator;
import com.miteno.framework.view.swipemenulistview.SwipeMenuItem;
import com.miteno.framework.view.swipemenulistview.SwipeMenuListView;
import com.ixmerex.coach.MyApp;
import com.ixmerex.coach.R;
import com.ixmerex.coach.activities.TitleBarActivity;
import com.ixmerex.coach.adapters.AddressAdapter;
import com.ixmerex.coach.event.AddressUpdateEvent;
import com.ixmerex.coach.fragments.TitleBar;
import com.ixmerex.coach.model.AddressListResponse;
import com.ixmerex.coach.model.BaseResponse;
import com.ixmerex.coach.utils.RequestUtil;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class AddressActivity extends TitleBarActivity implements TitleBar.OnBackClickListener, Response.Listener<BaseResponse>, AdapterView.OnItemClickListener, SwipeMenuListView.OnMenuItemClickListener {

    /**
     * Request code for AddressAddActivity; onActivityResult only reacts to this code when paired
     * with RESULT_OK.
     */
    public static final int REQUEST_ADD_ADDRESS = 4;

    /**
     * Values of the "type" extra. Only TYPE_SELECT changes what a row tap does, and
     * startToSelectAddress also uses it as the request code.
     */
    public static final int TYPE_SELECT = 35;
    public static final int TYPE_SHOW = 36;

    /**
     * Intent extra key under which the tapped address is returned in select mode.
     */
    public static final String SELECTED_ADDRESS = "selectedAddress";


    @Bind(R.id.atl_list)
    SwipeMenuListView mList;
    @Bind(R.id.no_data_view)
    View mNoDataView;


    /**
     * Read from the "type" extra, or -1 when it is absent; any value other than TYPE_SELECT makes
     * row taps do nothing.
     */
    private int type;
    private AddressAdapter adapter;
    /**
     * Row index of the pending delete, set in onMenuItemClick and read later in onResponse when
     * the server replies.
     */
    private int position;
    /**
     * Local list of addresses copied from the cache; it is passed to setList each time it changes.
     */
    private List<AddressListResponse.UserAddress> addresses;
    /**
     * Kept so setList can detach the swipe menu while the list is empty and reattach it once rows
     * exist.
     */
    private SwipeMenuCreator creator;


    @Override
    public int getLayoutRes() {
        return R.layout.activity_title_swipe_list;
    }

    @Override
    protected void afterInject(Bundle savedInstanceState) {
        super.afterInject(savedInstanceState);
        setTitle("地址");

        // Registering lets onEvent receive AddressUpdateEvent; onDestroy undoes it.
        EventBus.getDefault().register(this);

        type = getIntent().getIntExtra("type", -1);

        adapter = new AddressAdapter(this);
        adapter.showDefaultNoDataView(false);
        // getNoDataView sets the icon and text on the bound view and returns that same instance,
        // so the field keeps the same view.
        mNoDataView = getNoDataView();
        mList.setDividerHeight(1);

        creator = new SwipeMenuCreator() {
            @Override
            public void create(SwipeMenu menu) {
                createMenu(menu);
            }
        };
        mList.setMenuCreator(creator);
        mList.setOnMenuItemClickListener(this);
        mList.setOnItemClickListener(this);

        mList.setAdapter(adapter);

        addresses = new ArrayList<>();

        // When the cache is still null, a load is started and the screen starts empty until an
        // AddressUpdateEvent refills it.
        List<AddressListResponse.UserAddress> list = MyApp.getInstance().getAddressList();

        if (list != null) {
            addresses.addAll(list);
        } else {
            MyApp.getInstance().loadAddressList();
        }

        setList(addresses);
    }

    private View getNoDataView() {
        View view = mNoDataView;

        ImageView icon = (ImageView) view.findViewById(R.id.no_data_icon);
        TextView text = (TextView) view.findViewById(R.id.no_data_indic);

        icon.setImageResource(R.drawable.icon_no_locate);
        text.setText("您暂无地址，请立即添加");

        return view;
    }

    public void setList(List<AddressListResponse.UserAddress> data){
        // An empty list drops the swipe menu creator and shows the empty-state view in place of
        // the list.
        if (data.size() == 0) {
            mList.setMenuCreator(null);
            mNoDataView.setVisibility(View.VISIBLE);
            mList.setVisibility(View.GONE);
        } else {
            mNoDataView.setVisibility(View.GONE);
            mList.setVisibility(View.VISIBLE);
            mList.setMenuCreator(creator);
        }
        adapter.setList(data);
    }


    private void createMenu(SwipeMenu menu) {
        // create "delete" item
        SwipeMenuItem item = new SwipeMenuItem(
                getApplicationContext());
        // set item background
        item.setBackground(new ColorDrawable(Color.rgb(0xEF, 0x43,
                0)));
        // Converts 50 dp to pixels for the screen density; for example, it gives 100 px at density
        // 2.0.
        item.setWidth(dp2px(50));
        item.setTitle("删除");
        item.setTitleSize(13);
        item.setTitleColor(getResources().getColor(R.color.white));
        menu.addMenuItem(item);
    }

    private int dp2px(int dp) {
        return (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, dp, getResources()
                        .getDisplayMetrics());
    }

    @OnClick(R.id.atl_add)
    public void add(View view) {
        AddressAddActivity.startForResult(this, REQUEST_ADD_ADDRESS);
    }

    @Override
    public void onBackClick() {
        setResult(Activity.RESULT_CANCELED);
        finish();
    }

    /**
     * EventBus delivers every posted event type here, but only AddressUpdateEvent is handled. The
     * list is cleared and refilled from the cache, and a null or empty cache leaves it empty so
     * the empty-state view shows.
     */
    public void onEvent(Object event) {
        if (event instanceof AddressUpdateEvent) {
            addresses.clear();

            List<AddressListResponse.UserAddress> list = MyApp.getInstance().getAddressList();

            if (list != null && list.size() > 0) {
                addresses.addAll(list);
            }

            setList(addresses);
        }
    }

    @Override
    public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {
        boolean needFurther = false;
        // Index 0 is the single delete item added in createMenu; any other index returns false.
        switch (index) {
            case 0:
                needFurther = true;
                this.position = position;

                AddressListResponse.UserAddress address = adapter.getItem(position);
                if (address != null) {
                    // The reply arrives in onResponse, which relies on position still naming this
                    // row. A null item sends no request.
                    RequestUtil.delAddress(address.getId(), this, null);
                }
                break;
        }
        return needFurther;
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Only select mode answers a tap: it returns the row's address under SELECTED_ADDRESS with
        // RESULT_OK and closes the screen.
        switch (type) {
            case TYPE_SELECT:
                Intent intent = new Intent();
                intent.putExtra(SELECTED_ADDRESS, adapter.getItem(position));

                setResult(RESULT_OK, intent);
                finish();
                break;
            case TYPE_SHOW:

                break;
            default:
                break;
        }
    }




    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A new address was saved, so the whole cache is reloaded instead of inserting the row
        // here.
        if (resultCode == RESULT_OK && requestCode == REQUEST_ADD_ADDRESS) {
            MyApp.getInstance().loadAddressList();
        }
    }


    @Override
    public void onResponse(BaseResponse response) {
        // A null reply counts as a failed delete and leaves the list unchanged.
        if (response != null) {
            addresses.remove(position);

            // Writing the shorter list back keeps the app-wide cache in step with the removal.
            MyApp.getInstance().setAddressList(addresses);
        } else {
            MyToast.errorBottom("删除地址失败");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Opens the screen with any type value and does not wait for a result.
     */
    public static void start(Context context, int type) {
        Intent intent = new Intent(context, AddressActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    /**
     * Opens in select mode for a result. The caller gets the address under SELECTED_ADDRESS, or
     * RESULT_CANCELED when back is pressed.
     */
    public static void startToSelectAddress(Activity activity) {
        Intent intent = new Intent(activity, AddressActivity.class);
        intent.putExtra("type", TYPE_SELECT);
        activity.startActivityForResult(intent, TYPE_SELECT);
    }



}
