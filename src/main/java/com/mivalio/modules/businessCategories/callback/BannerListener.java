/*
 * Callback through which a host receives the banner a user tapped.
 */
package com.mivalio.modules.businessCategories.callback;

import com.mivalio.models.bannersData.Banner;

public interface BannerListener {
    void onBannerSelected(Banner banner);
}
