/*
 * Shows the store_name extra as its only text; with no such extra the header is empty.
 */
package com.mivalio;

import android.os.Bundle;

/**
 * A storefront's catalogue.
 */
public class CatalogueActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentText(getIntent().getStringExtra("store_name"));
    }
}
