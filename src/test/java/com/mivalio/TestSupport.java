/*
 * Static helpers shared by the app tests. launch starts the stub server, opens the launcher
 * activity and polls until content shows. waitFor is the polling loop that every other wait uses;
 * it pauses the real thread briefly so network threads can run, then advances the main looper.
 * started takes the next started screen off the activity's queue, changeSettings reloads the
 * settings with one substring swapped, and waitForText searches the whole view tree for an exact
 * text.
 */
package com.mivalio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mivalio.appdata.StorefrontCommonData;
import com.mivalio.models.MarketplaceStorefrontModel.CityStorefrontsModel;
import com.mivalio.modules.businessCategories.activity.BusinessCategoryActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.StringReader;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.concurrent.locks.LockSupport;
import java.util.function.BooleanSupplier;

import marketplace.MarketplaceServer;

/**
 * Launches the app's launcher activity against the marketplace server in stubs/.
 */
public class TestSupport {
    /** Waits until banners and categories are shown. */
    public static BusinessCategoryActivity launch(CityStorefrontsModel storefrontModel) throws Exception {
        // start returns early if the port is already bound, so calling it on every launch reuses
        // the first server.
        MarketplaceServer.start();
        Context context = RuntimeEnvironment.getApplication();
        // The activity is resolved from the manifest's launcher entry. The cast on return fails if
        // that entry is not BusinessCategoryActivity.
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (storefrontModel != null) {
            intent.putExtra("storefrontModel", storefrontModel);
        }
        // setup() runs the activity through create, start, resume and becoming visible.
        Activity activity = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
        RecyclerView banners = activity.findViewById(R.id.rvBanner);
        RecyclerView categories = activity.findViewById(R.id.recyclerBusinessCategories);
        // The launch waits until both lists have children, which means both server answers have
        // arrived.
        waitFor(() -> banners.getChildCount() > 0 && categories.getChildCount() > 0);
        return (BusinessCategoryActivity) activity;
    }

    public static void waitFor(BooleanSupplier condition) {
        // Each round pauses the real thread for 5 ms and then advances the main looper by one 16
        // ms frame. It fails with "timed out" after 10 s. A condition that is already true returns
        // without idling.
        long deadline = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < deadline);
            LockSupport.parkNanos(5_000_000);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        }
    }

    /** The next screen that the activity starts, once it has, with its request code (-1 for none). */
    public static Intent started(Activity activity, Class<?> screen, int requestCode) {
        ShadowActivity shadow = shadowOf(activity);
        // peek leaves the intent queued, while get removes it, so the next call sees the start
        // after this one. A plain startActivity records request code -1.
        waitFor(() -> shadow.peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult started = shadow.getNextStartedActivityForResult();
        assertEquals(screen.getName(), started.intent.getComponent().getClassName());
        assertEquals(requestCode, started.requestCode);
        return started.intent;
    }

    /** Loads the shipped settings with one part of them replaced. */
    public static void changeSettings(String from, String to) throws Exception {
        String settings = new String(RuntimeEnvironment.getApplication().getResources().openRawResource(R.raw.settings).readAllBytes(), StandardCharsets.UTF_8);
        // A "from" text that is missing fails here, instead of silently loading the shipped
        // settings. replace swaps every occurrence of it.
        assertTrue(settings.contains(from));
        StorefrontCommonData.load(new StringReader(settings.replace(from, to)));
    }

    public static void waitForText(Activity activity, String text) {
        waitFor(() -> shows(activity.getWindow().getDecorView(), text));
    }

    private static boolean shows(View view, String text) {
        // Every view in the tree is visited, with no early exit. The match compares the whole text
        // exactly.
        boolean shows = view instanceof TextView && ((TextView) view).getText().toString().equals(text);
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            shows |= shows(((ViewGroup) view).getChildAt(i), text);
        }
        return shows;
    }
}
