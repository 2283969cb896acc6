/*
 * Feeds a pager with three FragmentOrderPage pages, each told which orders to show through a show
 * type.
 */
package com.ixmerex.coach.adapters;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.ixmerex.coach.fragments.FragmentOrderPage;

public class OrderPagerAdapter extends FragmentPagerAdapter{

    public OrderPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        // Positions 0 to 2 become show types 1 to 3. FragmentPagerAdapter calls getItem only when
        // it has no fragment already stored for that position.
        FragmentOrderPage fragment=new FragmentOrderPage();
        fragment.setShowType(position+1);
        return fragment;
    }

    @Override
    public int getCount() {
        return 3;
    }
}
