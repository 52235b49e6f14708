package com.mivalio;

import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.mivalio.utility.Utils;

/**
 * Stands in for the map picker, as no map renderer can be had here: the address and its latitude
 * and longitude are typed in, and Done hands them back.
 */
public class AddFromMapActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout layout = setContentText("Address, latitude and longitude");
        final EditText address = new EditText(this);
        final EditText latitude = new EditText(this);
        final EditText longitude = new EditText(this);
        Button done = new Button(this);
        done.setText(R.string.done);
        for (View view : new View[]{address, latitude, longitude, done}) {
            layout.addView(view);
        }
        latitude.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_NUMBER_FLAG_SIGNED);
        longitude.setInputType(latitude.getInputType());
        done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    finishWithAddress(address.getText().toString(), Double.parseDouble(latitude.getText().toString()), Double.parseDouble(longitude.getText().toString()));
                } catch (NumberFormatException e) {
                    Utils.snackBar(mActivity, "Latitude and longitude are numbers");
                }
            }
        });
    }
}
