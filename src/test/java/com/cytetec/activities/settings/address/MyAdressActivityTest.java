/*
 * Tests the saved-address list: row contents and the default label, making an address the default,
 * deleting one, closing the action sheet, opening the map to add one, a refused delete, and an
 * empty list. open signs in, clears User.current.Adres and waits until the screen fills it again,
 * so each test sees the list the screen loaded. choose opens a row's action sheet and checks its
 * four entries before tapping one. alert reads the newest AlertDialog, because progress dialogs
 * also appear in Robolectric's shown list.
 */
package com.cytetec.activities.settings.address;

import static com.cytetec.AppDriver.await;
import static com.cytetec.AppDriver.texts;
import static org.junit.Assert.*;

import android.app.Dialog;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.cytetec.AppDriver;
import com.cytetec.R;
import com.cytetec.activities.MapsActivity;
import com.cytetec.models.request.OtpResponse;
import com.cytetec.models.request.UpdateAddressRequest;
import com.cytetec.models.request.User;
import com.cytetec.viewModels.MobileViewModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class MyAdressActivityTest {
    StubServer server;

    @Before
    public void setUp() throws Exception {
        server = AppDriver.startServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    MyAdressActivity open(String phone) {
        // signIn returns the user whose address list is nulled here, so a non-null list later
        // marks the screen's own load.
        AppDriver.signIn(RuntimeEnvironment.getApplication(), server, phone).Adres = null; // drawn from mobile/addresses
        MyAdressActivity screen = AppDriver.launch(MyAdressActivity.class);
        await(() -> User.current.Adres != null);
        return screen;
    }

    static List<String> row(MyAdressActivity screen, int position) {
        RecyclerView list = screen.recyclerView;
        // Unspecified specs (0) let the list size itself freely, and the fixed 1080 by 1920 layout
        // then creates the holders.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        return texts(list.findViewHolderForAdapterPosition(position).itemView);
    }

    /** The latest alert shown (the progress dialogs left out). */
    static String alert() {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        // Walks from newest to oldest and skips every dialog that is not an AlertDialog; with none
        // found it returns an empty string, so the awaits below keep waiting.
        for (int i = shown.size() - 1; i >= 0; i--)
            if (shown.get(i) instanceof AlertDialog) return String.join("\n", texts(shown.get(i).getWindow().getDecorView()));
        return "";
    }

    /** Taps the row's button, then the AddressDialog button with this id. */
    static void choose(MyAdressActivity screen, int position, int button) {
        screen.recyclerView.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.imageButton10).performClick();
        // Once the row button is tapped, the sheet is the latest dialog shown.
        View sheet = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertEquals(List.of("Adres İşlemleri", "Varsayılan Yap", "Adresi Sil", "Kapat"), texts(sheet));
        sheet.findViewById(button).performClick();
    }

    @Test
    public void listsAddressesMakesDefaultDeletesAndAdds() {
        MyAdressActivity screen = open("5321112233");
        assertEquals(List.of("Ev", "Varsayılan", "Düzenle", "Ayşe Yılmaz", "Caferağa Mah. Moda Cad. No:12 D:3, Kadıköy/İstanbul",
                "5321112233"), row(screen, 0));
        assertEquals(List.of("İş", "Düzenle", "Ayşe Yılmaz", "Levent Mah. Büyükdere Cad. No:185, Beşiktaş/İstanbul", "5321112233"),
                row(screen, 1)); // no default label
        assertEquals(View.GONE, screen.empty_label.getVisibility());

        choose(screen, 1, R.id.button9);
        // Waits for both the alert and the reordered list, because the new default moves to the
        // top.
        await(() -> alert().contains("Varsayılan adresiniz başarıyla güncellendi.") && row(screen, 0).contains("İş"));
        assertEquals("Varsayılan", row(screen, 0).get(1));
        assertEquals("Ev", row(screen, 1).get(0));
        assertFalse(row(screen, 1).contains("Varsayılan"));

        choose(screen, 0, R.id.button10);
        await(() -> alert().contains("Adresiniz silinmiştir.") && screen.recyclerView.getAdapter().getItemCount() == 1);
        assertEquals("Varsayılan", row(screen, 0).get(1)); // the one left is the default

        // Counts the shown dialogs first: closing must leave only the sheet itself added, so no
        // request with its progress dialog followed.
        int dialogs = ShadowDialog.getShownDialogs().size();
        choose(screen, 0, R.id.button8); // close: nothing sent
        AppDriver.pass(500);
        assertEquals(dialogs + 1, ShadowDialog.getShownDialogs().size());

        screen.addAdressBtn.performClick();
        assertEquals(MapsActivity.class.getName(), AppDriver.nextStarted(screen).getComponent().getClassName());
    }

    @Test
    public void refusalAndEmptyList() {
        MyAdressActivity screen = open("5321112233");
        // deleted meanwhile from another phone: the server refuses and the alert says so
        AtomicReference<OtpResponse> gone = new AtomicReference<>();
        // The second address is deleted through a separate view model before the screen acts, so
        // the screen's delete of row 1 finds it already gone.
        new MobileViewModel(screen).removeAddress(new UpdateAddressRequest("cus-1001", "adr-2002"), gone::set);
        await(() -> gone.get() != null);
        choose(screen, 1, R.id.button10);
        await(() -> alert().contains("Adres silinirken bir hata oluştu."));

        MyAdressActivity empty = open("5357778899");
        // This customer has no addresses, so the adapter is set but empty.
        assertEquals(0, empty.recyclerView.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, empty.empty_label.getVisibility());
    }
}
