/*
 * Collects an address and a latitude and longitude typed into three plain fields. On Done it
 * returns them to the caller through BaseActivity.finishWithAddress, and numbers that do not parse
 * keep the screen open with a snack bar.
 */
package com.mivalio;

import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.mivalio.utility.Utils;

/**
 * Stands in for the map picker, as no map renderer can be had: an address and its latitude and
 * longitude are typed in, and Done hands them back.
 */
public class AddFromMapActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout layout = setContentText("Address, latitude, longitude");
        EditText address = new EditText(this), latitude = new EditText(this), longitude = new EditText(this);
        Button done = new Button(this);
        done.setText(R.string.done);
        done.setOnClickListener(v -> {
            try {
                // Both coordinates must parse before anything is returned, while the address is
                // passed as typed, even when empty. Double.parseDouble trims spaces, so " 48.5 "
                // gives 48.5, while a blank field or "abc" throws.
                finishWithAddress(address.getText().toString(), Double.parseDouble(latitude.getText().toString()), Double.parseDouble(longitude.getText().toString()));
            } catch (NumberFormatException e) {
                Utils.snackBar(mActivity, "Latitude and longitude are numbers");
            }
        });
        layout.addView(address);
        layout.addView(latitude);
        layout.addView(longitude);
        layout.addView(done);
    }
}
