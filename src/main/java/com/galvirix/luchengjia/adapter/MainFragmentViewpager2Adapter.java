/*
 * Feeds a ViewPager2 from a caller-supplied list of fragments, with each position mapping
 * one-to-one to a list index.
 */
package com.galvirix.luchengjia.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.List;

/**
 * ViewPager2的Fragment适配器，页即传入的Fragment列表
 */
public class MainFragmentViewpager2Adapter extends FragmentStateAdapter {
    private List<Fragment> fragmentList;

    /**
     * The given lifecycle controls when the adapter moves its fragments through their states. The
     * list is held by reference, not copied.
     */
    public MainFragmentViewpager2Adapter(@NonNull FragmentManager fragmentManager, @NonNull Lifecycle lifecycle, List<Fragment> fragmentList) {
        super(fragmentManager, lifecycle);
        this.fragmentList = fragmentList;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // Hands back the stored instance rather than building a new fragment for each call, so the
        // list must already hold one at every position.
        return fragmentList.get(position);
    }

    @Override
    public int getItemCount() {
        return fragmentList.size();
    }
}
