/*
 * Supplies a two-page fragment pager: page 0 is a FragmentEvaStC and page 1 a FragmentEvaCtS, each
 * given the same order under the "orderItem" argument key.
 */
package com.ixmerex.coach.adapters;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.ixmerex.coach.fragments.FragmentEvaCtS;
import com.ixmerex.coach.fragments.FragmentEvaStC;
import com.ixmerex.coach.model.OrderForm;

public class EvaPagerAdapter extends FragmentPagerAdapter {

    private OrderForm item;

    public EvaPagerAdapter(FragmentManager fm, OrderForm item) {
        super(fm);
        this.item = item;
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment = null;
        Bundle bundle = new Bundle();
        // A null order gives an empty bundle, so the fragments receive no orderItem.
        if (item != null) {
            bundle.putSerializable("orderItem", item);
        }

        // Positions other than 0 and 1 leave fragment null, which is returned without arguments.
        switch (position) {
            case 0:
                fragment = new FragmentEvaStC();
                break;
            case 1:
                fragment = new FragmentEvaCtS();
                break;
        }

        if (fragment != null) {
            fragment.setArguments(bundle);
        }

        return fragment;
    }

    @Override
    public int getCount() {
        return 2;
    }
}
