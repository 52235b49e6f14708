/*
 * Reads the demo flag and the access token from the loaded StorefrontCommonData. It builds the
 * params every API call starts with and holds one app-wide cart list.
 */
package com.mivalio.appdata;

import android.app.Activity;
import android.content.Context;

import com.mivalio.models.Product;
import com.mivalio.models.userdata.UserData;
import com.mivalio.retrofit2.CommonParams;

import java.util.ArrayList;

public class Dependencies {
    /**
     * A single static list: every caller gets this same instance, so additions or removals are
     * seen everywhere.
     */
    private static final ArrayList<Product> selectedProducts = new ArrayList<>();

    public static boolean isDemoRunning() {
        return StorefrontCommonData.getAppConfigurationData().getIsDemo() == 1;
    }

    /** The params that every API call carries. */
    public static CommonParams.Builder setCommonParamsForAPI(Activity activity, UserData userData) {
        // Returns the builder unbuilt so callers can add their own params before build().
        return new CommonParams.Builder().add("access_token", getAccessToken(activity)).add("marketplace_user_id", userData.getData().getVendorDetails().getMarketplaceUserId());
    }

    public static String getAccessToken(Context context) {
        return StorefrontCommonData.getUserData().getData().getVendorDetails().getAccessToken();
    }

    /** The cart. */
    public static ArrayList<Product> getSelectedProductsArrayList() {
        return selectedProducts;
    }
}
