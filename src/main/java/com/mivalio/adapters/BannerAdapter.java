/*
 * Feeds a ViewPager with one ImageView per image URL, loaded through GlideUtil with a placeholder.
 * Tapping page n sends the n-th Banner of BannersData to the BannerListener.
 */
package com.mivalio.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.mivalio.R;
import com.mivalio.models.bannersData.BannersData;
import com.mivalio.modules.businessCategories.callback.BannerListener;
import com.mivalio.utility.GlideUtil;

import java.util.ArrayList;

/**
 * Pages of banner images; a tap on a page reports its banner to the listener.
 */
public class BannerAdapter extends PagerAdapter {
    private final Context context;
    private final BannerListener listener;
    /**
     * Must line up index by index with bannersData's banner list; a tap on a page beyond that
     * list's end throws.
     */
    private final ArrayList<String> imagesList;
    private final BannersData bannersData;

    public BannerAdapter(Context context, BannerListener listener, ArrayList<String> imagesList, BannersData bannersData) {
        this.context = context;
        this.listener = listener;
        this.imagesList = imagesList;
        this.bannersData = bannersData;
    }

    public ArrayList<String> getImagesList() {
        return imagesList;
    }

    @Override
    public int getCount() {
        return imagesList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the view itself as the page key, so identity is the match test.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView imageView = new ImageView(context);
        new GlideUtil.GlideUtilBuilder(imageView).setLoadItem(imagesList.get(position)).setPlaceholder(R.drawable.ic_image_placeholder).build();
        // The lambda captures this page's position, so the banner lookup happens at tap time, not
        // when the page is built.
        imageView.setOnClickListener(v -> listener.onBannerSelected(bannersData.getBanner().get(position)));
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The key is the ImageView added in instantiateItem, so it is removed directly.
        container.removeView((View) object);
    }
}
