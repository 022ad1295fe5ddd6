/*
 * Checks the main screen: its five pages and bottom-bar tabs, the update dialog that follows the
 * stub server's update record, and the one-time redirect of a customer without an address. Each
 * test starts a fresh stub server, and most sign a seeded customer in before launching
 * MainActivity. selectedTab tells which tab is highlighted from the tab text colours. The update
 * tests reach the server's private update record by reflection to change the version and the
 * required flag that the screen receives.
 */
package com.cytetec.activities.main;

import static org.junit.Assert.*;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.cytetec.AppDriver;
import com.cytetec.R;
import com.cytetec.activities.settings.address.MyAdressActivity;
import com.cytetec.adapters.viewpager.FragmentAdapter;
import com.cytetec.fragments.*;
import com.cytetec.models.request.GetUpdateResponse;
import com.cytetec.viewModels.MobileViewModel;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.concurrent.atomic.AtomicReference;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Bottom-bar text views in page order, so an index into this array is also the ViewPager2 page
     * index.
     */
    static final int[] TABS = {R.id.homeText, R.id.productext, R.id.baskettext, R.id.favtext, R.id.profiletext};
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

    /** The tab the bottom bar shows selected (#070F41); every other one must be plain (#9599B3). */
    static int selectedTab(MainActivity main) {
        // Stays -1 if no tab has the selected colour; if several do, the last one found wins.
        int selected = -1;
        for (int t = 0; t < TABS.length; t++) {
            int color = ((TextView) main.findViewById(TABS[t])).getCurrentTextColor();
            // Full-alpha ARGB form of the selected colour; any other colour fails the test unless
            // it is the plain one.
            if (color == 0xFF070F41) selected = t;
            else assertEquals(0xFF9599B3, color);
        }
        return selected;
    }

    @Test
    public void fivePagesTheBottomBarAndTheUpdateDialog() {
        AppDriver.signIn(context, server, "5321112233");
        MainActivity main = AppDriver.launch(MainActivity.class);
        FragmentAdapter pages = (FragmentAdapter) main.viewPager2.getAdapter();
        Class<?>[] types = {HomeFragment.class, ProductFragment.class, CartFragment.class, HealthFragment.class, MyAccountFragment.class};
        assertEquals(5, pages.getCount());
        // getItem must return each page's fragment type in bar order.
        for (int page = 0; page < 5; page++) assertEquals(types[page], pages.getItem(page).getClass());
        assertEquals(0, selectedTab(main));
        // A tapped tab turns to its page; a swipe (a page change alone) moves the highlight too.
        for (int tab : new int[]{1, 4, 2, 3, 0}) {
            main.findViewById(TABS[tab]).performClick();
            assertEquals(tab, main.viewPager2.getCurrentItem());
            assertEquals(tab, selectedTab(main));
        }
        // Setting the page directly, with no tab click and no smooth scroll, shows that the
        // highlight follows the pager itself.
        main.viewPager2.setCurrentItem(3, false);
        assertEquals(3, selectedTab(main));

        // The seed's last version is 18, not required.
        AppDriver.await(() -> AppDriver.shownDialog("Güncelleme") != null);
        assertNotNull(AppDriver.shownDialog("Uygulamanın yeni bir sürümü mevcut. Lütfen uygulamayı güncelleyiniz."));
        ((AlertDialog) AppDriver.shownDialog("Güncelleme")).getButton(Dialog.BUTTON_POSITIVE).performClick();
        // pass(1) lets the click's follow-up run before the started intent is read.
        AppDriver.pass(1);
        Intent store = AppDriver.nextStarted(main);
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=com.cytetec", store.getDataString());
    }

    @Test
    public void updateDialogOnlyAboveVersion16AndItsRequiredMessage() throws Exception {
        // The stub's update record is private; reflection returns the live JsonObject, so edits to
        // it shape every later update response.
        Field field = StubServer.class.getDeclaredField("update");
        field.setAccessible(true);
        JsonObject android = ((JsonObject) field.get(server)).getAsJsonObject("android");
        // Marking the update as required swaps the dialog message, and the dialog is then found
        // below by that message.
        android.addProperty("required", true);
        MainActivity main = AppDriver.launch(MainActivity.class);
        AppDriver.await(() -> AppDriver.shownDialog("Güncelleme") != null);
        AlertDialog update = (AlertDialog) AppDriver.shownDialog("Uygulamanın kullanmaya devam edebilmeniz için güncellemeniz gerekmektedir.");
        update.getButton(Dialog.BUTTON_NEGATIVE).performClick();
        AppDriver.pass(1);
        assertFalse(update.isShowing());
        // The negative button closes the dialog without opening the store.
        assertNull(AppDriver.nextStarted(main));

        // With lastVersion at 16 no dialog may appear, whereas the value of 18 in the first test
        // produced one.
        android.addProperty("lastVersion", 16);
        AppDriver.launch(MainActivity.class);
        // The screen's own request went out first: once a later one is answered, so is it.
        AtomicReference<GetUpdateResponse> later = new AtomicReference<>();
        // A second request through a fresh view model: once its answer arrives, the screen's
        // earlier request has been answered too, so a missing dialog is not just a dialog that has
        // not arrived yet.
        new MobileViewModel(context).getUpdate(later::set);
        AppDriver.await(() -> later.get() != null);
        AppDriver.pass(100);
        assertNull(AppDriver.shownDialog("Güncelleme"));
    }

    @Test
    public void checkAddressSendsAUserWithoutAddressToMyAddresses() {
        AppDriver.signIn(context, server, "5357778899"); // Zeynep has no address
        // The flag is set by hand, as a sign-in through the verification screen would set it.
        MainActivity.checkAddress = true;
        MainActivity main = AppDriver.launch(MainActivity.class);
        assertEquals(MyAdressActivity.class.getName(), AppDriver.nextStarted(main).getComponent().getClassName());
        // Read once: the next main screen does not ask again.
        assertFalse(MainActivity.checkAddress);
        assertNull(AppDriver.nextStarted(AppDriver.launch(MainActivity.class)));

        AppDriver.signIn(context, server, "5321112233"); // Ayşe has two
        MainActivity.checkAddress = true;
        // A customer with addresses gets no redirect even with the flag set.
        assertNull(AppDriver.nextStarted(AppDriver.launch(MainActivity.class)));
    }
}
