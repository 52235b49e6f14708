/*
 * Callback through which a host receives the business category a user tapped.
 */
package com.mivalio.modules.businessCategories.callback;

import com.mivalio.models.businessCategoriesData.Result;

public interface BusinessCategoryListener {
    void onBusinessCategorySelected(Result businessCategory);
}
