/*
 * Tests the cart page inside MainActivity: rows and totals as amounts change, clearing the cart,
 * the order confirmation, changing the delivery address and the delivery time, and the
 * missing-address alert. cartWith signs a seeded customer in, adds products from the product grid
 * and switches to the cart page, waiting until the address name and the rows appear. pickAddress
 * and pickTomorrow open the page's picker dialogs, set their NumberPicker values and tap done.
 * shown formats the expected delivery text with Turkish day names. The cart stored through S is
 * checked alongside the views.
 */
package com.cytetec.fragments;

import static org.junit.Assert.*;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.cytetec.AppDriver;
import com.cytetec.R;
import com.cytetec.activities.detail.OrderActivity;
import com.cytetec.activities.main.MainActivity;
import com.cytetec.adapters.viewpager.FragmentAdapter;
import com.cytetec.models.Cart;
import com.cytetec.models.request.AddressDetail;
import com.cytetec.models.request.Product;
import com.cytetec.models.request.User;
import com.cytetec.tools.S;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h760dp") // a phone's height: both rows in view
public class CartFragmentTest {
    StubServer server;
    Context context;
    /**
     * Kept in a field so tests can read the intents it starts after the helper returns.
     */
    MainActivity main;

    @Before
    public void setUp() throws Exception {
        context = RuntimeEnvironment.getApplication();
        server = AppDriver.startServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Signs Ayşe in, adds the first products of the grid (Kadıköy prices) and opens the cart page. */
    CartFragment cartWith(int products) {
        AppDriver.signIn(context, server, "5321112233");
        main = AppDriver.launch(MainActivity.class);
        // The products tab is opened first so the grid loads; its add buttons fill the cart before
        // the basket tab is opened.
        main.findViewById(R.id.productext).performClick();
        RecyclerView grid = main.findViewById(R.id.recyclerViewProducut);
        // The grid's first children are the products taken, in order, so products must not exceed
        // the number of laid-out children.
        AppDriver.await(() -> grid.getChildCount() > 0);
        for (int i = 0; i < products; i++)
            grid.getChildAt(i).findViewById(R.id.add).performClick();
        main.findViewById(R.id.baskettext).performClick();
        // Page 2 of the adapter is the cart fragment, matching the page order checked in
        // MainActivityTest.
        CartFragment cart = (CartFragment) ((FragmentAdapter) main.viewPager2.getAdapter()).getItem(2);
        // The address name fills from the server's answer and the rows from the stored cart, so
        // both are awaited.
        AppDriver.await(() -> cart.address_name.getText().length() > 0 && cart.recycler_view.getChildCount() == products);
        return cart;
    }

    static String text(TextView view) {
        return view.getText().toString();
    }

    @Test
    public void rowsTotalClearOrderAndAddProduct() {
        CartFragment cart = cartWith(2);
        assertEquals("Ev", text(cart.address_name));
        assertEquals("Hemen", text(cart.date_text));
        // Each row gives name, price, minus, amount and plus; 55.0 plus 42.5 makes the 97.5 total
        // below.
        assertEquals(Arrays.asList("15 L Cam Damacana", "55.0₺", "-", "1", "+", "19 L Damacana", "42.5₺", "-", "1", "+"),
                AppDriver.texts(cart.recycler_view));
        assertEquals("97.5₺", text(cart.price));
        assertEquals(View.GONE, cart.empty_label.getVisibility());

        View row = cart.recycler_view.getChildAt(0);
        row.findViewById(R.id.plus).performClick();
        // Plus doubles the row price to 110.0 and raises the total to 110.0 + 42.5 = 152.5, and
        // the stored amount becomes 2.
        assertEquals(Arrays.asList("15 L Cam Damacana", "110.0₺", "-", "2", "+"), AppDriver.texts(row));
        assertEquals("152.5₺", text(cart.price));
        assertEquals(2, S.getCart(context).getProducts().get(0).amount);
        row.findViewById(R.id.minus).performClick();
        assertEquals("97.5₺", text(cart.price));
        row.findViewById(R.id.minus).performClick(); // at 1: the row goes
        // A pass before the rows are read again, so the removal shows in the list.
        AppDriver.pass(100);
        assertEquals(Arrays.asList("19 L Damacana", "42.5₺", "-", "1", "+"), AppDriver.texts(cart.recycler_view));
        assertEquals("42.5₺", text(cart.price));
        assertEquals(1, S.getCart(context).getProducts().size());

        cart.add.performClick();
        // The order button asks for the address to be confirmed first, and its message names the
        // selected address.
        AlertDialog confirm = (AlertDialog) AppDriver.shownDialog("Adres Teyit");
        assertNotNull(AppDriver.shownDialog("Siparişiniz \nCaferağa Mah. Moda Cad. No:12 D:3, Kadıköy/İstanbul\nAdresine gönderilecektir."));
        confirm.getButton(Dialog.BUTTON_POSITIVE).performClick();
        AppDriver.pass(1);
        // Confirming opens OrderActivity.
        assertEquals(OrderActivity.class.getName(), AppDriver.nextStarted(main).getComponent().getClassName());

        // Remove empties the whole cart: the total falls to 0.0, the empty label shows and the
        // order button is disabled.
        cart.remove.performClick();
        AppDriver.pass(100);
        assertEquals(0, cart.recycler_view.getChildCount());
        assertEquals("0.0₺", text(cart.price));
        assertEquals(View.VISIBLE, cart.empty_label.getVisibility());
        assertFalse(cart.add.isEnabled());
        cart.addProduct.performClick();
        // Add product turns the pager to the products page, index 1.
        assertEquals(1, main.viewPager2.getCurrentItem());
    }

    /** Turns the address picker (PickerPanel) to an entry of the user's list and taps "Tamam". */
    static void pickAddress(CartFragment cart, int index) {
        cart.address_container.performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        ((NumberPicker) sheet.findViewById(R.id.picker)).setValue(index);
        sheet.findViewById(R.id.done).performClick();
        AppDriver.pass(100);
    }

    @Test
    public void aChangeOfAddressEmptiesTheCart() {
        CartFragment cart = cartWith(1);
        pickAddress(cart, 0); // the same address: nothing changes
        assertEquals(1, S.getCart(context).getProducts().size());
        assertEquals("Ev", text(cart.address_name));

        pickAddress(cart, 1); // İş: the prices differ, so the cart is emptied
        assertEquals(0, S.getCart(context).getProducts().size());
        assertEquals(0, cart.recycler_view.getChildCount());
        AlertDialog warning = (AlertDialog) AppDriver.shownDialog("Adrese göre fiyat değişikliğinden dolayı ürünleriniz güncellendi.");
        // It becomes the default on the server, and the reloaded list starts with it.
        AppDriver.await(() -> "adr-2002".equals(User.current.Adres.get(0).get_id()));
        assertEquals("İş", text(cart.address_name));
        warning.getButton(Dialog.BUTTON_POSITIVE).performClick();
        AppDriver.pass(1);

        pickAddress(cart, 1); // Ev, with an empty cart: taken as it is, without a warning
        assertEquals("Ev", text(cart.address_name));
        // selectedAddress is static, so the choice is read from the class and not from this
        // fragment.
        assertEquals("adr-2001", CartFragment.selectedAddress.get_id());
        // No warning appears, because an empty cart has nothing to reprice.
        assertNull(AppDriver.shownDialog("Uyarı"));

        // Refreshed (here by "add product"), the page reloads the addresses and keeps the choice.
        List<AddressDetail> before = User.current.Adres;
        cart.addProduct.performClick();
        // Compared by identity: a reload puts a new list object in place, even if its content is
        // the same.
        AppDriver.await(() -> User.current.Adres != before);
        assertEquals("Ev", text(cart.address_name));
        assertEquals("adr-2001", CartFragment.selectedAddress.get_id());
    }

    /** Without a saved address the order button asks for one instead of confirming. */
    @Test
    public void theOrderButtonWithoutAnAddressShowsTheAlert() {
        AppDriver.signIn(context, server, "5357778899");
        // A cart is built and saved directly, so the page has one row without going through the
        // product grid.
        new Cart().add(new Product().set_id("prd-2").setName("19 L Damacana").setPrice(42.5)).save(context);
        main = AppDriver.launch(MainActivity.class);
        main.findViewById(R.id.baskettext).performClick();
        CartFragment cart = (CartFragment) ((FragmentAdapter) main.viewPager2.getAdapter()).getItem(2);
        AppDriver.await(() -> cart.recycler_view.getChildCount() == 1);
        // Without saved addresses, the name field shows the add-address prompt.
        assertEquals("Adres Ekle", text(cart.address_name));
        cart.add.performClick();
        assertNotNull(AppDriver.shownDialog("Adres bulunamadı."));
        // The order confirmation must not appear as well.
        assertNull(AppDriver.shownDialog("Adres Teyit"));
    }

    /** Picks tomorrow at this time in the delivery-time dialog and taps "Tamam". */
    static void pickTomorrow(CartFragment cart, int hour, int minute) {
        cart.date_container.performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        ViewGroup picker = sheet.findViewById(R.id.single_day_picker);
        int[] values = {1, hour, minute}; // day (0 is today), hour, minute
        // The day, hour and minute pickers are the first three children of the picker layout, in
        // that order.
        for (int i = 0; i < 3; i++) ((NumberPicker) picker.getChildAt(i)).setValue(values[i]);
        sheet.findViewById(R.id.done).performClick();
        AppDriver.pass(100);
    }

    /** What the cart shows for this time on the given day from today. */
    static String shown(int days, int hour, int minute) {
        // Built from the current clock, so it matches the same day the cart counts from; only the
        // hour and minute are set, and the format ignores seconds.
        Calendar time = Calendar.getInstance();
        time.add(Calendar.DATE, days);
        time.set(Calendar.HOUR_OF_DAY, hour);
        time.set(Calendar.MINUTE, minute);
        // EEEE gives the Turkish day name, matching the cart's delivery text.
        return new SimpleDateFormat("EEEE - HH:mm", Locale.forLanguageTag("tr")).format(time.getTime());
    }

    @Test
    public void deliveryTimeIsRoundedUpAndKeptBetween9And21InTheFuture() {
        CartFragment cart = cartWith(1);
        pickTomorrow(cart, 10, 15);
        // 10:15 rounds up to the next half hour, 10:30.
        assertEquals(shown(1, 10, 30), text(cart.date_text));
        pickTomorrow(cart, 20, 25);
        // 20:25 likewise becomes 20:30, which is still inside the hours.
        assertEquals(shown(1, 20, 30), text(cart.date_text));
        // 20:45 rounds to 21:00 and 08:10 to 08:30: both outside the hours, the time stays.
        for (int[] time : new int[][]{{20, 45}, {8, 10}}) {
            pickTomorrow(cart, time[0], time[1]);
            AlertDialog warning = (AlertDialog) AppDriver.shownDialog("Saat 09:00 ile 20:00 arası için sipariş verebilirsiniz.");
            // A refused time leaves the last accepted one, 20:30, in place.
            assertEquals(shown(1, 20, 30), text(cart.date_text));
            warning.getButton(Dialog.BUTTON_POSITIVE).performClick();
            AppDriver.pass(1);
        }
        // The picker offers no past day; the rule itself refuses one.
        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DATE, -1);
        yesterday.set(Calendar.HOUR_OF_DAY, 10);
        // isDateValid is called directly with a past date; it returns false and shows the
        // past-date alert.
        assertFalse(cart.isDateValid(yesterday.getTime()));
        assertNotNull(AppDriver.shownDialog("Geçmiş tarihe sipariş verilemez."));
    }
}
