/*
 * Holds one language code, read from the key language_code.
 */
package com.mivalio.models;

public class LanguageCode {
    private String languageCode;

    public String getLanguageCode() {
        return languageCode;
    }
}
