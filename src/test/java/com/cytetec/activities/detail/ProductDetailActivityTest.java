/*
 * Follows a product from the main screen's product grid into its detail screen and back. The
 * detail activity is built from the intent the grid click started, then recreated, and its image
 * pages, title, description and page count are read. Adding to the cart stores the product and
 * shows a snackbar. Its action finishes the detail screen, and the main screen then resumes on its
 * cart page.
 */
package com.cytetec.activities.detail;

import static org.junit.Assert.*;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.cytetec.AppDriver;
import com.cytetec.R;
import com.cytetec.activities.main.MainActivity;
import com.cytetec.models.request.Product;
import com.cytetec.tools.S;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class ProductDetailActivityTest {
    StubServer server;
    Context context;

    @Before
    public void setUp() throws Exception {
        context = RuntimeEnvironment.getApplication();
        server = AppDriver.startServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void nameDescriptionImagesAndAddToCart() throws Exception {
        AppDriver.signIn(context, server, "5321112233");
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        // Switches the main screen to the product list; the grid fills from the stub server, hence
        // the wait.
        main.findViewById(R.id.productext).performClick();
        RecyclerView grid = main.findViewById(R.id.recyclerViewProducut);
        AppDriver.await(() -> grid.getChildCount() > 0);
        // The first product in the grid is the 15 L glass one at 55.0, as the checks below show.
        grid.getChildAt(0).performClick();
        // Robolectric only records started intents, so the detail activity is built by hand from
        // the one the grid click produced.
        ActivityController<ProductDetailActivity> shown = Robolectric.buildActivity(ProductDetailActivity.class, AppDriver.nextStarted(main)).setup();
        shown.recreate(); // turned or restored: the pages come back with their images
        ProductDetailActivity detail = shown.get();
        // The first page's image loads asynchronously, so the test waits for a drawable.
        ImageView image = detail.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.img);
        AppDriver.await(() -> image.getDrawable() != null);

        assertEquals("15 L Cam Damacana", ((TextView) detail.findViewById(R.id.title)).getText().toString());
        assertEquals("15 L Cam Damacana", ((TextView) detail.findViewById(R.id.title2)).getText().toString());
        assertEquals("15 litrelik cam damacanada doğal kaynak suyu.", ((TextView) detail.findViewById(R.id.desc)).getText().toString().trim());
        // The pager holds two pages for this product.
        assertEquals(2, ((ViewPager) detail.findViewById(R.id.viewPager)).getAdapter().getCount());

        detail.findViewById(R.id.button5).performClick();
        List<Product> cart = S.getCart(context).getProducts();
        assertEquals(1, cart.size());
        // The cart entry keeps the product's price, compared with zero tolerance.
        assertEquals(55.0, cart.get(0).getPrice(), 0);
        AppDriver.await(() -> { AppDriver.pass(50); return detail.findViewById(R.id.snackbar_action) != null; }); // it slides in
        assertTrue(AppDriver.texts(detail.getWindow().getDecorView()).contains("Sepete Eklendi"));

        // "SEPETE GİT" goes back to the main screen, which then shows the cart page.
        detail.findViewById(R.id.snackbar_action).performClick();
        assertTrue(detail.isFinishing());
        // Pausing and resuming runs the main screen's resume logic. That logic moves the pager to
        // index 2 and clears the static sendCart flag.
        controller.pause().resume();
        assertEquals(2, main.viewPager2.getCurrentItem());
        assertFalse(MainActivity.sendCart);
    }
}
