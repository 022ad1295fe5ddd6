/*
 * Walks the checkout screen against a stub server. Each test signs in, fills the cart, opens
 * OrderActivity and waits for the payment list to load. The list holds the customer's saved cards,
 * then an add-card entry, then a cash entry, so two cards give four entries and none give two.
 * Tests cover the default choice and how a choice survives the screen being stopped and restarted.
 * They also cover the two agreement boxes, which must both be ticked. Finally, an order goes
 * through to a success dialog, and the refusals for an empty cart or a missing address are
 * checked.
 */
package com.cytetec.activities.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.cytetec.AppDriver;
import com.cytetec.R;
import com.cytetec.activities.ReaderActivity;
import com.cytetec.activities.main.MainActivity;
import com.cytetec.adapters.recyclerview.CardListAdapter;
import com.cytetec.models.Cart;
import com.cytetec.models.request.AddCardRequest;
import com.cytetec.models.request.CreditCardItem;
import com.cytetec.models.request.OtpResponse;
import com.cytetec.models.request.Product;
import com.cytetec.models.request.User;
import com.cytetec.tools.S;
import com.cytetec.tools.views.SuccessDialog;
import com.cytetec.viewModels.MobileViewModel;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class OrderActivityTest {
    final Context context = RuntimeEnvironment.getApplication();
    StubServer server;

    @Before
    public void setUp() throws Exception {
        server = AppDriver.startServer();
        // selectedCard is static and outlives an activity, so a choice from an earlier test would
        // otherwise carry over.
        OrderActivity.selectedCard = null;
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Signs in, puts `amount` × "19 L Damacana" (42.5) in the cart, opens checkout and waits for the entries. */
    ActivityController<OrderActivity> checkout(String phone, int amount, int entries) {
        AppDriver.signIn(context, server, phone);
        Cart cart = new Cart();
        for (int i = 0; i < amount; i++)
            cart.add(new Product().set_id("prd-2").setName("19 L Damacana").setPrice(42.5));
        cart.save(context);
        ActivityController<OrderActivity> controller = Robolectric.buildActivity(OrderActivity.class).setup();
        // The list is filled asynchronously from the server. Waiting for the expected count
        // ensures the cards and both extra entries are all in.
        AppDriver.await(() -> entries(controller.get()).size() == entries);
        return controller;
    }

    static List<CreditCardItem> entries(OrderActivity activity) {
        // The adapter's backing list, which holds entries whether or not they are laid out as
        // rows.
        return ((CardListAdapter) activity.recyclerView.getAdapter()).getList();
    }

    /** The payment list laid out on a whole screen, so that every entry has its row. */
    static RecyclerView rows(OrderActivity activity) {
        RecyclerView list = activity.recyclerView;
        // EXACTLY specs give the list a full screen, so every entry is bound to a row and
        // findViewHolderForAdapterPosition can return its holder.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    static String started(OrderActivity activity) {
        return AppDriver.nextStarted(activity).getComponent().getClassName();
    }

    @Test
    public void cardOrderWithTheFirstSavedCardSucceedsClearsTheCartAndReturnsToMain() {
        OrderActivity activity = checkout("5321112233", 2, 4).get();
        // Two products at 42.5 make 85.0, shown with the lira sign after it.
        assertEquals("85.0₺", activity.price.getText().toString());
        assertEquals(Arrays.asList("Maaş Kartım", "AYSE YILMAZ", "Kredi Kartı Ekle", "Nakit Ödeme"), AppDriver.texts(rows(activity)));
        // With no remembered choice, the first saved card is selected by default.
        assertEquals("3001", activity.findSelectedCard().getCardID());

        // Each box also opens its own agreement in the reader, setting ReaderActivity.raw to a
        // different asset before the start.
        activity.checkBox.performClick();
        assertEquals(ReaderActivity.class.getName(), started(activity));
        assertEquals(S.AYDINLATMA, ReaderActivity.raw);
        activity.checkBox2.performClick();
        assertEquals(S.SATIS, ReaderActivity.raw);
        assertEquals(ReaderActivity.class.getName(), started(activity));

        activity.add.performClick();
        // The order call is asynchronous, and successDialog being set marks its completion. By
        // then the cart must be empty.
        AppDriver.await(() -> activity.successDialog != null);
        assertTrue(AppDriver.dialogText().contains("Siparişiniz alındı."));
        assertTrue(S.getCart(context).getProducts().isEmpty());
        // The dialog's button leads back to the main screen and finishes checkout.
        activity.successDialog.getView().findViewById(R.id.button8).performClick();
        assertEquals(MainActivity.class.getName(), started(activity));
        assertTrue(activity.isFinishing());

        // Given a theme, the dialog opens expanded in it.
        SuccessDialog themed = new SuccessDialog(activity, com.google.android.material.R.style.ThemeOverlay_MaterialComponents_Light_BottomSheetDialog).show();
        assertNotNull(AppDriver.shownDialog("Siparişiniz alındı."));
        // The bottom-sheet behavior belongs to the parent of the dialog's view, so it is looked up
        // there.
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, BottomSheetBehavior.from((View) themed.getView().getParent()).getState());
    }

    /** Cash stays the one chosen entry when the list is rebuilt on return from the agreement texts. */
    @Test
    public void cashChosenBeforeReadingTheAgreementsIsOrderedAsCash() {
        ActivityController<OrderActivity> controller = checkout("5321112233", 1, 4);
        OrderActivity activity = controller.get();
        // Positions follow the list order: 3 is cash and 2 is the add-card entry.
        rows(activity).findViewHolderForAdapterPosition(3).itemView.performClick();
        rows(activity).findViewHolderForAdapterPosition(2).itemView.performClick();
        assertEquals(AddCardActivity.class.getName(), started(activity)); // "Kredi Kartı Ekle" keeps the choice
        assertTrue(activity.findSelectedCard().cash);

        activity.checkBox.performClick();
        activity.checkBox2.performClick();
        // Stopping and restarting takes the activity through the same callbacks as returning from
        // the reader, which reloads the list.
        controller.pause().stop().restart().start().resume();
        AppDriver.await(() -> entries(activity).size() == 4);
        // After the reload only the last entry, cash, is selected.
        assertEquals(Arrays.asList(false, false, false, true), Arrays.asList(entries(activity).stream().map(c -> c.selected).toArray()));
        activity.add.performClick();
        AppDriver.await(() -> activity.successDialog != null);
    }

    /** A remembered card deleted since (on "Kartlarım") leaves the first saved card chosen, and it is paid with. */
    @Test
    public void aDeletedRememberedCardGivesWayToTheFirstCard() {
        ActivityController<OrderActivity> controller = checkout("5321112233", 1, 4);
        OrderActivity activity = controller.get();
        // Position 1 is the second saved card, which becomes the chosen one.
        rows(activity).findViewHolderForAdapterPosition(1).itemView.performClick();
        AddCardRequest delete = new AddCardRequest();
        delete.cardId = activity.findSelectedCard().getCardID();
        delete.customer = User.current.get_id();
        AtomicReference<OtpResponse> deleted = new AtomicReference<>();
        // The card is removed on the server, so the checkout list is stale until it is reloaded.
        new MobileViewModel(context).removeCard(delete, deleted::set);
        AppDriver.await(() -> deleted.get() != null && deleted.get().isResult());

        controller.pause().stop().restart().start().resume();
        // One card fewer leaves three entries.
        AppDriver.await(() -> entries(activity).size() == 3);
        // The chosen card no longer exists, so the first card is selected again.
        assertEquals("3001", activity.findSelectedCard().getCardID());
        activity.checkBox.performClick();
        activity.checkBox2.performClick();
        activity.add.performClick();
        AppDriver.await(() -> activity.successDialog != null);
    }

    @Test
    public void bothAgreementsAreRequiredAndARefusalShowsTheServersMessage() {
        // The cart is left empty, which shows the agreements are checked before the cart.
        OrderActivity activity = checkout("5321112233", 0, 4).get();
        activity.add.performClick();
        // The alert comes both with neither box ticked and with only one ticked, and no request
        // goes out.
        assertTrue(AppDriver.dialogText().contains("Lütfen tüm sözleşmeleri kabul edin."));
        activity.checkBox.performClick();
        activity.add.performClick();
        assertTrue(AppDriver.dialogText().contains("Lütfen tüm sözleşmeleri kabul edin."));

        activity.checkBox2.performClick();
        activity.add.performClick();
        // With both boxes ticked the request is sent and the server refuses the empty cart. The
        // dialog text joins title, message and both buttons with newlines.
        AppDriver.await(() -> AppDriver.dialogText().equals("Hata\nSepetiniz boş.\nİptal\nTamam"));
    }

    /** Without saved cards cash is the chosen entry; without an address nothing is sent. */
    @Test
    public void customerWithoutCardsOrAddressGetsCashAndTheAddressAlert() {
        // This customer has no cards, leaving only add-card and cash, so two entries are awaited.
        OrderActivity activity = checkout("5357778899", 1, 2).get();
        assertTrue(activity.findSelectedCard().cash);
        activity.checkBox.performClick();
        activity.checkBox2.performClick();
        activity.add.performClick();
        // Asserted without waiting: the missing address is caught on the click itself.
        assertTrue(AppDriver.dialogText().contains("Adres bulunamadı."));
    }
}
