/*
 * Shows a list filled from the app's shared data manager, and on the page numbered 1 adds a swipe
 * menu with a single delete action. onAttach stores the arguments bundle, which afterInject later
 * reads for the page number, so the attach step must come first. Choosing the delete action only
 * shows a toast.
 */
package com.ixmerex.coach.fragments;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.TypedValue;

import butterknife.Bind;

import com.miteno.framework.app.BaseFragmentV4;
import com.miteno.framework.view.swipemenulistview.SwipeMenu;
import com.miteno.framework.view.swipemenulistview.SwipeMenuCreator;
import com.miteno.framework.view.swipemenulistview.SwipeMenuItem;
import com.miteno.framework.view.swipemenulistview.SwipeMenuListView;
import com.ixmerex.coach.MyApp;
import com.ixmerex.coach.R;
import com.ixmerex.coach.adapters.HonourAdapter;

public class FragmentHonourPager extends BaseFragmentV4  {

    @Bind(R.id.fhp_list)
    public SwipeMenuListView mList;

    private HonourAdapter adapter;

    private int page;
    private Bundle bundle;

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_honour_pager;
    }

    @Override
    protected void afterInject(Bundle savedInstanceState) {
        super.afterInject(savedInstanceState);
        adapter = new HonourAdapter(getActivity());
        mList.setAdapter(adapter);
        adapter.setList(MyApp.getDataManager().getDataList());
        page = bundle.getInt("page");
        if(page == 1){
            SwipeMenuCreator creator = new SwipeMenuCreator() {
                @Override
                public void create(SwipeMenu menu) {
                    createMenu(menu);
                }
            };
            mList.setMenuCreator(creator);
            mList.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {
                    // Index 0 is the delete item, the only item createMenu adds. Any other index
                    // falls through with no action.
                    switch (index) {
                        case 0:
                            MyApp.showToast("delete");
                            break;
                    }
                    return true;
                }
            });
        }
    }

    /**
     * Builds the single red delete item for each swiped row. Its width goes through dp2px, so it
     * stays 95 density-independent pixels on every screen.
     */
    private void createMenu(SwipeMenu menu){
        // delete
        SwipeMenuItem delete = new SwipeMenuItem(getActivity().getApplicationContext());
        delete.setBackground(new ColorDrawable(Color.rgb(0xEF, 0x43, 0x00)));
        delete.setWidth(dp2px(95));
        delete.setTitle("删除");
        delete.setTitleSize(13);
        delete.setTitleColor(getResources().getColor(R.color.white));
        menu.addMenuItem(delete);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        bundle = getArguments();
    }

    /**
     * Converts dp to pixels using the display density and truncates the float result. For example,
     * 95 dp at density 1.5 gives 142.5, which returns 142.
     */
    private int dp2px(int dp) {
        return (int) TypedValue
                .applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources()
                        .getDisplayMetrics());
    }

}
