/*
 * Smoke-checks screens that need no server. Each activity is launched through AppDriver, its
 * window text is searched for a title, and its back control is clicked to confirm it finishes. The
 * address list also has its rows laid out so the first row's text can be read and a row click can
 * be followed to the next started screen. The two fragments are checked by attaching them to an
 * order-detail activity and reading their text.
 */
package com.cytetec.activities;

import static com.cytetec.AppDriver.texts;
import static org.junit.Assert.*;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.cytetec.AppDriver;
import com.cytetec.R;
import com.cytetec.activities.settings.OrderDetailActivity;
import com.cytetec.activities.settings.SubscribeActivity;
import com.cytetec.activities.settings.address.AddNewAdressActivity;
import com.cytetec.activities.settings.address.AddressLastStepActivity;
import com.cytetec.fragments.AddCreditCart;
import com.cytetec.fragments.CheckoutFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PlainScreensTest {

    /**
     * Shared by several screens: the title must appear anywhere in the window's text. The
     * activity's simple name labels the failure if the back click does not finish it.
     */
    static void closesWithBack(Class<? extends Activity> type, int back, String title) {
        Activity screen = AppDriver.launch(type);
        assertTrue(texts(screen.getWindow().getDecorView()).contains(title));
        screen.findViewById(back).performClick();
        assertTrue(type.getSimpleName(), screen.isFinishing());
    }

    static void inflates(OrderDetailActivity host, Fragment fragment, String title) {
        // commitNow runs the transaction at once, so the fragment's view exists for the next line;
        // a plain commit would leave getView() null there.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        assertTrue(texts(fragment.getView()).contains(title));
    }

    @Test
    public void plainScreensOpenAndClose() {
        AddNewAdressActivity add = AppDriver.launch(AddNewAdressActivity.class);
        RecyclerView rows = add.findViewById(R.id.recyclerViewAddresses);
        assertEquals(5, rows.getAdapter().getItemCount());
        // Until the list is measured and laid out it has no child views, and getChildAt would
        // return null.
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 1920);
        assertEquals("Kağıthane, İstanbul, Türkiye", texts(rows.getChildAt(0)).get(0));
        // The click on the third row is expected to start the map screen.
        rows.getChildAt(2).performClick();
        Intent next = AppDriver.nextStarted(add);
        assertEquals(MapsActivity.class.getName(), next.getComponent().getClassName());
        add.findViewById(R.id.backbuttoncard).performClick();
        assertTrue(add.isFinishing());

        closesWithBack(AddressLastStepActivity.class, R.id.back, "Adres Detayı");
        closesWithBack(SubscribeActivity.class, R.id.backbuttoncard, "Abonelik");

        OrderDetailActivity detail = AppDriver.launch(OrderDetailActivity.class);
        assertTrue(texts(detail.getWindow().getDecorView()).contains("Sipariş Detayı"));
        inflates(detail, new CheckoutFragment(), "Ödeme");
        inflates(detail, new AddCreditCart(), "Kart Ekle");
    }
}
