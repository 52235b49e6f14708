package com.mivalio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mivalio.modules.businessCategories.activity.BusinessCategoryActivity;
import com.mivalio.modules.businessCategories.adapter.BusinessCategoriesAdapter;
import com.mivalio.utility.UIManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class BusinessCategoryActivityTest {
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static int iconId(Activity activity) {
        return shadowOf(((ImageView) activity.findViewById(R.id.ivBack)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void opensWithTheSignedInUsersData() throws Exception {
        BusinessCategoryActivity activity = TestSupport.launch(null);
        assertEquals("", text(activity, R.id.tvHeading));
        assertEquals("Select address", ((TextView) activity.findViewById(R.id.tvHeading)).getHint().toString());
        assertEquals("All Restaurants", text(activity, R.id.tvSubHeading));
        assertEquals(R.drawable.ic_icon_menu, iconId(activity));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.pbBanner).getVisibility());
        assertEquals("Asha", text(activity, R.id.tvUserName));
    }

    @Test
    public void opensAtTheStoredAddressWithTheLandingPageAndWithoutBanners() throws Exception {
        UIManager.setAddress("4 Lake View, Pune");
        UIManager.setLatitude(18.52);
        UIManager.setLongitude(73.85);
        TestSupport.changeSettings("\"is_landing_page_enable\": 0, \"is_banner_enabled\": 1", "\"is_landing_page_enable\": 1, \"is_banner_enabled\": 0");
        BusinessCategoryActivity activity = TestSupport.launch(null);
        assertEquals("4 Lake View, Pune", text(activity, R.id.tvHeading));
        assertEquals(R.drawable.ic_back, iconId(activity));
        assertEquals(View.GONE, activity.findViewById(R.id.pbBanner).getVisibility());
    }

    @Test
    public void showsTheBannersOfThePointAsAList() throws Exception {
        BusinessCategoryActivity activity = TestSupport.launch(null);
        RecyclerView banners = activity.findViewById(R.id.rvBanner);
        assertEquals(2, banners.getAdapter().getItemCount());
        assertTrue(((ImageView) banners.getChildAt(0).findViewById(R.id.ivBanner)).getDrawable() != null);
        assertEquals(View.GONE, activity.findViewById(R.id.rlBanner).getVisibility());
    }

    @Test
    public void showsTheCategoriesThreeToARow() throws Exception {
        BusinessCategoryActivity activity = TestSupport.launch(null);
        RecyclerView categories = activity.findViewById(R.id.recyclerBusinessCategories);
        assertEquals(3, ((GridLayoutManager) categories.getLayoutManager()).getSpanCount());
        assertEquals(4, categories.getAdapter().getItemCount());
        assertEquals("Food", ((TextView) categories.getChildAt(1).findViewById(R.id.tvBusinessCategoryName)).getText().toString());
        View cell = categories.getChildAt(0);
        assertEquals(cell.getWidth() * 1.3, cell.getHeight(), 1);
        View linearRow = new BusinessCategoriesAdapter(new ArrayList<>(), false, null).onCreateViewHolder(categories, 0).itemView;
        assertEquals(LinearLayout.class, linearRow.getClass());
    }

    @Test
    public void aPickedLocationBecomesTheHeadingAndBannersAreFetchedForIt() throws Exception {
        BusinessCategoryActivity activity = TestSupport.launch(null);
        activity.findViewById(R.id.llAddressLayout).performClick();
        IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(538, picker.requestCode);
        assertEquals(FavLocationActivity.class.getName(), picker.intent.getComponent().getClassName());
        FavLocationActivity locations = Robolectric.buildActivity(FavLocationActivity.class, picker.intent).setup().get();
        ListView list = (ListView) ((ViewGroup) ((ViewGroup) locations.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(1);
        list.performItemClick(null, 0, 0);
        assertEquals(Activity.RESULT_OK, shadowOf(locations).getResultCode());
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, shadowOf(locations).getResultIntent());

        assertEquals("12 Harbour Road, Kochi", text(activity, R.id.tvHeading));
        assertEquals("12 Harbour Road, Kochi", UIManager.getAddress());
        assertEquals(9.97, UIManager.getLatitude(), 0);
        RecyclerView banners = activity.findViewById(R.id.rvBanner);
        TestSupport.waitFor(() -> banners.getAdapter().getItemCount() == 3);

        TestSupport.changeSettings("\"is_demo\": 0", "\"is_demo\": 1");
        activity.findViewById(R.id.llAddressLayout).performClick();
        picker = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(538, picker.requestCode);
        assertEquals(AddFromMapActivity.class.getName(), picker.intent.getComponent().getClassName());
    }

    @Test
    public void theSideMenuOpensFromTheHeaderAndClosesFromItsEntry() throws Exception {
        BusinessCategoryActivity activity = TestSupport.launch(null);
        DrawerLayout drawer = activity.findViewById(R.id.drawerLayout);
        activity.findViewById(R.id.rlBack).performClick();
        TestSupport.waitFor(() -> {
            drawer.computeScroll();
            return drawer.isDrawerOpen(Gravity.START);
        });
        assertEquals(Color.WHITE, activity.getWindow().getStatusBarColor());
        assertTrue((drawer.getSystemUiVisibility() & View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR) != 0);
        activity.findViewById(R.id.tvHome).performClick();
        TestSupport.waitFor(() -> {
            drawer.computeScroll();
            return !drawer.isDrawerVisible(Gravity.START);
        });
    }
}
