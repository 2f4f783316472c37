/*
 * Serves a list of fragments to a pager. setFragments swaps the list and tells the pager to
 * rebuild.
 */
package com.altevia.cp.main.bill.detail.adapters;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.List;

/**
 * Pages of fragments; setFragments replaces all pages.
 */
public class FragmentAdapter extends FragmentStatePagerAdapter {
    private List<Fragment> fragments;

    public FragmentAdapter(FragmentManager manager, List<Fragment> fragments) {
        super(manager);
        this.fragments = fragments;
    }

    public void setFragments(List<Fragment> fragments) {
        this.fragments = fragments;
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public int getItemPosition(Object object) {
        // Returning POSITION_NONE makes the pager drop every current page on notifyDataSetChanged
        // and call getItem again. As a result, a new list replaces the old pages instead of
        // leaving stale ones.
        return POSITION_NONE;
    }
}
