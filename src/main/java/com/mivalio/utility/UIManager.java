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

    public static String getAddress() {
        return preferences().getString("address", null);
    }

    public static void setAddress(String address) {
        preferences().edit().putString("address", address).apply();
    }

    public static double getLatitude() {
        return Double.longBitsToDouble(preferences().getLong("latitude", 0));
    }

    public static void setLatitude(double latitude) {
        preferences().edit().putLong("latitude", Double.doubleToLongBits(latitude)).apply();
    }

    public static double getLongitude() {
        return Double.longBitsToDouble(preferences().getLong("longitude", 0));
    }

    public static void setLongitude(double longitude) {
        preferences().edit().putLong("longitude", Double.doubleToLongBits(longitude)).apply();
    }

    public static boolean getIsBannerEnabled() {
        return StorefrontCommonData.getAppConfigurationData().getIsBannerEnabled() == 1;
    }

    public static boolean isBusinessCategoryUIEnabled() {
        return StorefrontCommonData.getAppConfigurationData().getBusinessCategoryUi() == 1;
    }
}
