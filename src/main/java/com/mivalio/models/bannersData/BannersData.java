/*
 * Wraps the list of banners read from the key banner.
 */
package com.mivalio.models.bannersData;

import java.util.List;

public class BannersData {
    private List<Banner> banner;

    public List<Banner> getBanner() {
        return banner;
    }
}
