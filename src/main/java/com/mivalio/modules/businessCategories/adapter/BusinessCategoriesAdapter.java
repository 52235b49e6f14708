/*
 * Lists business categories as rows, each showing the category's 400x400 thumbnail center-cropped
 * beside its name, and reports a tapped row's category to an optional listener. A flag fixed at
 * construction chooses a grid or a linear row layout for every row, since all rows share one view
 * type.
 */
package com.mivalio.modules.businessCategories.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.mivalio.R;
import com.mivalio.models.businessCategoriesData.Result;
import com.mivalio.modules.businessCategories.callback.BusinessCategoryListener;
import com.mivalio.utility.GlideUtil;

import java.util.ArrayList;

public class BusinessCategoriesAdapter extends RecyclerView.Adapter<BusinessCategoriesAdapter.MyViewHolder> {
    private ArrayList<Result> businessCategoryList;
    private BusinessCategoryListener listener;
    /**
     * Set only in the constructor, so using the other layout means building a new adapter.
     */
    private boolean isGrid;

    public BusinessCategoriesAdapter(ArrayList<Result> businessCategoryList, boolean isGrid, BusinessCategoryListener listener) {
        this.businessCategoryList = businessCategoryList;
        this.isGrid = isGrid;
        this.listener = listener;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView;
        // Both layouts must contain the ivBusinessCategory, tvBusinessCategoryName and llCategory
        // ids, because MyViewHolder looks them up and binding writes to them.
        if(isGrid) {
            itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_view_business_categories_grid, parent, false);
        } else {
            itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_view_business_categories_linear, parent, false);
        }
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        final Result businessCategory = businessCategoryList.get(holder.getAdapterPosition());
        new GlideUtil.GlideUtilBuilder(holder.ivBusinessCategory).setLoadItem(businessCategory.getThumb_list().get400x400()).setCenterCrop(true).build();
        holder.tvBusinessCategoryName.setText(businessCategory.getName());
        // The listener is attached to llCategory, so only taps inside that layout report the
        // category. With a null listener, taps do nothing.
        holder.llCategory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener != null) {
                    listener.onBusinessCategorySelected(businessCategory);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return businessCategoryList.size();
    }

    /**
     * Returns the default type, so every row shares one view type and only the isGrid flag decides
     * the layout.
     */
    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    /**
     * Holds the views that onBindViewHolder fills in. The ids are looked up once per inflated row
     * and reused each time the row is rebound.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        private CardView cardview;
        private ImageView ivBusinessCategory;
        private TextView tvBusinessCategoryName;
        private LinearLayout llCategory;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            ivBusinessCategory = itemView.findViewById(R.id.ivBusinessCategory);
            tvBusinessCategoryName = itemView.findViewById(R.id.tvBusinessCategoryName);
            llCategory = itemView.findViewById(R.id.llCategory);
        }
    }
}
