/*
 * Feeds a ViewPager with one ImageFragment per banner, each given its Banner through the arguments
 * Bundle.
 */
package com.mivalio.modules.businessCategories.adapter;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.mivalio.models.bannersData.Banner;
import com.mivalio.modules.businessCategories.fragment.ImageFragment;

import java.util.List;

public class ViewPagerImageAdapter extends FragmentStatePagerAdapter {
    private final List<Banner> banners;

    public ViewPagerImageAdapter(FragmentManager fragmentManager, List<Banner> banners) {
        // Only the visible page's fragment is resumed; the others are held at most at started.
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.banners = banners;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // Arguments survive fragment re-creation, so the banner is still there after the system
        // rebuilds the page.
        Bundle bundle = new Bundle();
        bundle.putSerializable(ImageFragment.EXTRA_BANNER_DATA, banners.get(position));
        ImageFragment fragment = new ImageFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getCount() {
        return banners.size();
    }
}
