/*
 * Shows the pickup_address extra as its only text, so callers must put it in the bundle given to
 * Transition.openCustomCheckoutActivity.
 */
package com.mivalio;

import android.os.Bundle;

/**
 * The custom order checkout, from the pickup address.
 */
public class CustomCheckoutActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentText(getIntent().getStringExtra("pickup_address"));
    }
}
