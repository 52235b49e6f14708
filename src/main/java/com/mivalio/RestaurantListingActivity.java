/*
 * Shows a header for one business category or for all, followed by the store names from a passed
 * CityStorefrontsModel, one per line. It also keeps the pickup point from the intent.
 */
package com.mivalio;

import android.content.Intent;
import android.os.Bundle;

import com.mivalio.models.MarketplaceStorefrontModel.CityStorefrontsModel;
import com.mivalio.models.MarketplaceStorefrontModel.Datum;

/**
 * The storefronts of a business category, or of all.
 */
public class RestaurantListingActivity extends BaseActivity {
    public Double latitude, longitude;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // Missing coordinates default to 0.
        latitude = intent.getDoubleExtra("pickup_latitude", 0);
        longitude = intent.getDoubleExtra("pickup_longitude", 0);
        // The header depends only on the key being present: id 5 gives "Category 5", and no key
        // gives "All categories".
        StringBuilder text = new StringBuilder(intent.hasExtra("EXTRA_BUSINESS_CATEGORY_ID") ? "Category " + intent.getIntExtra("EXTRA_BUSINESS_CATEGORY_ID", 0) : "All categories");
        CityStorefrontsModel model = (CityStorefrontsModel) intent.getSerializableExtra("storefrontModel");
        if (model != null) {
            for (Datum datum : model.getData()) {
                text.append('\n').append(datum.getStoreName());
            }
        }
        // When no storefrontModel was passed, only the header is shown.
        setContentText(text);
    }
}
