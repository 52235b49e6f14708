/*
 * Cart entry: the user id is fixed at construction, and the storefront stays null until
 * setStorefrontData is called.
 */
package com.mivalio.models;

import com.mivalio.models.MarketplaceStorefrontModel.Datum;

public class Product {
    private Integer userId;
    private Datum storefrontData;

    public Product(Integer userId) {
        this.userId = userId;
    }

    public Integer getUserId() {
        return userId;
    }

    public Datum getStorefrontData() {
        return storefrontData;
    }

    public void setStorefrontData(Datum storefrontData) {
        this.storefrontData = storefrontData;
    }
}
