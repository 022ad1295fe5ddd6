/*
 * Shows the current user's saved cards in a list and lets the user delete one after confirming.
 * Each resume calls getCards, which asks MobileViewModel for the cards of User.current and hands
 * the result, or an empty list, to initCards. initCards rebuilds the adapter, sets the empty label
 * and routes card selection to showDelete. Confirming the dialog calls removeCard, which sends the
 * delete and, on success, runs getCards again so the list is redrawn from the server.
 */
package com.cytetec.activities.settings;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cytetec.R;
import com.cytetec.activities.detail.AddCardActivity;
import com.cytetec.adapters.recyclerview.MyCardsAdapter;
import com.cytetec.db.Routes;
import com.cytetec.models.request.AddCardRequest;
import com.cytetec.models.request.CreditCardItem;
import com.cytetec.models.request.User;
import com.cytetec.viewModels.MobileViewModel;

import java.util.ArrayList;
import java.util.List;

public class MyCardActivity extends AppCompatActivity {

    @BindView(R.id.cards)
    RecyclerView recyclerView;

    @BindView(R.id.backbuttoncard)
    com.rey.material.widget.ImageButton backbuttoncard;

    @BindView(R.id.empty_label)
    com.rey.material.widget.TextView empty_label;

    @BindView(R.id.addAdressBtn)
    View addAdressBtn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_card);
        // Binding must follow setContentView, because the generated binder searches the window's
        // decor view for the ids.
        ButterKnife.bind(this);

        backbuttoncard.setOnClickListener(v -> onBackPressed());
        addAdressBtn.setOnClickListener(v -> showAdd());
    }

    @Override
    protected void onResume() {
        super.onResume();
        getCards();
        // Marks the list as empty, so the label stays visible until a later initCards call sets it
        // from a non-empty list.
        checkEmpty(new ArrayList<>());
    }

    private void showAdd() {
        Intent intent = new Intent(this, AddCardActivity.class);
        startActivity(intent);
    }

    /**
     * Needs User.current to be set. A null answer and an empty list both reach initCards as an
     * empty list, so the view is always redrawn.
     */
    private void getCards() {
        new MobileViewModel(this).getCards(User.current.get_id(), cards -> {
            if (cards != null && cards.size() > 0)
                initCards(cards);
            else
                initCards(new ArrayList<>());

        });
    }

    void checkEmpty(List<?> list) {
        if (list.isEmpty()) {
            empty_label.setVisibility(View.VISIBLE);
        } else {
            empty_label.setVisibility(View.GONE);
        }
    }

    private void initCards(List<CreditCardItem> cards) {
        // Guards direct callers. getCards never passes null.
        if (cards == null) cards = new ArrayList<>();
        checkEmpty(cards);

        // Each call builds a new adapter and layout manager, so a refetch replaces the whole list
        // instead of patching it.
        MyCardsAdapter adapter = new MyCardsAdapter(cards);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        recyclerView.setAdapter(adapter);
        adapter.setOnSelectListener(this::showDelete);

    }


    /**
     * The negative button has an empty handler, so cancelling only closes the dialog. Only the
     * positive button deletes the card.
     */
    void showDelete(CreditCardItem item) {
        new AlertDialog.Builder(this)
                .setTitle("Kart Sil")
                .setMessage("Bu kartı silmek istediğinizden emin misiniz?")
                .setNegativeButton("İptal", (dialogInterface, i) -> {
                })
                .setPositiveButton("Kartı Sil", (dialogInterface, i) -> removeCard(item))
                .create()
                .show();
    }

    /**
     * Builds the request from the item's card id and the current user's id. On success it alerts
     * and refetches. On failure the shown list is left as it was.
     */
    void removeCard(CreditCardItem item) {
        AddCardRequest request = new AddCardRequest();
        request.cardId = item.getCardID();
        request.customer = User.current.get_id();
        new MobileViewModel(this).removeCard(request, response -> {
            // The callback reads the response without a null check, so it expects a response
            // object on every outcome.
            if (response.isResult()) {
                Routes.showAlert(this, "İşlem Başarılı", "Kartınız başarıyla silindi.");
                getCards();
            } else {
                Routes.showAlert(this, "İşlem Başarısız", "Kartınız silinirken bir hata oluştu.");

            }
        });
    }
}
