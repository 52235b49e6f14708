/*
 * One business category: fields already in snake_case keep their names as keys, while others map
 * as isCustomOrderActive does to is_custom_order_active.
 */
package com.mivalio.models.businessCategoriesData;

import com.google.gson.annotations.SerializedName;

public class Result {
    private int id;
    private String name;
    private int isCustomOrderActive;
    private int is_all_category;
    private ThumbList thumb_list;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getIsCustomOrderActive() {
        return isCustomOrderActive;
    }

    public int getIs_all_category() {
        return is_all_category;
    }

    public ThumbList getThumb_list() {
        return thumb_list;
    }

    public static class ThumbList {
        /**
         * The explicit name overrides the naming policy, since 400x400 cannot be a Java field
         * name.
         */
        @SerializedName("400x400")
        private String thumb400x400;

        public String get400x400() {
            return thumb400x400;
        }
    }
}
