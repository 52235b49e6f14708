/*
 * Shows each banner from a list as an image row and passes a tapped row's merchant id, current
 * position and banner to the listing callback. Rows get a minimum height that is worked out once
 * from the parent's measured height and then reused for every later row.
 */
package com.mivalio.modules.businessCategories.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.mivalio.R;
import com.mivalio.interfaces.RestaurantListingInterface;
import com.mivalio.models.bannersData.Banner;
import com.mivalio.modules.businessCategories.callback.BannerListener;
import com.mivalio.utility.GlideUtil;

import java.util.ArrayList;

public class BannerImageListAdapter extends RecyclerView.Adapter<BannerImageListAdapter.MyViewHolder> {

    private ArrayList<Banner> bannerList;
    /**
     * Cached minimum row height in pixels, where 0 means it has not been computed yet.
     */
    private int height = 0;
    private RestaurantListingInterface restaurantListingInterface;
    private BannerListener bannerListener;

    public BannerImageListAdapter(ArrayList<Banner> bannerList,RestaurantListingInterface restaurantListingInterface) {
        this.bannerList = bannerList;
        this.restaurantListingInterface=restaurantListingInterface;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_banner_images, parent, false);
        // The height is computed only while it is still 0. A parent measured at 1000 px gives 300
        // for this row and all later rows, but a parent not yet measured (height 0) leaves it at
        // 0, so the next row tries again.
        if (height == 0) {
            height = (int) (parent.getMeasuredHeight() * 0.3);
        }
        itemView.setMinimumHeight(height);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, final int position) {
        final Banner banner = bannerList.get(holder.getAdapterPosition());
        new GlideUtil.GlideUtilBuilder(holder.ivBanner).setLoadItem(banner.getMobileImage()).setPlaceholder(R.drawable.ic_image_placeholder).build();
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at the moment of the tap, while the banner is the one
                // captured when the row was bound.
                restaurantListingInterface.redirectToMerchant(banner.getMerchantId(),holder.getAdapterPosition(),banner);
            }
        });
    }




    @Override
    public int getItemCount() {
        return bannerList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        private ImageView ivBanner;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            ivBanner = itemView.findViewById(R.id.ivBanner);
        }
    }
}
