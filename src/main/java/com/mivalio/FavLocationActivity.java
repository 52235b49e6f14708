/*
 * Lists the saved locations loaded into StorefrontCommonData under a header, with each row showing
 * SavedLocation.toString, which is the address. It returns the tapped location as an OK result.
 */
package com.mivalio;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.mivalio.appdata.StorefrontCommonData;
import com.mivalio.models.SavedLocation;

import java.util.List;

/**
 * The signed-in user's saved locations; a tap hands the location back.
 */
public class FavLocationActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        List<SavedLocation> locations = StorefrontCommonData.getSavedLocations();
        ListView listView = new ListView(this);
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, locations));
        // The position indexes the same list the adapter shows, so the row tapped is the location
        // returned.
        listView.setOnItemClickListener((parent, view, position, id) ->
                finishWithAddress(locations.get(position).getAddress(), locations.get(position).getLatitude(), locations.get(position).getLongitude()));
        setContentText("Saved locations").addView(listView);
    }
}
