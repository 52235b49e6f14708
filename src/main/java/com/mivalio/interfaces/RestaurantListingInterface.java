package com.mivalio.interfaces;

import com.mivalio.models.bannersData.Banner;

/**
 * Opens the merchant (or the external link) of a tapped banner.
 */
public interface RestaurantListingInterface {
    void redirectToMerchant(Integer merchantId, int position, Banner data);
}
