/*
 * Shows the name of the Datum passed as storefront_data; without that extra the name lookup
 * throws.
 */
package com.mivalio;

import android.os.Bundle;

import com.mivalio.models.MarketplaceStorefrontModel.Datum;

public class HomeActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentText(((Datum) getIntent().getSerializableExtra("storefront_data")).getStoreName());
    }
}
