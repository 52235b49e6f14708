package com.mivalio.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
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
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, final int position) {
        ImageView imageView = new ImageView(context);
        new GlideUtil.GlideUtilBuilder(imageView).setLoadItem(imagesList.get(position)).setPlaceholder(R.drawable.ic_image_placeholder).setCenterCrop(true).build();
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onBannerSelected(bannersData.getBanner().get(position));
            }
        });
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}
