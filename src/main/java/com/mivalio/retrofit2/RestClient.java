/*
 * Builds a new Retrofit client for ApiInterface on each call. The default Gson converter reads the
 * envelope, whose one-word fields need no naming policy, while toResponseModel reads the data.
 * Retrofit requires the base URL to end in a slash.
 */
package com.mivalio.retrofit2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.mivalio.R;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RestClient {
    /** The marketplace API at the base URL that the app's resources set; answers arrive on the main thread. */
    public static ApiInterface getApiInterface(Context context) {
        return new Retrofit.Builder()
                .baseUrl(context.getString(R.string.api_base_url))
                .addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                .build()
                .create(ApiInterface.class);
    }
}
