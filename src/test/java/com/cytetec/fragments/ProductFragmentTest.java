/*
 * Checks the products page of the main screen against a stub server: the category list, the
 * product grid with names and prices, switching category, adding to the stored cart and the
 * snackbar action that moves the pager, and the product detail. Prices depend on the static
 * CartFragment.selectedAddress, which is shared by every screen and test in the process, so the
 * tests set or clear it before launching. The static products helper opens the page and waits for
 * the grid, and each test calls it after signing in and launching the main screen.
 */
package com.cytetec.fragments;

import static org.junit.Assert.*;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.cytetec.AppDriver;
import com.cytetec.R;
import com.cytetec.activities.detail.ProductDetailActivity;
import com.cytetec.activities.main.MainActivity;
import com.cytetec.adapters.viewpager.FragmentAdapter;
import com.cytetec.models.request.Product;
import com.cytetec.models.request.User;
import com.cytetec.tools.S;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class ProductFragmentTest {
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

    /** Opens the products page of the main screen and waits for its grid. */
    static ProductFragment products(MainActivity main) {
        // The page is opened through its tab and taken from the pager's adapter at position 1, and
        // the wait ends once the product grid has bound at least one child view.
        main.findViewById(R.id.productext).performClick();
        ProductFragment products = (ProductFragment) ((FragmentAdapter) main.viewPager2.getAdapter()).getItem(1);
        AppDriver.await(() -> products.recyclerViewProducut.getChildCount() > 0);
        return products;
    }

    @Test
    public void categoriesProductsAddToCartAndDetail() {
        AppDriver.signIn(context, server, "5321112233");
        MainActivity main = AppDriver.launch(MainActivity.class);
        ProductFragment page = products(main);
        // No address chosen yet: the first saved one (Ev, Kadıköy) is taken, with its prices.
        assertEquals("adr-2001", CartFragment.selectedAddress.get_id());
        assertEquals(Arrays.asList("Damacana", "Cam Şişe", "Pet ve Bardak", "Pompa"), AppDriver.texts(page.recyclerViewCategory));
        // Each product shows a name then a price, so these four strings are two products.
        assertEquals(Arrays.asList("15 L Cam Damacana", "55.0₺", "19 L Damacana", "42.5₺"), AppDriver.texts(page.recyclerViewProducut));

        // Child 3 is the fourth category, "Pompa"; letting 100 ms pass gives the grid time to show
        // that category's products.
        page.recyclerViewCategory.getChildAt(3).performClick();
        AppDriver.pass(100);
        assertEquals(Arrays.asList("Elektrikli Pompa", "250.0₺", "Manuel Pompa", "60.0₺"), AppDriver.texts(page.recyclerViewProducut));

        // Position 1 is now "Manuel Pompa", whose add button must put exactly prd-25 into the cart
        // stored through S.
        RecyclerView.ViewHolder manual = page.recyclerViewProducut.findViewHolderForAdapterPosition(1);
        manual.itemView.findViewById(R.id.add).performClick();
        List<Product> cart = S.getCart(context).getProducts();
        assertEquals(1, cart.size());
        assertEquals("prd-25", cart.get(0).get_id());
        View decor = main.getWindow().getDecorView();
        // The snackbar slides in, so each check first lets 50 ms pass before looking for its
        // action button in the window's decor view.
        AppDriver.await(() -> { AppDriver.pass(50); return decor.findViewById(R.id.snackbar_action) != null; }); // it slides in
        decor.findViewById(R.id.snackbar_action).performClick();
        AppDriver.pass(1000);
        assertEquals(2, main.viewPager2.getCurrentItem());

        // The grid still shows the pump category, so its first child is "Elektrikli Pompa", the
        // product the detail must hold.
        products(main).recyclerViewProducut.getChildAt(0).performClick();
        assertEquals(ProductDetailActivity.class.getName(), AppDriver.nextStarted(main).getComponent().getClassName());
        assertEquals("Elektrikli Pompa", ProductDetailActivity.product.getName());
    }

    @Test
    public void pricesFollowTheSelectedAddressOrNone() {
        AppDriver.signIn(context, server, "5321112233");
        // Setting the static before launch makes the page price for the second saved address: 60.0
        // and 47.5 instead of 55.0 and 42.5 for the first.
        CartFragment.selectedAddress = User.current.Adres.get(1); // İş, Levent
        ProductFragment page = products(AppDriver.launch(MainActivity.class));
        assertEquals(Arrays.asList("15 L Cam Damacana", "60.0₺", "19 L Damacana", "47.5₺"), AppDriver.texts(page.recyclerViewProducut));

        AppDriver.signIn(context, server, "5357778899"); // Zeynep has no address: list prices
        // The static is cleared so the page has to choose again, and this user has no address to
        // choose: the prices change to 60.0 and 45.0 and the static stays null.
        CartFragment.selectedAddress = null;
        page = products(AppDriver.launch(MainActivity.class));
        assertEquals(Arrays.asList("15 L Cam Damacana", "60.0₺", "19 L Damacana", "45.0₺"), AppDriver.texts(page.recyclerViewProducut));
        assertNull(CartFragment.selectedAddress);
    }
}
