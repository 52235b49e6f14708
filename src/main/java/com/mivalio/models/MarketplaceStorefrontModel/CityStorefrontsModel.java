/*
 * List of storefronts, Serializable so RestaurantListingActivity can receive it whole as the
 * storefrontModel intent extra.
 */
package com.mivalio.models.MarketplaceStorefrontModel;

import java.io.Serializable;
import java.util.ArrayList;

public class CityStorefrontsModel implements Serializable {
    private ArrayList<Datum> data;

    public ArrayList<Datum> getData() {
        return data;
    }

    public void setData(ArrayList<Datum> data) {
        this.data = data;
    }
}
