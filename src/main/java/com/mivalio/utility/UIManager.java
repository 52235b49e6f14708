/*
 * Keeps the address and coordinates in the ui_manager preferences and reads UI flags from the
 * loaded app configuration. It needs MyApplication.onCreate to have run.
 */
package com.mivalio.utility;

import android.content.SharedPreferences;

import com.mivalio.MyApplication;
import com.mivalio.appdata.StorefrontCommonData;

/**
 * The chosen address and point, kept for later launches, and the app configuration's UI flags.
 */
public class UIManager {
    private static SharedPreferences preferences() {
        return MyApplication.getInstance().getSharedPreferences("ui_manager", 0);
    }

    private static void put(String key, String value) {
        // apply writes in the background, but a following get already sees the value.
        preferences().edit().putString(key, value).apply();
    }

    public static String getAddress() {
        // null until setAddress is called.
        return preferences().getString("address", null);
    }

    public static void setAddress(String address) {
        put("address", address);
    }

    public static double getLatitude() {
        // Stored as text: setLatitude(48.85) saves "48.85" and this returns 48.85, while a value
        // never set gives 0.0.
        return Double.parseDouble(preferences().getString("latitude", "0"));
    }

    public static void setLatitude(double latitude) {
        put("latitude", String.valueOf(latitude));
    }

    public static double getLongitude() {
        return Double.parseDouble(preferences().getString("longitude", "0"));
    }

    public static void setLongitude(double longitude) {
        put("longitude", String.valueOf(longitude));
    }

    public static boolean getIsBannerEnabled() {
        // Only exactly 1 counts as on.
        return StorefrontCommonData.getAppConfigurationData().getIsBannerEnabled() == 1;
    }

    public static boolean isBusinessCategoryUIEnabled() {
        return StorefrontCommonData.getAppConfigurationData().getBusinessCategoryUi() == 1;
    }
}
