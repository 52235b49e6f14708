/*
 * Shows one banner image, fit-centered, taken from the fragment's arguments, and passes that
 * banner to the host when tapped. onCreateView finds the image view, reads the banner, loads the
 * image and only then attaches the click handler, because loading needs both the view and the
 * banner.
 */
package com.mivalio.modules.businessCategories.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.mivalio.R;
import com.mivalio.fragments.BaseFragment;
import com.mivalio.models.bannersData.Banner;
import com.mivalio.modules.businessCategories.callback.BannerListener;
import com.mivalio.utility.GlideUtil;
import com.mivalio.utility.Utils;

public class ImageFragment extends BaseFragment implements View.OnClickListener {

    private ImageView ivBanner;
    private Banner banner;

    /**
     * Argument key under which the caller must store a Serializable Banner before this fragment
     * creates its view.
     */
    public static final String EXTRA_BANNER_DATA = "EXTRA_BANNER_DATA";

    private BannerListener listener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_image, container, false);
        init(rootView);
        setParameters();
        setData();
        setOnClickListener();

        return rootView;
    }

    private void setOnClickListener() {
        Utils.setOnClickListener(this, ivBanner);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The host is kept only if its context implements BannerListener. Otherwise listener stays
        // null and taps on the banner are ignored.
        if(context instanceof BannerListener) {
            listener = (BannerListener) context;
        }
    }

    private void setData() {
        new GlideUtil.GlideUtilBuilder(ivBanner).setLoadItem(banner.getMobileImage()).setFitCenter(true).build();
    }

    private void setParameters() {
        // The value stored under EXTRA_BANNER_DATA must be a Banner for this cast to succeed.
        banner = (Banner) getArguments().getSerializable(EXTRA_BANNER_DATA);
    }

    private void init(View view) {
        ivBanner = view.findViewById(R.id.ivBanner);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivBanner:
                if(listener != null) {
                    listener.onBannerSelected(banner);
                }
                break;
        }
    }
}
