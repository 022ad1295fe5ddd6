/*
 * Exercises the saved-cards screen against the stub server: listing a customer's cards, deleting
 * them after a confirmation until the empty label shows, opening the add-card form, and a delete
 * the server refuses. open signs in and waits until the list adapter holds the expected count.
 * rows lays the RecyclerView out so view holders exist for each position, and delete taps a row
 * and confirms in the dialog that follows.
 */
package com.cytetec.activities.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.cytetec.AppDriver;
import com.cytetec.activities.detail.AddCardActivity;
import com.cytetec.models.request.AddCardRequest;
import com.cytetec.models.request.OtpResponse;
import com.cytetec.viewModels.MobileViewModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.concurrent.atomic.AtomicReference;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class MyCardActivityTest {
    final Context context = RuntimeEnvironment.getApplication();
    StubServer server;

    @Before
    public void setUp() throws Exception {
        server = AppDriver.startServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    MyCardActivity open(String phone, int cards) {
        AppDriver.signIn(context, server, phone);
        MyCardActivity activity = AppDriver.launch(MyCardActivity.class);
        // The adapter stays null until the screen has its answer, so it is tested for null before
        // its count is read.
        AppDriver.await(() -> activity.recyclerView.getAdapter() != null && activity.recyclerView.getAdapter().getItemCount() == cards);
        return activity;
    }

    static RecyclerView rows(MyCardActivity activity) {
        RecyclerView list = activity.recyclerView;
        // A RecyclerView creates view holders only after measure and layout; an exact 1080 by 1920
        // size leaves room for every row used here.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    /** Taps the row, then "Kartı Sil" in the confirmation. */
    static void delete(MyCardActivity activity, int row) {
        // findViewHolderForAdapterPosition returns null for a row that has not been laid out,
        // which is why rows runs first.
        rows(activity).findViewHolderForAdapterPosition(row).itemView.performClick();
        assertTrue(AppDriver.dialogText().contains("Bu kartı silmek istediğinizden emin misiniz?"));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void savedCardsAreListedDeletedAfterConfirmationUntilTheEmptyLabelAndAddOpensTheForm() {
        MyCardActivity activity = open("5321112233", 2);
        assertEquals(View.GONE, activity.empty_label.getVisibility());
        // Each card gives two texts, a name line and then a masked number, so two cards give four
        // entries.
        assertEquals(Arrays.asList("Maaş Kartım", "4111 **** **** ****", "AYSE YILMAZ", "5555 **** **** ****"), AppDriver.texts(rows(activity)));

        delete(activity, 0);
        // Deletion finishes asynchronously, so the count is awaited before the success alert is
        // read.
        AppDriver.await(() -> activity.recyclerView.getAdapter().getItemCount() == 1);
        assertTrue(AppDriver.dialogText().contains("Kartınız başarıyla silindi."));
        assertEquals(Arrays.asList("AYSE YILMAZ", "5555 **** **** ****"), AppDriver.texts(rows(activity)));

        delete(activity, 0);
        AppDriver.await(() -> activity.recyclerView.getAdapter().getItemCount() == 0);
        assertEquals(View.VISIBLE, activity.empty_label.getVisibility());

        activity.addAdressBtn.performClick();
        assertEquals(AddCardActivity.class.getName(), AppDriver.nextStarted(activity).getComponent().getClassName());
    }

    /** A card already gone from the server (removed elsewhere) is refused and the list stays. */
    @Test
    public void aRefusedDeleteShowsTheFailureAndKeepsTheList() {
        MyCardActivity activity = open("5321112233", 2);
        // The first card is removed straight through the view model, as another device would
        // remove it, before the screen tries; row 0 must be this card for the refusal to follow.
        AddCardRequest request = new AddCardRequest();
        request.customer = "cus-1001";
        request.cardId = "3001";
        AtomicReference<OtpResponse> removed = new AtomicReference<>();
        new MobileViewModel(context).removeCard(request, removed::set);
        AppDriver.await(() -> removed.get() != null);

        delete(activity, 0);
        AppDriver.await(() -> AppDriver.dialogText().contains("Kartınız silinirken bir hata oluştu."));
        // The list still holds both cards after the refusal.
        assertEquals(2, activity.recyclerView.getAdapter().getItemCount());
    }
}
