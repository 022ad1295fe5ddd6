/*
 * Exercises the add-card form against a stub server, signed in as a customer whose saved card list
 * starts empty. Fields are filled one key at a time so the form's watchers format the card number
 * and rewrite the expiry. A saved card is checked by reading the customer's cards back through
 * MobileViewModel. The tests also cover the order of required-field errors, the expiry rules, and
 * a server refusal that shows a dialog and keeps the screen open.
 */
package com.cytetec.activities.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.cytetec.AppDriver;
import com.cytetec.models.request.CreditCardItem;
import com.cytetec.models.request.User;
import com.cytetec.viewModels.MobileViewModel;
import com.rey.material.widget.EditText;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class AddCardActivityTest {
    final Context context = RuntimeEnvironment.getApplication();
    StubServer server;
    /**
     * Launched anew in setUp after sign-in, so User.current is set by the time the form saves.
     */
    AddCardActivity activity;

    @Before
    public void setUp() throws Exception {
        server = AppDriver.startServer();
        AppDriver.signIn(context, server, "5357778899");
        activity = AppDriver.launch(AddCardActivity.class);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Types key by key, as the keyboard does, so the field's watchers see each change. */
    static void type(EditText field, String keys) {
        // A watcher may rewrite the text after any key, and the next key is appended to that
        // rewritten text.
        for (char key : keys.toCharArray())
            field.getText().append(key);
    }

    /**
     * Fills every field the save button asks for. The expiry is typed as four digits with no
     * separator.
     */
    void fill(String number, String date) {
        type(activity.card_holder, "ZEYNEP KAYA");
        type(activity.card_number, number);
        type(activity.date, date);
        type(activity.cvv, "123");
        type(activity.card_name, "Market");
    }

    @Test
    public void aFilledCardIsSavedForTheCustomerAndTheScreenCloses() {
        fill("4111111111111111", "1229");
        // Sixteen digits are shown in four groups, 19 characters in all.
        assertEquals("4111 1111 1111 1111", activity.card_number.getText().toString());
        activity.save.performClick();
        // Saving is asynchronous; the activity finishing is the sign that the server accepted the
        // card.
        AppDriver.await(() -> activity.isFinishing());

        AtomicReference<List<CreditCardItem>> cards = new AtomicReference<>();
        // The list is fetched afresh from the server, so this checks what was stored rather than
        // what the form holds.
        new MobileViewModel(context).getCards(User.current.get_id(), cards::set);
        AppDriver.await(() -> cards.get() != null);
        assertEquals(1, cards.get().size());
        assertEquals("Market", cards.get().get(0).getName());
        // The stored card reads back with CardNo set to the number's first four digits.
        assertEquals("4111", cards.get().get(0).CardNo);
    }

    /** Required fields in order; MM/YY: 2-9 first gets a leading zero, a month above 12 loses its second digit, 4 digits at most, 3 are refused. */
    @Test
    public void requiredFieldsAreAskedForInOrderAndTheExpiryKeepsAValidMonth() {
        activity.save.performClick();
        assertEquals(List.of("Lütfen kart sahibi girin."), AppDriver.texts(activity.card_holder));
        type(activity.card_holder, "ZEYNEP KAYA");
        activity.save.performClick();
        assertEquals(List.of("Lütfen kart numarası girin."), AppDriver.texts(activity.card_number));
        type(activity.card_number, "4111111111111111");
        activity.save.performClick();
        assertEquals(List.of("Lütfen son kullanma tarihi girin."), AppDriver.texts(activity.date));
        type(activity.date, "5");
        assertEquals("05", activity.date.getText().toString());
        activity.date.getText().clear();
        type(activity.date, "15");
        // "1" then "5" would make month 15, above 12, so the "5" is dropped and "1" remains.
        assertEquals("1", activity.date.getText().toString());
        type(activity.date, "2307");
        // Starting from "1": "2" gives 12, "3" and "0" give 1230, and the final "7" is refused
        // because four digits is the limit.
        assertEquals("1230", activity.date.getText().toString());
        activity.save.performClick();
        assertEquals(List.of("Lütfen CVV girin."), AppDriver.texts(activity.cvv));
        assertFalse(activity.isFinishing());

        // Three digits are no MM/YY: the field says so, and no card is sent.
        type(activity.cvv, "123");
        // Removing index 3 to 4 drops the last digit, leaving "123".
        activity.date.getText().delete(3, 4);
        activity.save.performClick();
        assertTrue(AppDriver.texts(activity.date).contains("Lütfen son kullanma tarihini AY/YIL (AA/YY) formatında girin."));
        AtomicReference<List<CreditCardItem>> cards = new AtomicReference<>();
        new MobileViewModel(context).getCards(User.current.get_id(), cards::set);
        AppDriver.await(() -> cards.get() != null);
        AppDriver.pass(100);
        // The list is still empty, so the three-digit expiry never reached the server.
        assertEquals(List.of(), cards.get());
        // An empty dialog text shows the refusal stayed on the field and no dialog was raised.
        assertEquals("", AppDriver.dialogText());
    }

    @Test
    public void aRefusedCardShowsTheServersMessageAndStays() {
        // The number has 15 digits, one short. The form sends it anyway, and the server's refusal
        // comes back in a dialog.
        fill("411111111111111", "1229");
        activity.save.performClick();
        AppDriver.await(() -> AppDriver.dialogText().contains("Kart numarası 16 haneli olmalıdır."));
        assertTrue(AppDriver.dialogText().startsWith("Hata"));
        assertFalse(activity.isFinishing());
    }
}
