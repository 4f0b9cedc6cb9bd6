/*
 * Pager adapter that keeps fragments and their tab titles in two parallel lists filled by
 * addFragment. A position indexes both lists, so getItem and getPageTitle return the pair added at
 * that index, and getCount follows the number of fragments added.
 */
package com.obderia.Control.Base;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.obderia.Control.orderlist.OrderListFragment;

import java.util.ArrayList;
import java.util.List;

class TabFragmentAdapter extends FragmentPagerAdapter {
    private final List<Fragment> fragments = new ArrayList<>();
    private final List<String> titles = new ArrayList<>();

    public TabFragmentAdapter(FragmentManager fm) {
        super(fm);
    }

    /**
     * Precondition: the fragment must be an OrderListFragment, because the title is also written
     * onto it; any other type throws ClassCastException after both lists already grew.
     */
    public void addFragment(Fragment view, String title) {
        this.fragments.add(view);
        this.titles.add(title);
        ((OrderListFragment) view).title = title;
    }

    @Override
    public Fragment getItem(int position) {
        return this.fragments.get(position);
    }

    @Override
    public int getCount() {
        return this.fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return this.titles.get(position);
    }
}
