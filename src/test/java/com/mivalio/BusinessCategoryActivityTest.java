/*
 * Robolectric tests that drive BusinessCategoryActivity against the marketplace server in stubs/.
 * Each test first sets any shared state the launch reads: the stored address in UIManager, the
 * cart in Dependencies, or settings through TestSupport.changeSettings. It then launches through
 * TestSupport.launch, with or without a storefront model extra. After that it clicks views or
 * calls redirectToMerchant and checks headings, icons, visibility, the started intents with their
 * request codes, and the dialog text that appears. Settings and stored values must be changed
 * before the launch, because the activity reads them while it starts.
 */
package com.mivalio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mivalio.appdata.Dependencies;
import com.mivalio.models.BaseModel;
import com.mivalio.models.MarketplaceStorefrontModel.CityStorefrontsModel;
import com.mivalio.models.MarketplaceStorefrontModel.Datum;
import com.mivalio.models.Product;
import com.mivalio.models.bannersData.Banner;
import com.mivalio.modules.businessCategories.activity.BusinessCategoryActivity;
import com.mivalio.modules.businessCategories.adapter.BusinessCategoriesAdapter;
import com.mivalio.modules.businessCategories.adapter.ViewPagerImageAdapter;
import com.mivalio.utility.UIManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BusinessCategoryActivityTest {
    /**
     * Dialog text that tests wait for through waitForText when a merchant cannot be opened for the
     * current location.
     */
    private static final String UNABLE = "Restaurant is unable to deliver to your location";

    /**
     * Throws ClassCastException if the id belongs to a view that is not a TextView.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Robolectric records which drawable resource the icon was inflated from, so the result can be
     * compared with R.drawable ids.
     */
    private static int iconId(Activity activity) {
        return shadowOf(((ImageView) activity.findViewById(R.id.ivBack)).getDrawable()).getCreatedFromResId();
    }

    /** Spice Route (2002) at position 1. */
    private static CityStorefrontsModel storefronts() {
        // The first entry carries only an id, which pushes Spice Route to index 1; later tests
        // check this as storefront_data_item_pos.
        return BaseModel.GSON.fromJson("{\"data\": [{\"storefront_user_id\": 2009}, {\"storefront_user_id\": 2002, \"store_name\": \"Spice Route\", \"latitude\": \"9.96\", \"longitude\": \"76.27\"}]}", CityStorefrontsModel.class);
    }

    /**
     * Switching display_merchant_details_page to 1 makes a merchant open in HomeActivity with
     * request code 547, where the default of 0 opens CatalogueActivity. It must run before the
     * launch.
     */
    private static void showMerchantDetailsPage() throws Exception {
        TestSupport.changeSettings("\"display_merchant_details_page\": 0", "\"display_merchant_details_page\": 1");
    }

    @Test
    public void opensWithTheSignedInUsersData() throws Exception {
        // With no stored address, the heading stays empty and shows its hint, and the default
        // settings give the menu icon and a visible banner progress bar.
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
        // Only the latitude is stored here, and the heading shows the stored address as it is.
        UIManager.setAddress("4 Lake View, Pune");
        UIManager.setLatitude(18.52);
        // Both flags are replaced in one call because changeSettings swaps one exact substring.
        // Landing page 1 gives the back icon instead of the menu icon, and banners 0 hide
        // pbBanner.
        TestSupport.changeSettings("\"is_landing_page_enable\": 0, \"is_banner_enabled\": 1", "\"is_landing_page_enable\": 1, \"is_banner_enabled\": 0");
        BusinessCategoryActivity activity = TestSupport.launch(null);
        assertEquals("4 Lake View, Pune", text(activity, R.id.tvHeading));
        assertEquals(R.drawable.ic_back, iconId(activity));
        assertEquals(View.GONE, activity.findViewById(R.id.pbBanner).getVisibility());
    }

    @Test
    public void showsTheBannersOfThePointAsAListWhoseMerchantsNeedAStorefrontModel() throws Exception {
        BusinessCategoryActivity activity = TestSupport.launch(null);
        RecyclerView banners = activity.findViewById(R.id.rvBanner);
        assertEquals(2, banners.getAdapter().getItemCount());
        assertTrue(((ImageView) banners.getChildAt(0).findViewById(R.id.ivBanner)).getDrawable() != null);
        // rlBanner stays hidden while the banners are shown in the rvBanner list.
        assertEquals(View.GONE, activity.findViewById(R.id.rlBanner).getVisibility());
        // The launch had no storefront model, so tapping the first banner's merchant ends in the
        // cannot-deliver dialog.
        banners.getChildAt(0).performClick();
        TestSupport.waitForText(activity, UNABLE);
    }

    @Test
    public void showsTheCategoriesThreeToARow() throws Exception {
        BusinessCategoryActivity activity = TestSupport.launch(null);
        RecyclerView categories = activity.findViewById(R.id.recyclerBusinessCategories);
        assertEquals(3, ((GridLayoutManager) categories.getLayoutManager()).getSpanCount());
        assertEquals(4, categories.getAdapter().getItemCount());
        assertEquals("Food", ((TextView) categories.getChildAt(1).findViewById(R.id.tvBusinessCategoryName)).getText().toString());
        View cell = categories.getChildAt(0);
        // The cell height is 1.3 times its width, within one pixel; for example, a width of 100
        // gives a height of 130.
        assertEquals(cell.getWidth() * 1.3, cell.getHeight(), 1);
        // With false as the second argument, the adapter inflates a LinearLayout row even for an
        // empty list.
        View linearRow = new BusinessCategoriesAdapter(new ArrayList<>(), false, null).onCreateViewHolder(categories, 0).itemView;
        assertEquals(LinearLayout.class, linearRow.getClass());
    }

    @Test
    public void aTappedCategoryOpensTheCustomCheckoutOrItsListing() throws Exception {
        BusinessCategoryActivity activity = TestSupport.launch(null);
        RecyclerView categories = activity.findViewById(R.id.recyclerBusinessCategories);
        // The fourth category opens custom checkout with no request code. Category 1 ("Food")
        // opens the listing with code 7001 and id 11, and category 0 opens the listing with no
        // category id extra.
        categories.getChildAt(3).performClick();
        assertTrue(TestSupport.started(activity, CustomCheckoutActivity.class, -1).getBooleanExtra("isCustomOrder", false));
        categories.getChildAt(1).performClick();
        assertEquals(11, TestSupport.started(activity, RestaurantListingActivity.class, 7001).getIntExtra("EXTRA_BUSINESS_CATEGORY_ID", 0));
        categories.getChildAt(0).performClick();
        assertFalse(TestSupport.started(activity, RestaurantListingActivity.class, 7001).hasExtra("EXTRA_BUSINESS_CATEGORY_ID"));
    }

    @Test
    public void aTappedBannerOpensItsLinkOrItsMerchant() throws Exception {
        showMerchantDetailsPage();
        BusinessCategoryActivity activity = TestSupport.launch(storefronts());
        RecyclerView banners = activity.findViewById(R.id.rvBanner);
        // The second banner carries a link, so it opens a web view titled "Offers" instead of a
        // merchant.
        banners.getChildAt(1).performClick();
        assertEquals("Offers", TestSupport.started(activity, WebViewActivity.class, -1).getStringExtra("header_webview"));
        activity.redirectToMerchant(2002, 0, new Banner());
        // 2002 is found in the launch model at index 1, and that index is passed on.
        assertEquals(1, TestSupport.started(activity, HomeActivity.class, 547).getIntExtra("storefront_data_item_pos", 0));
        banners.getChildAt(0).performClick();
        Intent merchant = TestSupport.started(activity, HomeActivity.class, 547);
        assertEquals("Pizza Point", ((Datum) merchant.getSerializableExtra("storefront_data")).getStoreName());
        // Pizza Point is not in the launch model, so its Datum comes from elsewhere and the
        // position is -1.
        assertEquals(-1, merchant.getIntExtra("storefront_data_item_pos", 0));

        // None of the ids 0, 2003, 2099 and 2004 may start a screen, which is checked once at the
        // end. 2003 gives the cannot-deliver dialog, and 2099 shows the stub server's 404 message.
        activity.redirectToMerchant(0, 0, new Banner());
        activity.redirectToMerchant(2003, 0, new Banner());
        TestSupport.waitForText(activity, UNABLE);
        activity.redirectToMerchant(2099, 0, new Banner());
        TestSupport.waitForText(activity, "Storefront 2099 not found");
        activity.redirectToMerchant(2004, 0, new Banner());
        TestSupport.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
    }

    @Test
    public void anOpenedMerchantIsTrackedAndItsCatalogueOpensWithTheCartRelinked() throws Exception {
        Product cartItem = new Product(2002);
        // The cart list is static, so it is cleared first to drop items from earlier tests.
        Dependencies.getSelectedProductsArrayList().clear();
        Dependencies.getSelectedProductsArrayList().add(cartItem);
        BusinessCategoryActivity activity = TestSupport.launch(storefronts());
        // Without showMerchantDetailsPage, the merchant opens in CatalogueActivity. The cart item
        // for 2002 is relinked to the Spice Route Datum, and the click is logged under the
        // trackEvent tag.
        activity.redirectToMerchant(2002, 0, new Banner());
        assertEquals("Spice Route", TestSupport.started(activity, CatalogueActivity.class, -1).getStringExtra("store_name"));
        assertEquals("Spice Route", cartItem.getStorefrontData().getStoreName());
        assertEquals("restaurant_click: Spice Route", ShadowLog.getLogsForTag("trackEvent").get(0).msg);
    }

    @Test
    public void aPickedLocationBecomesTheHeadingAndBannersAreFetchedForIt() throws Exception {
        BusinessCategoryActivity activity = TestSupport.launch(null);
        activity.findViewById(R.id.llAddressLayout).performClick();
        // With the default is_demo of 0, the address row opens FavLocationActivity with request
        // code 538; later, is_demo 1 opens AddFromMapActivity with the same code.
        Intent picker = TestSupport.started(activity, FavLocationActivity.class, 538);
        // The picker is built from the captured intent, and its first list row is picked.
        // Robolectric does not pass results between activities, so the result is handed back with
        // receiveResult.
        FavLocationActivity locations = Robolectric.buildActivity(FavLocationActivity.class, picker).setup().get();
        ListView list = (ListView) ((ViewGroup) ((ViewGroup) locations.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(1);
        list.performItemClick(null, 0, 0);
        shadowOf(activity).receiveResult(picker, shadowOf(locations).getResultCode(), shadowOf(locations).getResultIntent());
        assertEquals("12 Harbour Road, Kochi", text(activity, R.id.tvHeading));
        assertEquals("12 Harbour Road, Kochi", UIManager.getAddress());
        // The picked place replaces both the heading and the stored address and latitude.
        assertEquals(9.97, UIManager.getLatitude(), 0);
        RecyclerView banners = activity.findViewById(R.id.rvBanner);
        // Banners are fetched again for the new point, and the stub server filters them by area,
        // so the count changes from 2 to 3. The fetch is asynchronous, so the test polls for it.
        TestSupport.waitFor(() -> banners.getAdapter().getItemCount() == 3);

        TestSupport.changeSettings("\"is_demo\": 0", "\"is_demo\": 1");
        activity.findViewById(R.id.llAddressLayout).performClick();
        TestSupport.started(activity, AddFromMapActivity.class, 538);
    }

    @Test
    public void theSideMenuOpensFromTheHeaderAndClosesFromItsEntry() throws Exception {
        BusinessCategoryActivity activity = TestSupport.launch(null);
        DrawerLayout drawer = activity.findViewById(R.id.drawerLayout);
        activity.findViewById(R.id.rlBack).performClick();
        // computeScroll advances the drawer's slide animation on each poll; without it, the drawer
        // would not reach the open state.
        TestSupport.waitFor(() -> {
            drawer.computeScroll();
            return drawer.isDrawerOpen(Gravity.START);
        });
        // While the drawer is open, the status bar is white and uses dark icons.
        assertEquals(Color.WHITE, activity.getWindow().getStatusBarColor());
        assertTrue((drawer.getSystemUiVisibility() & View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR) != 0);
        activity.findViewById(R.id.tvHome).performClick();
        TestSupport.waitFor(() -> {
            drawer.computeScroll();
            return !drawer.isDrawerVisible(Gravity.START);
        });
    }

    @Test
    public void aBannerFragmentShowsItsBannerAndATapOpensItsMerchantAtPositionZero() throws Exception {
        showMerchantDetailsPage();
        BusinessCategoryActivity activity = TestSupport.launch(null);
        Banner banner = BaseModel.GSON.fromJson("{\"merchant_id\": 2001, \"mobile_image\": \"http://localhost:8089/images/banner.png\"}", Banner.class);
        // The fragment is committed with commitNow so its view exists at once. That view is the
        // ImageView itself, whose image loads from the stub server.
        Fragment fragment = new ViewPagerImageAdapter(activity.getSupportFragmentManager(), List.of(banner)).getItem(0);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        ImageView image = (ImageView) fragment.getView();
        TestSupport.waitFor(() -> image.getDrawable() != null);
        image.performClick();
        // The default of -1 makes a missing extra fail; a banner fragment passes position 0.
        assertEquals(0, TestSupport.started(activity, HomeActivity.class, 547).getIntExtra("storefront_data_item_pos", -1));
    }
}
