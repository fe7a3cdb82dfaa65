/*
 * Supplies fragments to a ViewPager2 from a list filled by addFragment, with a parallel list of
 * titles at the same indexes. createFragment returns the stored instance at that position, and
 * getItemCount is the list size. resetFragment empties both lists together, which keeps their
 * indexes aligned.
 */
package com.dorbevio.mainscreen.fragment.productscreen.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;

public class ProductViewPagerAdapter extends FragmentStateAdapter {

    private ArrayList<Fragment> mFragmentList = new ArrayList<>();
    public ArrayList<String> mFragmentTitleList = new ArrayList<>();

    public ProductViewPagerAdapter(FragmentManager fm, Lifecycle lifecycle) {
        super(fm, lifecycle);
    }

    @Override
    public Fragment createFragment(int position) {
        return mFragmentList.get(position);
    }

    @Override
    public int getItemCount() {
        return mFragmentList.size();
    }

    public void addFragment(Fragment fragment, String title) {
        mFragmentList.add(fragment);
        mFragmentTitleList.add(title);
    }

    public void resetFragment() {
        mFragmentList.clear();
        mFragmentTitleList.clear();
    }
}
