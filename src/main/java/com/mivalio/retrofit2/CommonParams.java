/*
 * Accumulates query params as strings through Builder and exposes them as a map for ApiInterface
 * calls.
 */
package com.mivalio.retrofit2;

import java.util.HashMap;

public class CommonParams {
    private final HashMap<String, String> map;

    private CommonParams(HashMap<String, String> map) {
        this.map = map;
    }

    public HashMap<String, String> getMap() {
        return map;
    }

    public static class Builder {
        private final HashMap<String, String> map = new HashMap<>();

        public Builder add(String key, Object value) {
            // String.valueOf turns null into "null" and 5 into "5"; a repeated key keeps the last
            // value.
            map.put(key, String.valueOf(value));
            return this;
        }

        public CommonParams build() {
            return new CommonParams(map);
        }
    }
}
