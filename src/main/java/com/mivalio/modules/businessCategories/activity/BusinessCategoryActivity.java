/*
 * Shows a landing screen with a three-column grid of business categories and a horizontal banner
 * strip, both loaded from the server for the marketplace user in the stored user data. The
 * screen's latitude and longitude drive the banner, listing and merchant requests. They are
 * replaced whenever the address picker or the store listing returns, and each such return also
 * reloads the banners. Tapping a category opens custom checkout or the store listing. Tapping a
 * banner opens a web page or resolves a merchant, and performClick then writes that merchant into
 * shared settings and opens its page or catalogue.
 */
package com.mivalio.modules.businessCategories.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.maps.model.LatLng;
import com.mivalio.AddFromMapActivity;
import com.mivalio.BaseActivity;
import com.mivalio.FavLocationActivity;
import com.mivalio.HomeActivity;
import com.mivalio.MyApplication;
import com.mivalio.R;
import com.mivalio.RestaurantListingActivity;
import com.mivalio.WebViewActivity;
import com.mivalio.adapters.BannerAdapter;
import com.mivalio.appdata.Constants;
import com.mivalio.appdata.Dependencies;
import com.mivalio.appdata.StorefrontCommonData;
import com.mivalio.appdata.StorefrontConfig;
import com.mivalio.interfaces.RestaurantListingInterface;
import com.mivalio.models.BaseModel;
import com.mivalio.models.MarketplaceStorefrontModel.CityStorefrontsModel;
import com.mivalio.models.MarketplaceStorefrontModel.Datum;
import com.mivalio.models.bannersData.Banner;
import com.mivalio.models.bannersData.BannersData;
import com.mivalio.models.businessCategoriesData.Data;
import com.mivalio.models.businessCategoriesData.Result;
import com.mivalio.models.userdata.UserData;
import com.mivalio.modules.businessCategories.adapter.BannerImageListAdapter;
import com.mivalio.modules.businessCategories.adapter.BusinessCategoriesAdapter;
import com.mivalio.modules.businessCategories.adapter.ViewPagerImageAdapter;
import com.mivalio.modules.businessCategories.callback.BannerListener;
import com.mivalio.modules.businessCategories.callback.BusinessCategoryListener;
import com.mivalio.retrofit2.APIError;
import com.mivalio.retrofit2.CommonParams;
import com.mivalio.retrofit2.ResponseResolver;
import com.mivalio.retrofit2.RestClient;
import com.mivalio.utility.AnimationUtils;
import com.mivalio.utility.CustomTextView;
import com.mivalio.utility.Log;
import com.mivalio.utility.SideMenuTransition;
import com.mivalio.utility.Transition;
import com.mivalio.utility.UIManager;
import com.mivalio.utility.Utils;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Timer;
import java.util.TimerTask;

import retrofit2.Call;

/**
 * Registers itself as the click, banner and category listener, so the adapters and views call
 * straight back into this activity.
 */
public class BusinessCategoryActivity extends BaseActivity implements View.OnClickListener, BannerListener, BusinessCategoryListener, RestaurantListingInterface {
    private DrawerLayout drawerLayout;
    private RelativeLayout rlBack;
    private ImageView ivBack;
    private CustomTextView tvHeading;
    private TextView tvSubHeading;
    private LinearLayout llAddressLayout, llFloating;
    private RelativeLayout rlBanner;
    private AVLoadingIndicatorView pbBanner;
    private ViewPager pagerBanner;
    private BannerAdapter bannerAdapter;
    private LinearLayout llIndicators;
    /**
     * These coordinates are sent with the banner, listing and merchant requests. A 0.0/0.0 pair
     * counts as "no address chosen" in setData.
     */
    private double latitude, longitude;
    private ViewPagerImageAdapter pagerAdapter;
    private RecyclerView recyclerBusinessCategories;
    private RecyclerView rvBanner;

    /**
     * Result code for the store listing; onActivityResult handles its result exactly like request
     * 538 from the address pickers.
     */
    private static final int REQUEST_CODE_STORE_LISTING = 7001;
    /**
     * Storefront list passed in by the launching intent. It stays null without the
     * "storefrontModel" extra, and the three-argument redirectToMerchant then only shows the
     * cannot-deliver message.
     */
    private CityStorefrontsModel cityStorefrontsModel;
    /**
     * At most one rotation timer is kept: any earlier one is cancelled before a new one is made,
     * and the current one is cancelled in onDestroy.
     */
    private Timer timer;

    final long DELAY_MS = 500;//delay in milliseconds before task is to be executed
    /**
     * Gap between automatic page advances. With the 500 ms delay, advances happen at 0.5 s, 3.5 s,
     * 6.5 s and so on.
     */
    final long PERIOD_MS = 3000;
    private int businessCategoryId;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Both address pickers (request 538) and the store listing return an address plus coordinates.
     * Results that are not RESULT_OK are ignored, and a missing coordinate extra becomes 0.0.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 538:
                case REQUEST_CODE_STORE_LISTING:
                    tvHeading.setText(data.getStringExtra("address"));
                    latitude = data.getDoubleExtra("latitude", 0.0);
                    longitude = data.getDoubleExtra("longitude", 0.0);
                    // Saving the choice in UIManager lets a later setData, here or on another
                    // screen, start from the same point.
                    UIManager.setAddress(data.getStringExtra("address"));
                    UIManager.setLatitude(latitude);
                    UIManager.setLongitude(longitude);
                    // Only banners are refetched, because only the banner request includes the
                    // coordinates; the category request does not.
                    callbackForBanners();
                    break;
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Rebuilds the side menu from the stored user data every time the screen comes back to the
        // front.
        SideMenuTransition.setSliderUI(mActivity, StorefrontCommonData.getUserData());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_business_category);
        // init must run first because every later step touches the bound views.
        init();
        // setParameters runs before setData, so the UIManager coordinates read there overwrite any
        // pickup pair taken from the intent.
        setParameters();
        setData();
        setOnClickListener();
        // The banner and category requests are enqueued back to back and complete independently,
        // in either order.
        callbackForBanners();
        callbackForBusinessCategories();
        setViewPagerListener();
    }

    private void setData() {
        // Swaps the STORES_STORES token in the string resource for the configured merchant term.
        tvSubHeading.setText(getStrings(R.string.all_stores).replace("STORES_STORES", StorefrontCommonData.getTerminology().getMerchants()));
        latitude = UIManager.getLatitude();
        longitude = UIManager.getLongitude();
        // Both values exactly zero means no location is set, so the heading shows the
        // select-address hint instead of text.
        if (latitude == 0.0 && longitude == 0.0) {
            tvHeading.setHint(getStrings(R.string.text_select_address));
        } else {
            String address = UIManager.getAddress();
            if (address != null) {
                tvHeading.setText(address);
            }
        }
        setSideMenu();
    }

    private void setSideMenu() {
        // Any value other than 1 swaps the back arrow for a menu icon. rlBack opens the drawer
        // whatever icon it shows.
        if (StorefrontCommonData.getAppConfigurationData().getIsLandingPageEnable() != 1) {
            ivBack.setImageResource(R.drawable.ic_icon_menu);
        }
    }

    private void setParameters() {
        // Both extras are optional, and the fields keep their defaults when an extra is missing.
        // The pickup pair is read only when both keys are present.
        if (getIntent().hasExtra("storefrontModel")) {
            cityStorefrontsModel = (CityStorefrontsModel) getIntent().getSerializableExtra("storefrontModel");
        }

        if (getIntent().hasExtra("pickup_latitude") && getIntent().hasExtra("pickup_longitude")) {
            latitude = getIntent().getDoubleExtra("pickup_latitude", 0);
            longitude = getIntent().getDoubleExtra("pickup_longitude", 0);
        }
    }

    private void init() {
        drawerLayout = findViewById(R.id.drawerLayout);
        llFloating = findViewById(R.id.llFloating);
        rlBack = findViewById(R.id.rlBack);
        ivBack = findViewById(R.id.ivBack);
        tvHeading = findViewById(R.id.tvHeading);
        tvSubHeading = findViewById(R.id.tvSubHeading);
        llAddressLayout = findViewById(R.id.llAddressLayout);
        rlBanner = findViewById(R.id.rlBanner);
        pbBanner = findViewById(R.id.pbBanner);
        pagerBanner = findViewById(R.id.pagerBanner);
        rvBanner = findViewById(R.id.rvBanner);
        llIndicators = findViewById(R.id.llIndicators);
        recyclerBusinessCategories = findViewById(R.id.recyclerBusinessCategories);
        // Nested scrolling is off so the grid scrolls with its parent instead of on its own, laid
        // out in three columns.
        recyclerBusinessCategories.setNestedScrollingEnabled(false);
        recyclerBusinessCategories.setLayoutManager(new GridLayoutManager(this, 3));
        rvBanner.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        // The banner spinner is shown only when both the banner flag and the business-category UI
        // flag are on.
        pbBanner.setVisibility(!UIManager.getIsBannerEnabled() || !UIManager.isBusinessCategoryUIEnabled() ? View.GONE : View.VISIBLE);
    }

    private void setOnClickListener() {
        Utils.setOnClickListener(this, rlBack, llAddressLayout);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rlBack:
                drawerLayout.openDrawer(Gravity.START);
                // Switches the status bar to its light style against the drawer just opened.
                Utils.setLightStatusBar(mActivity, drawerLayout);
                break;
            case R.id.llAddressLayout:
                // Demo mode goes straight to the map picker; otherwise the saved-locations list
                // opens. Both use request 538, so one result branch handles either.
                if (Dependencies.isDemoRunning()) {
                    gotoMapActivity();
                } else {
                    gotoFavLocationActivity();
                }
                break;
        }
    }

    public void sideMenuClick(View view) {
        SideMenuTransition.sideMenuClick(view, mActivity);
    }

    /**
     * Fetches one merchant's storefront details using common params, a point, the user id and the
     * language when one is selected. Parse errors are printed and leave the list null, and
     * failures do nothing, so the callback runs only after a successful parse with at least one
     * item.
     */
    private void getSingleMerchantDetails(int userId, SingleStoreDetail singleStoreDetail) {
        CommonParams.Builder builder = Dependencies.setCommonParamsForAPI(mActivity, StorefrontCommonData.getUserData());
        // A RestaurantListingActivity host sends its own coordinates; otherwise this screen's point.
        if (mActivity instanceof RestaurantListingActivity) {
            // A null coordinate on the host activity is sent as 0.0.
            builder.add("latitude", ((RestaurantListingActivity) mActivity).latitude != null ? ((RestaurantListingActivity) mActivity).latitude : 0.0)
                    .add("longitude", ((RestaurantListingActivity) mActivity).longitude != null ? ((RestaurantListingActivity) mActivity).longitude : 0.0);
        } else {
            builder.add("latitude", latitude).add("longitude", longitude);
        }
        builder.add("user_id", userId);
        if (StorefrontCommonData.getSelectedLanguageCode() != null)
            builder.add("language", StorefrontCommonData.getSelectedLanguageCode().getLanguageCode());
        Call<BaseModel> call = RestClient.getApiInterface(mActivity).getSingleMarketplaceStorefronts(builder.build().getMap());
        call.enqueue(new ResponseResolver<BaseModel>(mActivity, true, true) {
            @Override
            public void success(BaseModel responseBody) {
                // This local list shadows the field, so the fetched storefront never replaces the
                // list the screen was launched with.
                CityStorefrontsModel cityStorefrontsModel = new CityStorefrontsModel();
                try {
                    Datum[] datum = responseBody.toResponseModel(Datum[].class);
                    cityStorefrontsModel.setData(new ArrayList<>(Arrays.asList(datum)));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Only the first storefront in the response, if there is one, is passed to the callback.
                if (cityStorefrontsModel.getData() != null && !cityStorefrontsModel.getData().isEmpty())
                    singleStoreDetail.onFetchSingleMerchantData(cityStorefrontsModel.getData().get(0));
            }

            @Override
            public void failure(APIError error, BaseModel responseBody) {
            }
        });
    }

    /**
     * One-method callback that receives the first storefront from getSingleMerchantDetails.
     */
    private interface SingleStoreDetail {
        void onFetchSingleMerchantData(Datum storeFrontData);
    }

    /**
     * Shows the banners in the horizontal recycler and hides the pager area rlBanner. The cast
     * succeeds only if the parsed banner list really is an ArrayList; otherwise it throws
     * ClassCastException.
     */
    private void setPagerAdapter(BannersData bannersData) {
        BannerImageListAdapter bannerImageListAdapter = new BannerImageListAdapter((ArrayList<Banner>) bannersData.getBanner(), this);
        rvBanner.setAdapter(bannerImageListAdapter);
        rlBanner.setVisibility(View.GONE);
    }

    /**
     * Pager variant: it collects every banner image string into the adapter, shows the pager and
     * draws dots for page 0. An empty list hides the area, and the spinner is hidden in both
     * cases.
     */
    private void setSingleBannerView(BannersData bannersData) {
        if (bannersData.getBanner().size() > 0) {
            ArrayList<String> imageList = new ArrayList<String>();
            for (Banner banner : bannersData.getBanner()) {
                imageList.add(banner.getImage());
            }
            bannerAdapter = new BannerAdapter(this, this, imageList, bannersData);
            pagerBanner.setAdapter(bannerAdapter);
            rlBanner.setVisibility(View.VISIBLE);
            pbBanner.setVisibility(View.GONE);
            inflateIndicators(0, llIndicators);
        } else
            rlBanner.setVisibility(View.GONE);
        pbBanner.setVisibility(View.GONE);

        // Rotation runs only with two or more banners. The index wraps, so with three images the
        // page after item 2 is item 0.
        if (bannersData.getBanner().size() > 1) {
            // The Handler is bound to the looper of the thread that calls this method. The Timer's
            // own background thread posts to it, so the page change runs there rather than on the
            // timer thread.
            final Handler handler = new Handler();
            final Runnable update = new Runnable() {
                public void run() {

                    pagerBanner.setCurrentItem(pagerBanner.getCurrentItem() == bannerAdapter.getImagesList().size() - 1 ? 0 : pagerBanner.getCurrentItem() + 1, true);
                }
            };

            // Cancelling the previous timer stops repeated banner loads from stacking several
            // rotations that advance the pager at once.
            if (timer != null)
                timer.cancel();
            timer = new Timer(); // This will create a new Thread
            timer.schedule(new TimerTask() { // task to be scheduled

                @Override
                public void run() {
                    handler.post(update);
                }
            }, DELAY_MS, PERIOD_MS);
        }
    }

    private void setViewPagerListener() {
        pagerBanner.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The dots are redrawn on every page change, whether the user swiped or the timer
                // advanced the pager.
                inflateIndicators(position, llIndicators);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the timer thread so it no longer posts page changes after the activity is gone.
        if (timer != null)
            timer.cancel();
    }

    /**
     * Rebuilds every dot from scratch on each call, each one an 8 dp square with an 8 dp bottom
     * margin. For example, three images at position 1 gives empty, filled, empty. bannerAdapter
     * must already be set before this is called.
     */
    private void inflateIndicators(int position, LinearLayout layout) {
        if (bannerAdapter.getImagesList().size() <= 1) {
            layout.setVisibility(View.GONE);
        } else {
            layout.setVisibility(View.VISIBLE);
            layout.removeAllViews();
            int dimen = Utils.convertDpToPixels(mActivity, 8);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(dimen, dimen);
            layoutParams.bottomMargin = dimen;
            for (int i = 0; i < bannerAdapter.getImagesList().size(); i++) {
                View view = new View(mActivity);
                view.setLayoutParams(layoutParams);
                view.setBackgroundResource(i == position ? R.drawable.switcher_filled : R.drawable.switcher);
                layout.addView(view);
            }
        }
    }

    public void gotoFavLocationActivity() {
        // Both pickers are started with an empty bundle and only report back through
        // onActivityResult.
        Bundle data = new Bundle();
        Intent intent = new Intent(this, FavLocationActivity.class);
        intent.putExtras(data);
        startActivityForResult(intent, 538);
    }

    public void gotoMapActivity() {
        Bundle bundle = new Bundle();
        Intent newIntent = new Intent(this, AddFromMapActivity.class);
        newIntent.putExtras(bundle);
        startActivityForResult(newIntent, 538);
    }

    private void callbackForBanners() {
        // Sends the marketplace user id, the current coordinates and the access token. A failure
        // leaves the banner area as it was.
        CommonParams.Builder builder = new CommonParams.Builder().add("marketplace_user_id", StorefrontCommonData.getUserData().getData().getVendorDetails().getMarketplaceUserId()).add("latitude", latitude).add("longitude", longitude).add("access_token", Dependencies.getAccessToken(mActivity));
        Call<BaseModel> call = RestClient.getApiInterface(this).getBanners(builder.build().getMap());
        call.enqueue(new ResponseResolver<BaseModel>(this, true, false) {
            @Override
            public void success(BaseModel baseModel) {
                BannersData data = baseModel.toResponseModel(BannersData.class);
                // setPagerAdapter reads the parsed banner list, so that list must be present in
                // the response.
                setPagerAdapter(data);
            }

            @Override
            public void failure(APIError error, BaseModel baseModel) {
            }
        });
    }

    private void callbackForBusinessCategories() {
        // Sends the marketplace user id with a fixed "version" value of "2", plus the language
        // code when a language is selected.
        CommonParams.Builder builder = new CommonParams.Builder().add("marketplace_user_id", StorefrontCommonData.getUserData().getData().getVendorDetails().getMarketplaceUserId()).add("version", "2");
        if (StorefrontCommonData.getSelectedLanguageCode() != null)
            builder.add("language", StorefrontCommonData.getSelectedLanguageCode().getLanguageCode());
        Call<BaseModel> call = RestClient.getApiInterface(this).getBusinessCategories(builder.build().getMap());
        call.enqueue(new ResponseResolver<BaseModel>(this, true, false) {
            @Override
            public void success(BaseModel baseModel) {
                Data data = baseModel.toResponseModel(Data.class);
                // Copies the result into a new ArrayList because the adapter constructor takes
                // that type.
                ArrayList<Result> businessCategoriesDataResult = new ArrayList<>();
                businessCategoriesDataResult.addAll(data.getResult());
                setBusinessCategoryAdapter(businessCategoriesDataResult);
            }

            @Override
            public void failure(APIError error, BaseModel baseModel) {

            }
        });
    }

    private void setBusinessCategoryAdapter(ArrayList<Result> businessCategoriesDataResult) {
        BusinessCategoriesAdapter businessCategoriesAdapter = new BusinessCategoriesAdapter(businessCategoriesDataResult, true, this);
        recyclerBusinessCategories.setAdapter(businessCategoriesAdapter);
    }

    @Override
    public void onBannerSelected(Banner data) {
        // The single-argument overload always asks the server for the merchant and never searches
        // cityStorefrontsModel.
        Log.e("======", data.getMerchantId().toString());
        redirectToMerchant(data.getMerchantId());
    }

    @Override
    public void onBusinessCategorySelected(Result data) {
        // A category with custom ordering active opens custom checkout with the user data, the
        // current point and the heading text as pickup address.
        if (data != null && data.getIsCustomOrderActive() == 1) {
            Bundle bundle = new Bundle();
            bundle.putSerializable(UserData.class.getName(), StorefrontCommonData.getUserData());
            bundle.putDouble("pickup_latitude", latitude);
            bundle.putDouble("pickup_longitude", longitude);
            bundle.putString("pickup_address", tvHeading.getText().toString());
            bundle.putBoolean("isCustomOrder", true);
            Transition.openCustomCheckoutActivity(mActivity, bundle);
        } else {
            // Every other category opens the store listing. An "all" category passes 0, which
            // transitToRestaurants treats as no category filter.
            if (data.getIs_all_category() == 0) {
                transitToRestaurants(data.getId());
            } else {
                transitToRestaurants(0);
            }
        }
    }

    @Override
    public void redirectToMerchant(Integer merchantId, int position, Banner data) {
        // An external link wins only when its toggle is 1 and the link text is non-empty; it opens
        // in the in-app web view.
        if (data.getExternalLinkToggle() == 1 && data.getExternalLink() != null && !data.getExternalLink().isEmpty()) {
            Intent in = new Intent(mActivity, WebViewActivity.class);
            in.putExtra("url_webview", data.getExternalLink());
            in.putExtra("header_webview", data.getName());
            startActivity(in);
            AnimationUtils.forwardTransition(mActivity);
        } else if (cityStorefrontsModel != null) {
            boolean result = false;
            int pos = -1;

            // A merchant id of zero or less does nothing. Otherwise the passed list is searched
            // linearly by storefront user id, stopping at the first match.
            if (merchantId > 0) {
                for (int i = 0; i < cityStorefrontsModel.getData().size(); i++) {
                    // Comparing intValue avoids comparing two Integer objects by identity.
                    if (cityStorefrontsModel.getData().get(i).getStorefrontUserId().intValue() == merchantId.intValue()) {
                        result = true;
                        pos = i;
                        break;
                    }
                }
                if (result) {
                    performClick(cityStorefrontsModel.getData().get(pos), pos);
                } else {
                    // A merchant not in the list is fetched from the server and opened only if it
                    // can serve (flag 1). Otherwise the cannot-deliver snackbar is shown.
                    getSingleMerchantDetails(merchantId, new SingleStoreDetail() {
                        @Override
                        public void onFetchSingleMerchantData(Datum storeFrontData) {
                            if (storeFrontData.getCanServe() == 1) {
                                performClick(storeFrontData, -1);
                            } else {
                                Utils.snackBar(mActivity, StorefrontCommonData.getTerminology().getStore() + " " + getString(R.string.unable_deliver_text));
                            }
                        }
                    });
                }
            }
        } else {
            Utils.snackBar(mActivity, StorefrontCommonData.getTerminology().getStore() + " " + getString(R.string.unable_deliver_text));
        }
    }

    /**
     * Always fetches the merchant and opens it with position 0, whatever the merchant's place in
     * any list.
     */
    public void redirectToMerchant(Integer merchantId) {
        getSingleMerchantDetails(merchantId, new SingleStoreDetail() {
            @Override
            public void onFetchSingleMerchantData(Datum storeFrontData) {
                performClick(storeFrontData, 0);
            }
        });
    }

    /**
     * Opens the store listing with the current storefront list, point and heading text. Its result
     * comes back through REQUEST_CODE_STORE_LISTING.
     */
    private void transitToRestaurants(int categoryId) {
        Intent intent = new Intent(mActivity, RestaurantListingActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("storefrontModel", cityStorefrontsModel);
        bundle.putDouble("pickup_latitude", latitude);
        bundle.putDouble("pickup_longitude", longitude);
        bundle.putString("pickup_address", tvHeading.getText().toString());
        // The category extra is added only when the id is non-zero, so 0 means the extra is
        // absent.
        if (categoryId != 0) {
            bundle.putInt("EXTRA_BUSINESS_CATEGORY_ID", categoryId);
        }
        intent.putExtras(bundle);
        startActivityForResult(intent, REQUEST_CODE_STORE_LISTING);
        AnimationUtils.forwardTransition(mActivity);
    }

    private void performClick(Datum storefrontData, int position) {

        // Records an analytics click with the store name, then writes the merchant's user id and
        // minimum order into the shared user data and form settings, where later screens read the
        // selected merchant.
        MyApplication.getInstance().trackEvent(Constants.GoogleAnalyticsValues.RESTAURANT_CLICK, "" + storefrontData.getStoreName());
        StorefrontCommonData.getUserData().getData().getVendorDetails().setUserId(storefrontData.getStorefrontUserId());
        StorefrontCommonData.getFormSettings().setUserId(storefrontData.getStorefrontUserId());
        StorefrontCommonData.getFormSettings().setMerchantMinimumOrder(storefrontData.getMerchantMinimumOrder());
        // When the details-page setting is 1, the storefront and its position go to HomeActivity
        // along with the pickup point and address. Otherwise the catalogue opens directly.
        if (StorefrontCommonData.getFormSettings().getDisplayMerchantDetailsPage() == 1) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("storefront_data", storefrontData);
            bundle.putInt("storefront_data_item_pos", position);
            bundle.putDouble("pickup_latitude", latitude);
            bundle.putDouble("pickup_longitude", longitude);
            bundle.putString("pickup_address", tvHeading.getText().toString());
            Intent intent = new Intent(this, HomeActivity.class);
            intent.putExtras(bundle);
            startActivityForResult(intent, 547);
            AnimationUtils.forwardTransition(this);
        } else {
            Double pickUpLatitude = 0.0, pickUpLongitude = 0.0;
            String address = tvHeading.getText().toString();
            // When the first cart product belongs to this storefront, every cart product gets the
            // storefront attached. A cart from another merchant is left untouched.
            if (storefrontData != null && Dependencies.getSelectedProductsArrayList().size() > 0) {
                if (storefrontData.getStorefrontUserId().equals(Dependencies.getSelectedProductsArrayList().get(0).getUserId())) {
                    for (int j = 0; j < Dependencies.getSelectedProductsArrayList().size(); j++) {
                        Dependencies.getSelectedProductsArrayList().get(j).setStorefrontData(storefrontData);
                    }
                }
            }
            // The storefront's coordinates are parsed from their stored values with
            // Double.valueOf. The pickup point is sent as 0.0/0.0 with the heading text as its
            // address.
            if (storefrontData != null)
                StorefrontConfig.getAppCatalogueV2(this, storefrontData.getStoreName(), storefrontData.getLogo(), new LatLng(Double.valueOf(storefrontData.getLatitude()), Double.valueOf(storefrontData.getLongitude())), new LatLng(pickUpLatitude, pickUpLongitude), address, storefrontData, "", null, businessCategoryId);
            else
                StorefrontConfig.getAppCatalogueV2(this);
        }
    }
}
