/*
 * Small view helpers: bulk click listeners, a light status bar, dp-to-pixel conversion and a long
 * snack bar.
 */
package com.mivalio.utility;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.View;

import com.google.android.material.snackbar.Snackbar;

public class Utils {
    public static void setOnClickListener(View.OnClickListener listener, View... views) {
        for (View view : views) {
            view.setOnClickListener(listener);
        }
    }

    /** A white status bar with dark icons. */
    public static void setLightStatusBar(Activity activity, View view) {
        activity.getWindow().setStatusBarColor(Color.WHITE);
        // OR keeps the flags already set and only adds dark status icons.
        view.setSystemUiVisibility(view.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    public static int convertDpToPixels(Context context, int dp) {
        // Multiplies by screen density and rounds: 16 dp at 2.0 gives 32 px, and 3 dp at 1.5 gives
        // 4.5, rounded to 5.
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    public static void snackBar(Activity activity, String message) {
        Snackbar.make(activity.findViewById(android.R.id.content), message, Snackbar.LENGTH_LONG).show();
    }
}
