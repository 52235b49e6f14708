/*
 * Launches the launcher activity, waits until the first category icon has loaded, and prints the
 * heading (or its hint when empty), the sub-heading, each shown category name and the banner
 * count. It then draws the window into a bitmap and saves it as a PNG.
 */
package com.mivalio;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mivalio.modules.businessCategories.activity.BusinessCategoryActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * The start example: opens the launcher activity against the marketplace server in stubs/, prints
 * what the screen shows and writes it to target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() throws Exception {
        BusinessCategoryActivity activity = TestSupport.launch(null);
        TextView heading = activity.findViewById(R.id.tvHeading);
        RecyclerView categories = activity.findViewById(R.id.recyclerBusinessCategories);
        // Icons load asynchronously, so drawing before this point would capture empty image views.
        TestSupport.waitFor(() -> ((ImageView) categories.getChildAt(0).findViewById(R.id.ivBusinessCategory)).getDrawable() != null);
        // An empty heading falls back to its hint, such as "Select address".
        System.out.println("Heading: " + (heading.length() > 0 ? heading.getText() : heading.getHint()));
        System.out.println("Sub-heading: " + ((TextView) activity.findViewById(R.id.tvSubHeading)).getText());
        // getChildCount covers only the rows laid out on screen, not every item in the adapter.
        for (int i = 0; i < categories.getChildCount(); i++) {
            System.out.println("Category: " + ((TextView) categories.getChildAt(i).findViewById(R.id.tvBusinessCategoryName)).getText());
        }
        System.out.println("Banners: " + ((RecyclerView) activity.findViewById(R.id.rvBanner)).getAdapter().getItemCount());
        View decor = activity.getWindow().getDecorView();
        // The bitmap takes the laid-out size of the window; a zero size would make createBitmap
        // throw. The NATIVE graphics mode is what makes the drawing produce real pixels.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        // The target folder is resolved against the working directory and must already exist. PNG
        // is lossless, so the quality value of 100 has no effect.
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
