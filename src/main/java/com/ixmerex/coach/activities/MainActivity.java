/*
 * Hosts the main screen: a radio-group tab bar swaps one of five fragments into main_container,
 * and a badge shows a pending-event count. afterInject closes the cover screen, reads the
 * requested page from the intent, requests the verification status, starts the address and course
 * loads, then wires the tabs and selects the first. Bus events either record a page to jump to or
 * trigger a count refresh; onResume refreshes the count and, when selectPage is 1, switches to the
 * order tab once. onResponse stores the verify center or updates the badge and the app-wide count.
 */
package com.ixmerex.coach.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;

import com.android.volley.Response;
import com.miteno.framework.app.ActivityManager;
import com.miteno.framework.app.BaseFragmentActivity;
import com.ixmerex.coach.MyApp;
import com.ixmerex.coach.R;
import com.ixmerex.coach.fragments.FragmentIndex;
import com.ixmerex.coach.fragments.FragmentOrderManage;
import com.ixmerex.coach.fragments.FragmentPersonal;
import com.ixmerex.coach.fragments.FragmentWallet;
import com.ixmerex.coach.fragments.ReleaseFragment;
import com.ixmerex.coach.model.BaseResponse;
import com.ixmerex.coach.model.CountEvent;
import com.ixmerex.coach.model.EventCountResponse;
import com.ixmerex.coach.model.JumpEvent;
import com.ixmerex.coach.model.VerifyShowResponse;
import com.ixmerex.coach.utils.RequestUtil;

import de.greenrobot.event.EventBus;

public class MainActivity extends BaseFragmentActivity implements Response.Listener<BaseResponse>
{
    @Bind(R.id.main_tab_group)
    public RadioGroup mTabGroup;
    @Bind(R.id.main_tab_index)
    public RadioButton mTabIndex;
    @Bind(R.id.main_tab_order)
    public RadioButton mTabOrder;
    @Bind(R.id.main_tab_search)
    public RadioButton mTabRelease;
    @Bind(R.id.main_tab_personal)
    public RadioButton mTabPersonal;
    @Bind(R.id.main_tab_wallet)
    public RadioButton mTabWallet;
    @Bind(R.id.tv_event_count)
    TextView mTvEventCount;
    /**
     * Set in afterInject before the tabs are wired, since the tab listener uses it.
     */
    private FragmentManager manager;
    private FragmentTransaction transaction;
    /**
     * Page to show, taken from the intent or a JumpEvent; onResume acts only on 1.
     */
    private int selectPage;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Registration here is paired with the unregister in onDestroy so the bus stops delivering
        // to this activity once it is destroyed.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void afterInject(Bundle savedInstanceState)
    {
        super.afterInject(savedInstanceState);
        ActivityManager.finish(CoverActivity.class);
        manager = getSupportFragmentManager();
        // The page extra is written by start; a missing extra gives 0.
        selectPage = getIntent().getIntExtra("page", 0);
        RequestUtil.authenticationShow(this, null);
        MyApp.getInstance().loadAddressList();
        MyApp.getInstance().loadCourseList();
        initTabs();
    }

    private void initTabs()
    {
        mTabGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener()
        {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId)
            {
                switch (checkedId)
                {
                    case R.id.main_tab_index:
                        // An existing fragment with this tag is reused, so returning to the tab
                        // keeps that instance rather than creating a new one.
                        FragmentIndex fragmentIndex = (FragmentIndex)manager.findFragmentByTag("index");
                        if(fragmentIndex == null)
                        {
                            fragmentIndex = new FragmentIndex();
                        }
                        startFragment(fragmentIndex, "index");
                        break;
                    case R.id.main_tab_order:
                        FragmentOrderManage fragmentOrder = (FragmentOrderManage)manager.findFragmentByTag("order");
                        if(fragmentOrder == null)
                        {
                            fragmentOrder = new FragmentOrderManage();
                        }
                        startFragment(fragmentOrder, "order");
                        break;
                    case R.id.main_tab_search:
                        ReleaseFragment releaseFragment = (ReleaseFragment)manager.findFragmentByTag("release");
                        if(releaseFragment == null)
                        {
                            releaseFragment = new ReleaseFragment();
                        }
                        startFragment(releaseFragment,"release");
                        break;
                    case R.id.main_tab_personal:
                        FragmentPersonal fragmentPersonal = (FragmentPersonal) manager.findFragmentByTag("personal");
                        if(fragmentPersonal == null)
                        {
                            fragmentPersonal = new FragmentPersonal();
                        }
                        startFragment(fragmentPersonal, "personal");
                        break;
                    case R.id.main_tab_wallet:
                        FragmentWallet fragmentWallet = (FragmentWallet) manager.findFragmentByTag("wallet");
                        if(fragmentWallet == null)
                        {
                            fragmentWallet = new FragmentWallet();
                        }
                        startFragment(fragmentWallet, "wallet");
                        break;
                }
            }

            // Replaces the container's fragment and adds a back-stack entry only when no fragment
            // with this tag exists yet, which is the first time that tab is shown.
            private void startFragment(Fragment fragment, String tag)
            {
                transaction = manager.beginTransaction();
                transaction.replace(R.id.main_container, fragment, tag);
                if (manager.findFragmentByTag(tag) == null)
                {
                    transaction.addToBackStack(tag);
                }
                transaction.commit();
            }
        });
        // Clicking the first tab checks it, and the checked-change listener then shows the index
        // fragment.
        mTabIndex.performClick();
    }

    /**
     * The Object parameter means this receives every event posted to the default bus; only
     * JumpEvent and CountEvent are handled.
     */
    public void onEvent(Object event)
    {
        if(event instanceof JumpEvent)
        {
            int position = ((JumpEvent) event).getPosition();
            // A negative position is ignored; a valid one only takes effect at the next onResume.
            if(position >= 0)
                selectPage = position;
        }else if (event instanceof CountEvent)
        {
            RequestUtil.queryEventCount(this);
        }
    }

    /**
     * Negative counts are ignored and values over 99 show as 99, so 150 displays 99; zero hides
     * the badge with INVISIBLE, which keeps its space in the layout.
     */
    public void setEventCount(int count){
        if(count >= 0){
            if(count > 99){
                count = 99;
            }
            if(count == 0)
            {
                mTvEventCount.setVisibility(View.INVISIBLE);
            }else
            {
                mTvEventCount.setVisibility(View.VISIBLE);
                mTvEventCount.setText(count+"");
            }
        }
    }

    @Override
    public int getLayoutRes()
    {
        return R.layout.activity_main;
    }

    public static void start(Context context)
    {
        // Opens the first tab, page 0.
        start(context, 0);
    }

    /**
     * The extra is read back in afterInject as selectPage.
     */
    public static void start(Context context, int selectedPage)
    {
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra("page", selectedPage);
        context.startActivity(intent);
    }

    @Override
    public void onResponse(BaseResponse response)
    {
        if(response != null)
        {
            // VerifyShowResponse answers the authenticationShow request; its verify center is
            // stored on the app.
            if (response instanceof VerifyShowResponse) {
                MyApp.getInstance().setCenter(((VerifyShowResponse)response).getVerifyCenter());
            }else if(response instanceof EventCountResponse)
            {
                EventCountResponse countResponse = (EventCountResponse) response;
                int count = countResponse.getCount();
                setEventCount(count);
                // The count is also kept on MyApp for use outside this activity.
                MyApp.setEventCount(count);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back sends the whole task to the background instead of finishing, so back never pops the
        // fragment back stack here.
        moveTaskToBack(true);//后退时，隐藏程序
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The badge is refreshed on every resume.
        RequestUtil.queryEventCount(this);
        // Only page 1 triggers a switch, to the order tab; resetting to 0 makes the jump happen
        // once.
        switch (selectPage)
        {
            case 1:
                mTabOrder.performClick();
                selectPage = 0;
                break;
        }
    }
}
