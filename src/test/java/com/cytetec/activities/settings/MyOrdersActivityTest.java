/*
 * Tests the order history screen: each order's row with its date, total, items and status colour,
 * the repeat action that refills the cart, the empty label, and a pull-to-refresh when the server
 * stops answering. The default time zone is switched for each test and restored after it, since
 * the shown dates depend on it. The stored cart is cleared before the stub server starts, so that
 * repeat fills an empty cart. The window qualifier gives the phone-sized layout that the row
 * helpers read.
 */
package com.cytetec.activities.settings;

import static com.cytetec.AppDriver.await;
import static com.cytetec.AppDriver.texts;
import static org.junit.Assert.*;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.cytetec.AppDriver;
import com.cytetec.R;
import com.cytetec.activities.main.MainActivity;
import com.cytetec.models.request.Product;
import com.cytetec.tools.S;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.util.List;
import java.util.TimeZone;
import java.util.stream.Collectors;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h760dp")
public class MyOrdersActivityTest {
    StubServer server;
    TimeZone zone;

    @Before
    public void setUp() throws Exception {
        // The previous zone is kept so tearDown can restore it, because TimeZone.setDefault
        // changes the whole JVM and would leak into other tests.
        zone = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("Europe/Istanbul")); // the seed's dates are +03:00
        // Clears any cart left by an earlier test, which would otherwise sit alongside the
        // repeated products checked below.
        S.removeCart(RuntimeEnvironment.getApplication());
        server = AppDriver.startServer();
    }

    @After
    public void tearDown() {
        server.stop();
        TimeZone.setDefault(zone);
    }

    MyOrdersActivity open(String phone) {
        AppDriver.signIn(RuntimeEnvironment.getApplication(), server, phone);
        return AppDriver.launch(MyOrdersActivity.class);
    }

    /** An order's row as the phone-sized window lays it out. */
    static View row(RecyclerView list, int position) {
        // A pass before the lookup lets pending layout run so the view holder exists.
        AppDriver.pass(100);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static int rows(MyOrdersActivity screen) {
        // -1 while no adapter is set, so an await for 0 rows waits for the answer instead of
        // matching an unset list.
        return screen.recyclerView.getAdapter() == null ? -1 : screen.recyclerView.getAdapter().getItemCount();
    }

    /** The colour of the status text of the order's first item. */
    static int statusColour(View row) {
        RecyclerView items = row.findViewById(R.id.recycler_view);
        // Reads the first child of the nested item list; in the item layout the status text
        // carries the price id.
        return ((TextView) items.getChildAt(0).findViewById(R.id.price)).getCurrentTextColor();
    }

    @Test
    public void listsOrdersAndRepeatFillsTheCart() {
        MyOrdersActivity screen = open("5321112233");
        await(() -> rows(screen) == 2);
        assertEquals(View.GONE, screen.empty_label.getVisibility());
        // newest first
        assertEquals(List.of("01.06.2024 15:00", "Toplam: 60.0₺", "15 L Cam Damacana", "Hazırlanıyor", "Tekrarla"),
                texts(row(screen.recyclerView, 0)));
        // An order still being prepared shows its status in orange.
        assertEquals(Color.parseColor("#FFA500"), statusColour(row(screen.recyclerView, 0)));
        // an order's products stand side by side
        assertEquals(List.of("10.05.2024 10:30", "Toplam: 335.0₺", "19 L Damacana", "Teslim Edildi", "Elektrikli Pompa", "Teslim Edildi", "Tekrarla"),
                texts(row(screen.recyclerView, 1)));
        // Compared through the colour resource, which getColor resolves from the app's colours.
        assertEquals(screen.getResources().getColor(R.color.green), statusColour(row(screen.recyclerView, 1)));

        row(screen.recyclerView, 1).findViewById(R.id.repeat_container).performClick();
        await(() -> texts(screen.getWindow().getDecorView()).contains("Sepete Eklendi"));
        List<Product> cart = S.getCart(screen).getProducts();
        // Repeat copies every product of the order into the cart, in order.
        assertEquals(List.of("19 L Damacana", "Elektrikli Pompa"), cart.stream().map(Product::getName).collect(Collectors.toList()));

        // Tapping the snackbar's action must set MainActivity.sendCart and finish this screen.
        screen.getWindow().getDecorView().findViewById(com.google.android.material.R.id.snackbar_action).performClick();
        assertTrue(MainActivity.sendCart);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void pullToRefreshAsksAgainAndNoOrdersShowTheLabel() throws Exception {
        MyOrdersActivity none = open("5357778899");
        await(() -> rows(none) == 0);
        assertEquals(View.VISIBLE, none.empty_label.getVisibility());

        MyOrdersActivity screen = open("5334445566");
        await(() -> rows(screen) == 1);
        assertEquals(View.GONE, screen.empty_label.getVisibility());
        // This customer's single order shows its status in black.
        assertEquals(screen.getResources().getColor(R.color.black), statusColour(row(screen.recyclerView, 0)));
        // a refresh that gets no answer stops the spinner and shows the label
        server.stop();
        // SwipeRefreshLayout has no public way to fire its listener, so the private mListener
        // field is read and its onRefresh is called directly, as a pull would.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        // The spinner is turned on first, so the wait below proves the failed refresh turned it
        // off.
        screen.swipe.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(screen.swipe)).onRefresh();
        await(() -> !screen.swipe.isRefreshing());
        // With no answer, the empty label shows again.
        assertEquals(View.VISIBLE, screen.empty_label.getVisibility());
    }
}
