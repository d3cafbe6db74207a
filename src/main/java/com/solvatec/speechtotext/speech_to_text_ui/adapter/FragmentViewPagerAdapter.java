/*
 * Backs a ViewPager2 with the list of Fragment objects passed in at construction. Each page index
 * returns the list element at that index, and the page count is the list size.
 */
package com.solvatec.speechtotext.speech_to_text_ui.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.List;

/**
 * 描述：在ViewPager中的Adapter
 */
public final class FragmentViewPagerAdapter extends FragmentStateAdapter {

    /**
     * A raw List that keeps the caller's reference, so elements are cast to Fragment only when a
     * page is created.
     */
    private List fragments;

    @Override
    public Fragment createFragment(int position) {
        // An element that is not a Fragment throws ClassCastException at this point.
        return (Fragment) fragments.get(position);
    }

    @Override
    public int getItemCount() {
        return fragments.size();
    }

    /**
     * The class is final and the constructor is protected, so only code in this package can create
     * one.
     */
    protected FragmentViewPagerAdapter(FragmentActivity activity, List fragments) {
        super(activity);
        this.fragments = fragments;
    }

}
