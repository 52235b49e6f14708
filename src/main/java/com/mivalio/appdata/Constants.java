/*
 * Holds fixed analytics event names as string constants, grouped by kind.
 */
package com.mivalio.appdata;

public class Constants {
    public static class GoogleAnalyticsValues {
        public static final String RESTAURANT_CLICK = "restaurant_click";
    }
}
