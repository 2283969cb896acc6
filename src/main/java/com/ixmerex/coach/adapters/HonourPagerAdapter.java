/*
 * Serves two pages, each a fresh FragmentHonourPager whose "page" argument equals its position, 0
 * or 1.
 */
package com.ixmerex.coach.adapters;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.ixmerex.coach.fragments.FragmentHonourPager;

public class HonourPagerAdapter extends FragmentPagerAdapter {

    public HonourPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        FragmentHonourPager fragmentHonourPager = new FragmentHonourPager();
        Bundle bundle = new Bundle();
        // Any other position gets a bundle without the "page" key.
        switch (position) {
            case 0:
                bundle.putInt("page", 0);

                break;
            case 1:
                bundle.putInt("page", 1);

                break;
        }
        fragmentHonourPager.setArguments(bundle);
        return fragmentHonourPager;
    }

    @Override
    public int getCount() {
        return 2;
    }
}
