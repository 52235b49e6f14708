/*
 * Wraps the business category list read from the key result.
 */
package com.mivalio.models.businessCategoriesData;

import java.util.List;

public class Data {
    private List<Result> result;

    public List<Result> getResult() {
        return result;
    }
}
