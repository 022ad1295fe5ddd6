/*
 * Signs in a user, opens the main screen and works through the home page. Of the three banners,
 * the third has no product and the first starts the product detail. Two buttons each move the
 * pager to index 2, and a contact button shows a dialog whose call action starts a dial intent for
 * the shown number.
 */
package com.cytetec.fragments;

import static org.junit.Assert.*;

import android.app.Dialog;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.cytetec.AppDriver;
import com.cytetec.R;
import com.cytetec.activities.detail.ProductDetailActivity;
import com.cytetec.activities.main.MainActivity;
import com.cytetec.adapters.viewpager.FragmentAdapter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {
    StubServer server;

    @Before
    public void setUp() throws Exception {
        server = AppDriver.startServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void bannersCartButtonsAndContactSheet() {
        AppDriver.signIn(RuntimeEnvironment.getApplication(), server, "5321112233");
        MainActivity main = AppDriver.launch(MainActivity.class);
        // The home fragment is taken from the pager's adapter at position 0, not looked up among
        // attached fragments.
        HomeFragment home = (HomeFragment) ((FragmentAdapter) main.viewPager2.getAdapter()).getItem(0);
        RecyclerView banners = home.recyclerView;
        AppDriver.await(() -> banners.getAdapter() != null && banners.getChildCount() > 0);
        assertEquals(3, banners.getAdapter().getItemCount());
        // The third banner has no product: a tap does nothing. The first one opens its product.
        for (int banner : new int[]{2, 0}) {
            // Scrolling to the banner and letting 100 ms pass gets its view holder bound first;
            // for a position that is off screen, findViewHolderForAdapterPosition could return
            // null.
            banners.scrollToPosition(banner);
            AppDriver.pass(100);
            banners.findViewHolderForAdapterPosition(banner).itemView.performClick();
        }
        // Both taps happen before this check, so exactly one start must be recorded: the first
        // nextStarted is the detail started by banner 0, and the null after it shows banner 2
        // started nothing.
        assertEquals(ProductDetailActivity.class.getName(), AppDriver.nextStarted(main).getComponent().getClassName());
        assertNull(AppDriver.nextStarted(main));
        assertEquals("19 L Damacana", ProductDetailActivity.product.getName());

        for (int button : new int[]{R.id.imageView6, R.id.imageButton4}) {
            // The pager is put back on index 0, without animation, before each button so that
            // reaching index 2 can only come from that button's click.
            main.viewPager2.setCurrentItem(0, false);
            home.getView().findViewById(button).performClick();
            assertEquals(2, main.viewPager2.getCurrentItem());
        }

        home.getView().findViewById(R.id.imageButton3).performClick();
        AppDriver.pass(100);
        Dialog contact = AppDriver.shownDialog("444 00 00");
        contact.findViewById(R.id.call).performClick();
        Intent dial = AppDriver.nextStarted(main);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The number shown as "444 00 00" is dialled without its spaces.
        assertEquals("tel:4440000", dial.getDataString());
    }
}
