/*
 * Base screen that builds a vertical layout with a padded header text. It returns a picked address
 * with its coordinates as an OK result to the activity that started it.
 */
package com.mivalio;

import android.app.Activity;
import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of the app's screens.
 */
public class BaseActivity extends AppCompatActivity {
    protected Activity mActivity = this;

    public String getStrings(int resId) {
        return getString(resId);
    }

    /** Shows text atop a plain vertical screen, which is returned for more views. */
    protected LinearLayout setContentText(CharSequence text) {
        TextView textView = new TextView(this);
        textView.setText(text);
        // Padding is in pixels, so its size on screen varies with density.
        textView.setPadding(32, 32, 32, 32);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(textView);
        setContentView(layout);
        return layout;
    }

    /** Hands a chosen address and its point back to the screen that asked for it. */
    protected void finishWithAddress(String address, double latitude, double longitude) {
        // Callers read these keys back; the coordinates go in as doubles, so they must be read
        // with getDoubleExtra, not getStringExtra.
        setResult(RESULT_OK, new Intent().putExtra("address", address).putExtra("latitude", latitude).putExtra("longitude", longitude));
        finish();
    }
}
