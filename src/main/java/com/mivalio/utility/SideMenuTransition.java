/*
 * Fills and handles the side menu of the current activity's layout, which must contain tvUserName
 * and drawerLayout.
 */
package com.mivalio.utility;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import com.mivalio.R;
import com.mivalio.models.userdata.UserData;

/**
 * The side menu (the drawer of activity_business_category).
 */
public class SideMenuTransition {
    public static void setSliderUI(Activity activity, UserData userData) {
        ((TextView) activity.findViewById(R.id.tvUserName)).setText(userData.getData().getVendorDetails().getFirstName());
    }

    public static void sideMenuClick(View view, Activity activity) {
        // Only the home entry is handled, by closing the drawer; other ids do nothing.
        if (view.getId() == R.id.tvHome) {
            ((DrawerLayout) activity.findViewById(R.id.drawerLayout)).closeDrawers();
        }
    }
}
