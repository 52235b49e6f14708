/*
 * Envelope for marketplace API answers, holding data raw until a caller picks the model to read it
 * into.
 */
package com.mivalio.models;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;

/**
 * An answer of the marketplace API: status, message and the data, read into a model on demand.
 */
public class BaseModel {
    /** Reads the API's and the settings' snake_case keys into the models' fields. */
    public static final Gson GSON = new GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).create();

    private int status;
    private String message;
    private JsonElement data;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public <T> T toResponseModel(Class<T> classOfT) {
        // Parses with the snake_case GSON, and returns null if data was absent. It can be called
        // again with another class to read the same data differently.
        return GSON.fromJson(data, classOfT);
    }
}
