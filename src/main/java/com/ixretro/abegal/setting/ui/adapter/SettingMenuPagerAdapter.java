/*
 * Serves a replaceable list of fragments to a ViewPager. Only the current page's fragment is
 * resumed; the other pages stay at most started.
 */
package com.ixretro.abegal.setting.ui.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class SettingMenuPagerAdapter extends FragmentPagerAdapter {
    public SettingMenuPagerAdapter(FragmentManager fm) {
        super(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    private List<Fragment> mFragments;

    @Override
    public int getCount() {
        // Returns 0 while no list is set, so the pager can attach before setFragments is called.
        return mFragments == null ? 0 : mFragments.size();
    }

    public List<Fragment> getFragments() {
        return mFragments;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // Assumes a list has been set; the pager only asks for positions below getCount.
        return mFragments.get(position);
    }

    public void setFragments(List<Fragment> fragments) {
        // Keeps the caller's list reference itself and then notifies the pager to recount its
        // pages.
        mFragments = fragments;
        notifyDataSetChanged();
    }
}
