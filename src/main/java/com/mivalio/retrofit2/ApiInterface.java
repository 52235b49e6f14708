/*
 * Retrofit GET endpoints of the marketplace, each taking its query params as a map and returning
 * the BaseModel envelope. Paths are relative, so they are appended to the base URL's path.
 */
package com.mivalio.retrofit2;

import com.mivalio.models.BaseModel;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.QueryMap;

public interface ApiInterface {
    @GET("marketplace/banners")
    Call<BaseModel> getBanners(@QueryMap Map<String, String> params);

    @GET("marketplace/business_categories")
    Call<BaseModel> getBusinessCategories(@QueryMap Map<String, String> params);

    @GET("marketplace/storefront")
    Call<BaseModel> getSingleMarketplaceStorefronts(@QueryMap Map<String, String> params);
}
