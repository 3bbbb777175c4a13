/*
 * Serves a caller-supplied list of fragments to a ViewPager, one page per entry.
 */
package com.peltemex.iCampus.ui.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pages of fixed fragments, one per tab.
 */
public class MyFragmentPagerAdapter extends FragmentPagerAdapter {
    private final List<? extends Fragment> mFragments;

    public MyFragmentPagerAdapter(FragmentManager fm, List<? extends Fragment> fragments) {
        super(fm);
        // Held by reference, not copied, so the count follows later changes to the caller's list.
        mFragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        // Returns the stored instance; position must be below the list size.
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }
}
