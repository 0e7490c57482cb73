package com.jalnoria.propertyproject.adapter.work_order;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pages over the given fragments, in list order. Each fragment is its own item id, so a new list
 * of fragments on the same pager is shown as new pages. Every page the pager holds is resumed with
 * its host, as the pages reload their lists in onResume.
 */
public class TicketPagerAdapter extends FragmentPagerAdapter {
    private final List<Fragment> fragments;

    public TicketPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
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
    public long getItemId(int position) {
        return System.identityHashCode(fragments.get(position));
    }
}
