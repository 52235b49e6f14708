/*
 * Wraps each API call's outcome for an activity. The loading dialog opens as soon as the resolver
 * is built, so build it on the main thread just as the call is enqueued.
 */
package com.mivalio.retrofit2;

import android.app.Activity;
import android.app.ProgressDialog;

import com.mivalio.models.BaseModel;
import com.mivalio.utility.Utils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Hands an answer with status 200 to success, and any other answer or a network failure to failure;
 * shows a loading dialog while waiting and the error message as a snack bar when asked to.
 */
public abstract class ResponseResolver<T extends BaseModel> implements Callback<T> {
    private final Activity activity;
    private final boolean showError;
    private ProgressDialog loading;

    public ResponseResolver(Activity activity, boolean showLoading, boolean showError) {
        this.activity = activity;
        this.showError = showError;
        if (showLoading) {
            loading = ProgressDialog.show(activity, null, null, true);
        }
    }

    public abstract void success(T t);

    public abstract void failure(APIError error, T t);

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        T body = response.body();
        // HTTP 200 with status 401 in the body still fails, with code 401 and the body's message.
        // An error HTTP answer has no body, so its HTTP code and reason are used instead.
        if (body != null && body.getStatus() == 200) {
            hideLoading();
            success(body);
        } else {
            fail(body != null ? new APIError(body.getStatus(), body.getMessage()) : new APIError(response.code(), response.message()), body);
        }
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        // Network and parse failures land here, reported with code 0 and no body.
        fail(new APIError(0, t.getMessage()), null);
    }

    private void fail(APIError error, T body) {
        // The dialog is dismissed first, so the snack bar and the failure handler run with it
        // gone.
        hideLoading();
        if (showError) {
            Utils.snackBar(activity, error.getMessage());
        }
        failure(error, body);
    }

    private void hideLoading() {
        if (loading != null && loading.isShowing()) {
            loading.dismiss();
        }
    }
}
