/*
 * One storefront's details, Serializable so it can travel in intents and Products; keys follow
 * snake_case, for example store_name.
 */
package com.mivalio.models.MarketplaceStorefrontModel;

import java.io.Serializable;

public class Datum implements Serializable {
    private Integer storefrontUserId;
    private String storeName;
    private String logo;
    /**
     * Coordinates are kept as strings, so callers must parse them before use.
     */
    private String latitude;
    private String longitude;
    /**
     * An int flag rather than a boolean; 0 when absent.
     */
    private int canServe;
    private Double merchantMinimumOrder;

    public Integer getStorefrontUserId() {
        return storefrontUserId;
    }

    public String getStoreName() {
        return storeName;
    }

    public String getLogo() {
        return logo;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public int getCanServe() {
        return canServe;
    }

    public Double getMerchantMinimumOrder() {
        return merchantMinimumOrder;
    }
}
