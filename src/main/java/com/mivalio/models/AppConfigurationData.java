/*
 * Read from the settings' app_configuration object, with each flag's key being its field name in
 * snake_case, for example isBannerEnabled from is_banner_enabled. An absent key leaves 0, meaning
 * off.
 */
package com.mivalio.models;

/**
 * The app configuration's flags, each 1 when on.
 */
public class AppConfigurationData {
    private int isLandingPageEnable;
    private int isBannerEnabled;
    private int businessCategoryUi;
    private int isDemo;

    public int getIsLandingPageEnable() {
        return isLandingPageEnable;
    }

    public int getIsBannerEnabled() {
        return isBannerEnabled;
    }

    public int getBusinessCategoryUi() {
        return businessCategoryUi;
    }

    public int getIsDemo() {
        return isDemo;
    }
}
