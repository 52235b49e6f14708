/*
 * Starts CatalogueActivity, either with no extras or carrying a storefront's details as intent
 * extras.
 */
package com.mivalio.appdata;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.maps.model.LatLng;
import com.mivalio.CatalogueActivity;
import com.mivalio.models.MarketplaceStorefrontModel.Datum;

public class StorefrontConfig {
    /** Opens the catalogue of the storefront now selected in the form settings. */
    public static void getAppCatalogueV2(Activity activity) {
        // No extras are set, so CatalogueActivity finds no store_name and shows an empty header.
        activity.startActivity(new Intent(activity, CatalogueActivity.class));
    }

    public static void getAppCatalogueV2(Activity activity, String storeName, String logo, LatLng storeLatLng, LatLng pickupLatLng, String pickupAddress, Datum storefrontData, String deepLink, Bundle extras, int businessCategoryId) {
        // Each value goes under the key named beside it: LatLng is Parcelable, Datum is
        // Serializable, and extras travels as a nested Bundle. CatalogueActivity reads only
        // store_name.
        activity.startActivity(new Intent(activity, CatalogueActivity.class).putExtra("store_name", storeName).putExtra("logo", logo)
                .putExtra("store_latlng", storeLatLng).putExtra("pickup_latlng", pickupLatLng).putExtra("pickup_address", pickupAddress)
                .putExtra("storefront_data", storefrontData).putExtra("deep_link", deepLink).putExtra("extras", extras)
                .putExtra("business_category_id", businessCategoryId));
    }
}
