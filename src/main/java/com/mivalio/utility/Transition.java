/*
 * Starts the custom checkout with the given bundle as extras, then fades; the fade must follow
 * startActivity to apply.
 */
package com.mivalio.utility;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.mivalio.CustomCheckoutActivity;

public class Transition {
    public static void openCustomCheckoutActivity(Activity activity, Bundle bundle) {
        activity.startActivity(new Intent(activity, CustomCheckoutActivity.class).putExtras(bundle));
        AnimationUtils.forwardTransition(activity);
    }
}
