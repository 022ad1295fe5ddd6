/*
 * Runs the checkout screen: it shows the cart total, lists the user's saved payment cards plus two
 * built-in entries (add card and cash), and sends an order. onResume recomputes the total, shows
 * the built-in entries at once, then fetches saved cards and rebuilds the list when they arrive.
 * The chosen entry is kept in a static field, so it survives leaving and reopening the screen. The
 * order button routes on the marked entry's cash flag to cashOrder or creditOrder. Both methods
 * require both agreement boxes and an address, and build the same request; they differ in payment
 * type id, and the credit path also sends the card id.
 */
package com.cytetec.activities.detail;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.rey.material.widget.Button;
import com.rey.material.widget.CheckBox;
import com.rey.material.widget.EditText;
import com.rey.material.widget.TextView;
import com.cytetec.R;
import com.cytetec.activities.ReaderActivity;
import com.cytetec.adapters.recyclerview.CardListAdapter;
import com.cytetec.db.Routes;
import com.cytetec.fragments.CartFragment;
import com.cytetec.models.mobile.HistoryItem;
import com.cytetec.models.mobile.NewOrderRequest;
import com.cytetec.models.request.AddressDetail;
import com.cytetec.models.request.CreditCardItem;
import com.cytetec.models.request.ErrorResponse;
import com.cytetec.models.request.Product;
import com.cytetec.models.request.User;
import com.cytetec.tools.S;
import com.cytetec.tools.views.ProgressAnimation;
import com.cytetec.tools.views.SuccessDialog;
import com.cytetec.viewModels.MobileViewModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class OrderActivity extends AppCompatActivity {

    /**
     * Filled by OrderActivity_ViewBinding when ButterKnife.bind runs in onCreate; until then these
     * fields are null.
     */
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.price)
    TextView price;
    @BindView(R.id.note)
    EditText note;
    @BindView(R.id.add)
    Button add;
    ProgressAnimation animation;
    /**
     * Not bound by ButterKnife; onCreate assigns them with findViewById after setContentView.
     */
    CheckBox checkBox, checkBox2;
    TextView kvkk, satis;
    SuccessDialog successDialog;

    /**
     * Static, so it outlives each activity instance and keeps the choice across visits. Only the
     * list's select listener sets it, and nothing here clears it.
     */
    static CreditCardItem selectedCard;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order);
        // Must follow setContentView, because binding searches the window's decor view for the
        // ids.
        ButterKnife.bind(this);
        animation = new ProgressAnimation(this);
        findViewById(R.id.back).setOnClickListener(v -> onBackPressed());
        checkBox = findViewById(R.id.checkBox);
        checkBox2 = findViewById(R.id.checkBox2);
        satis = findViewById(R.id.textView9);
        kvkk = findViewById(R.id.textView10);
        // The branch depends on findSelectedCard, which reads the selected flags from the
        // adapter's current list, not from selectedCard.
        add.setOnClickListener(v -> {
            if (findSelectedCard().cash) {
                cashOrder();
            } else {
                creditOrder();
            }
        });
        // Each checkbox and its label open the same reader. The text resource and title travel
        // through ReaderActivity's static fields rather than intent extras, so they are set before
        // startActivity.
        checkBox.setOnClickListener(view -> {
            ReaderActivity.raw = S.AYDINLATMA;
            ReaderActivity.titleText = "KVKK Aydınlatma";
            startActivity(new Intent(OrderActivity.this, ReaderActivity.class));
        });
        checkBox2.setOnClickListener(view -> {
            ReaderActivity.raw = S.SATIS;
            ReaderActivity.titleText = "Metni Mesafeli Satış Sözleşmesi";
            startActivity(new Intent(OrderActivity.this, ReaderActivity.class));
        });
        kvkk.setOnClickListener(view -> {
            ReaderActivity.raw = S.AYDINLATMA;
            ReaderActivity.titleText = "KVKK Aydınlatma";
            startActivity(new Intent(OrderActivity.this, ReaderActivity.class));
        });
        satis.setOnClickListener(view -> {
            ReaderActivity.raw = S.SATIS;
            ReaderActivity.titleText = "Metni Mesafeli Satış Sözleşmesi";
            startActivity(new Intent(OrderActivity.this, ReaderActivity.class));
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Recomputes the total on every resume, so cart changes made elsewhere show up when the
        // user returns.
        check();
        getCards();
        // Gives the list an adapter at once, holding only the add and cash entries. When the
        // getCards callback runs, it replaces this adapter with a new one built from the fetched
        // cards.
        initCards(new ArrayList<>());
    }

    private void getCards() {
        animation.show();
        // Needs User.current to be set. The callback always hides the progress view before
        // rebuilding the list.
        new MobileViewModel(OrderActivity.this).getCards(User.current.get_id(), cardItems -> {
            animation.hide();
            // A null or empty result falls back to an empty list, which leaves only the two
            // built-in entries.
            if (cardItems != null && cardItems.size() > 0)
                initCards(cardItems);
            else
                initCards(new ArrayList<>());
        });
    }

    /**
     * Appends the built-in entries to the list it is given, so the caller's list is changed.
     * Example: two saved cards A and B become A, B, add ("-1"), cash ("-2"). With no remembered
     * choice, A is marked. If the remembered choice has id "-2", the cash entry is marked instead.
     * With no saved cards, the first entry that is not the add entry is cash, so cash is
     * preselected.
     */
    private void initCards(List<CreditCardItem> cards) {
        if (cards == null)
            cards = new ArrayList<>();
        cards.add(new CreditCardItem().setAdd(true).setCardID("-1").setName("Kredi Kartı Ekle"));
        cards.add(new CreditCardItem().setCash(true).setCardID("-2").setName("Nakit Ödeme"));
        // A remembered card that the list no longer holds (deleted since) counts as none.
        CreditCardItem remembered = null;
        for (CreditCardItem card : cards)
            if (selectedCard != null && Objects.equals(card.getCardID(), selectedCard.getCardID()))
                remembered = selectedCard;
        for (CreditCardItem card : cards) {
            // With a remembered card (or cash), the entry whose CardId matches it is marked.
            // Otherwise only the first non-add entry is marked.
            if (remembered != null) {
                if (Objects.equals(card.getCardID(), remembered.getCardID())) {
                    card.selected = true;
                }
            } else {
                if (!card.isAdd()) {
                    card.selected = true;
                    break;
                }
            }
        }
        CardListAdapter adapter = new CardListAdapter(this, cards);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        recyclerView.setAdapter(adapter);
        // Tapping the add entry opens AddCardActivity and leaves selectedCard unchanged. Any other
        // entry becomes the remembered choice, which initCards applies on the next resume.
        adapter.setOnSelectListener(item -> {
            if (item.isAdd())
                showAdd();
            else
                selectedCard = item;
        });
    }

    private void showAdd() {
        startActivity(new Intent(this, AddCardActivity.class));
    }

    private void showSuccess() {
        if (successDialog == null)
            successDialog = new SuccessDialog(this);
        successDialog.show();
    }

    /**
     * A null response falls back to a generic message.
     */
    private void showError(ErrorResponse errorResponse) {
        if (errorResponse != null) {
            Routes.showAlert(this, "Hata", errorResponse.getMessage());
        } else {
            Routes.showAlert(this, "Hata", "Beklenmedik bir hata oluştu.");
        }
    }

    /**
     * Adds up amount × price as a float. Example: 2 × 12.5 plus 1 × 3 gives 28.0, which is shown
     * as "28.0₺".
     */
    private void check() {
        float i = 0.0f;
        for (Product product : S.getCart(this).getProducts()) {
            i += (product.amount * product.getPrice());
        }
        price.setText(i + "₺");
    }

    /**
     * Returns the first entry whose selected flag is set. It returns null when no adapter is
     * attached or when no entry is marked.
     */
    CreditCardItem findSelectedCard() {
        if (recyclerView.getAdapter() == null)
            return null;
        List<CreditCardItem> items = ((CardListAdapter) recyclerView.getAdapter()).getList();
        for (CreditCardItem item : items) {
            if (item.selected)
                return item;
        }
        return null;
    }

    /**
     * The address chosen in CartFragment comes first; otherwise the user's first saved address is
     * used. The result is null when neither exists.
     */
    private AddressDetail getSelectedAddress() {
        AddressDetail address = CartFragment.selectedAddress;
        if (address == null && User.current.Adres != null && User.current.Adres.size() > 0) {
            address = User.current.Adres.get(0);
        }
        return address;
    }

    private void cashOrder() {
        // Both agreement boxes must be checked before any address lookup or request is made.
        if (checkBox.isChecked() && checkBox2.isChecked()) {
            AddressDetail address = getSelectedAddress();
            if (address == null) {
                showError(new ErrorResponse().setMessage("Adres bulunamadı."));
                return;
            }
            List<Product> products = S.getCart(this).getProducts();
            List<HistoryItem> historyItems = new ArrayList<>();
            // Copies each cart product into a history item, taking its id, name, unit price and
            // count.
            for (Product product : products) {
                HistoryItem item = new HistoryItem();
                item._id = product.get_id();
                item.name = product.getName();
                item.price = product.getPrice();
                item.count = product.amount;
                historyItems.add(item);
            }
            NewOrderRequest request = new NewOrderRequest();
            request.phone = User.current.getPhone();
            request.address = address;
            request.items = historyItems;
            request.desc = note.getText().toString();
            request.customer = User.current.get_id();
            request.date = CartFragment.selectedDate;
            // Fixed payment type id for cash orders; creditOrder sends a different fixed id.
            request.paymentType = "643b86d50a27a03890497ef3";
            animation.show();
            // The hide call sits in a try, so an exception there is only logged and the response
            // is still handled.
            new MobileViewModel(OrderActivity.this).cashOrder(request, newOrderResponse -> {
                try {
                    animation.hide();
                } catch (Exception e) {
                    Log.e("TAG", "creditOrder: ", e);
                }
                // Success needs a non-null response with result true. Otherwise the server's
                // message is shown, or a generic one if there is none.
                if (newOrderResponse != null && newOrderResponse.isResult()) {
                    showSuccess();
                } else {
                    ErrorResponse errorResponse = new ErrorResponse();
                    errorResponse.setMessage(newOrderResponse != null && newOrderResponse.getMessage() != null ? newOrderResponse.getMessage() : "Bir hata oluştu.");
                    showError(errorResponse);
                }
            });
        } else {
            Routes.showAlert(this, "Uyarı", "Lütfen tüm sözleşmeleri kabul edin.");
        }
    }

    private void creditOrder() {
        if (checkBox.isChecked() && checkBox2.isChecked()) {
            AddressDetail address = getSelectedAddress();
            if (address == null){
                showError(new ErrorResponse().setMessage("Adres bulunamadı."));
                return;
            }
            List<Product> products = S.getCart(this).getProducts();
            List<HistoryItem> historyItems = new ArrayList<>();
            for (Product product : products) {
                HistoryItem item = new HistoryItem();
                item._id = product.get_id();
                item.name = product.getName();
                item.price = product.getPrice();
                item.count = product.amount;
                historyItems.add(item);
            }
            NewOrderRequest request = new NewOrderRequest();
            request.phone = User.current.getPhone();
            request.address = address;
            request.items = historyItems;
            request.desc = note.getText().toString();
            request.customer = User.current.get_id();
            request.date = CartFragment.selectedDate;
            request.paymentType = "643b86d50a27a03890497ef5";
            // Comes from the entry currently marked in the list. A null id stops the order with a
            // warning before any request is sent.
            request.cardId = findSelectedCard().getCardID();
            if (request.cardId == null) {
                Routes.showWarn(this, "Uyarı", "Seçili kart kullanılamıyor.");
                return;
            }
            animation.show();
            new MobileViewModel(OrderActivity.this).creditOrder(request, newOrderResponse -> {
                try {
                    animation.hide();
                } catch (Exception e) {
                    Log.e("TAG", "creditOrder: ", e);
                }
                if (newOrderResponse != null && newOrderResponse.isResult()) {
                    showSuccess();
                } else {
                    ErrorResponse errorResponse = new ErrorResponse();
                    errorResponse.setMessage(newOrderResponse != null && newOrderResponse.getMessage() != null ? newOrderResponse.getMessage() : "Bir hata oluştu.");
                    showError(errorResponse);
                }
            });
        } else {
            Routes.showAlert(this, "Uyarı", "Lütfen tüm sözleşmeleri kabul edin.");
        }
    }
}
