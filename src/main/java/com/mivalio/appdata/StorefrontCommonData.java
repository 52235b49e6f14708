/*
 * Holds the single shared settings object, parsed once by load from JSON, and exposes its parts
 * through static getters. load must run before any getter, or the getters throw on the null
 * instance.
 */
package com.mivalio.appdata;

import com.mivalio.models.AppConfigurationData;
import com.mivalio.models.BaseModel;
import com.mivalio.models.FormSettings;
import com.mivalio.models.LanguageCode;
import com.mivalio.models.SavedLocation;
import com.mivalio.models.userdata.UserData;

import java.io.Reader;
import java.util.ArrayList;

/**
 * The signed-in user's shared state, loaded at start by MyApplication.
 */
public class StorefrontCommonData {
    private static StorefrontCommonData commonData;

    private UserData userData;
    private FormSettings formSettings;
    private AppConfigurationData appConfiguration;
    private LanguageCode selectedLanguageCode;
    private ArrayList<SavedLocation> savedLocations;

    /**
     * GSON's snake_case policy maps fields to keys, so userData reads user_data and savedLocations
     * reads saved_locations. A key absent from the JSON leaves its field null.
     */
    public static void load(Reader settings) {
        commonData = BaseModel.GSON.fromJson(settings, StorefrontCommonData.class);
    }

    public static UserData getUserData() {
        return commonData.userData;
    }

    public static FormSettings getFormSettings() {
        return commonData.formSettings;
    }

    /**
     * Throws when the settings lack form_settings, since it dereferences them.
     */
    public static FormSettings.Terminology getTerminology() {
        return commonData.formSettings.getTerminology();
    }

    public static AppConfigurationData getAppConfigurationData() {
        return commonData.appConfiguration;
    }

    /** Null until the user has chosen a language. */
    public static LanguageCode getSelectedLanguageCode() {
        return commonData.selectedLanguageCode;
    }

    public static ArrayList<SavedLocation> getSavedLocations() {
        return commonData.savedLocations;
    }
}
