/*
 * Model of the form_settings object in the settings JSON, carrying the marketplace's terminology
 * and a display flag. StorefrontCommonData hands out one shared instance, so the setters change it
 * for every reader.
 */
package com.mivalio.models;

/**
 * The marketplace's form settings, and the storefront now selected in them.
 */
public class FormSettings {
    private Integer userId;
    private Double merchantMinimumOrder;
    /**
     * Read as an int flag from display_merchant_details_page.
     */
    private int displayMerchantDetailsPage;
    private Terminology terminology;

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public void setMerchantMinimumOrder(Double merchantMinimumOrder) {
        this.merchantMinimumOrder = merchantMinimumOrder;
    }

    public int getDisplayMerchantDetailsPage() {
        return displayMerchantDetailsPage;
    }

    public Terminology getTerminology() {
        return terminology;
    }

    /** The marketplace's words for its merchants. */
    public static class Terminology {
        /**
         * Each word is read from its same-named key; absent keys give null.
         */
        private String merchants;
        private String store;

        public String getMerchants() {
            return merchants;
        }

        public String getStore() {
            return store;
        }
    }
}
