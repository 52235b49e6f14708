/*
 * Fades in and out for the activity change just started.
 */
package com.mivalio.utility;

import android.app.Activity;

public class AnimationUtils {
    public static void forwardTransition(Activity activity) {
        activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }
}
