/*
 * Sets the process-wide instance and loads the shared settings from a raw resource before any
 * screen starts, so later static lookups find both ready.
 */
package com.mivalio;

import android.app.Application;

import com.mivalio.appdata.StorefrontCommonData;
import com.mivalio.utility.Log;

import java.io.InputStreamReader;

/**
 * The application. Its start stands in for sign-in: it loads the signed-in user's data from
 * res/raw/settings.json. trackEvent stands in for analytics: it writes the event to the log.
 */
public class MyApplication extends Application {
    private static MyApplication instance;

    public static MyApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        StorefrontCommonData.load(new InputStreamReader(getResources().openRawResource(R.raw.settings)));
    }

    public void trackEvent(String category, String label) {
        // Logged at error level under the tag trackEvent; for example, ("restaurant_click",
        // "Pizza") prints "restaurant_click: Pizza".
        Log.e("trackEvent", category + ": " + label);
    }
}
