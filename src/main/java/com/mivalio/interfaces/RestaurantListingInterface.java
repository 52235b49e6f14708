/*
 * Callback taking a merchant id, a list position and the banner behind them.
 */
package com.mivalio.interfaces;

import com.mivalio.models.bannersData.Banner;

public interface RestaurantListingInterface {
    void redirectToMerchant(Integer merchantId, int position, Banner data);
}
