/*
 * Shows the cart kept by S with its total, a delivery address and a delivery time, and lets the
 * user confirm an order or empty the cart. The chosen address and time sit in static fields, so
 * they outlive each fragment instance and are exposed through getSelectedDate and getSelectedTime.
 * Each resume redraws the products and total, labels the address from the cached
 * User.current.Adres, then re-fetches addresses and relabels when they arrive. Picking another
 * address while products are in the cart empties the cart and makes that address the server
 * default; picked times are rounded up to the half hour and kept only if valid.
 */
package com.cytetec.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.rey.material.widget.Button;
import com.rey.material.widget.ImageButton;
import com.rey.material.widget.TextView;
import com.cytetec.R;
import com.cytetec.activities.detail.OrderActivity;
import com.cytetec.activities.main.MainActivity;
import com.cytetec.adapters.recyclerview.CartAdapter;
import com.cytetec.db.Routes;
import com.cytetec.models.request.AddressDetail;
import com.cytetec.models.request.Product;
import com.cytetec.models.request.UpdateAddressRequest;
import com.cytetec.models.request.User;
import com.cytetec.tools.S;
import com.cytetec.tools.views.DateInputDialog;
import com.cytetec.tools.views.PickerPanel;
import com.cytetec.viewModels.MobileViewModel;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class CartFragment extends Fragment {


    /**
     * Static, so every CartFragment shares it; checkAddress, getAddresses and the address picker
     * set it.
     */
    public static AddressDetail selectedAddress;
    /**
     * Null means no time has been picked; checkDate then shows the label Hemen instead of a
     * formatted time.
     */
    public static Date selectedDate;

    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;

    @BindView(R.id.price)
    TextView price;

    @BindView(R.id.empty_label)
    TextView empty_label;

    @BindView(R.id.adress_text)
    TextView address_name;

    @BindView(R.id.date_text)
    TextView date_text;


    @BindView(R.id.add)
    Button add;

    @BindView(R.id.remove)
    ImageButton remove;

    @BindView(R.id.date_container)
    View date_container;

    @BindView(R.id.address_container)
    View address_container;

    @BindView(R.id.addProduct)
    View addProduct;


    /**
     * Recreated on each tap of the date row; the field keeps only the latest dialog.
     */
    DateInputDialog dateInputDialog;
    PickerPanel pickerPanel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle bundle) {
        View view = inflater.inflate(R.layout.my_basket_fragment, parent, false);
        // Views must be bound here because onViewCreated attaches listeners to them right after.
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Runs in this order: initProducts redraws the cart and total, checkAddress labels from the
     * cached address list, and getAddresses then refreshes that list in the background.
     */
    @Override
    public void onResume() {
        super.onResume();
        initProducts();
        checkAddress();
        getAddresses();
    }


    /**
     * Replaces User.current.Adres with the fetched list. When the list is non-empty the selection
     * keeps the picked address if the list still holds it, and else takes the first entry.
     */
    public void getAddresses() {
        MobileViewModel viewModel = new MobileViewModel(getContext());
        viewModel.getAddresses(list -> {
            User.current.Adres = list;
            // An empty result leaves selectedAddress as it was, so an address no longer on the
            // server can stay selected.
            if (list.size() > 0) {
                AddressDetail kept = list.get(0);
                // Matches by _id: with ids a and b and b selected, b is kept; with c selected, or
                // nothing selected, a becomes the selection.
                for (AddressDetail address : list)
                    if (selectedAddress != null && address.get_id().equals(selectedAddress.get_id()))
                        kept = address;
                selectedAddress = kept;
                checkAddress();
            }
        });
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);

        // Empties the stored cart and redraws, leaving the address and time untouched.
        remove.setOnClickListener(v -> {
            S.removeCart(getContext());
            initProducts();
            check();
        });

        check();

        date_container.setOnClickListener(v -> showDatePicker());
        address_container.setOnClickListener(v -> showAddressPicker());


        // The label reflects the static selectedDate, so a time picked on an earlier visit shows
        // again.
        checkDate();


        add.setOnClickListener(view1 -> {

            // check() enables this button from the cart contents alone, so the address is asked for.
            if (selectedAddress == null) {
                Routes.showAlert(getContext(), "Hata", "Adres bulunamadı.");
                return;
            }
            // The confirmation text names the full address the order goes to.
            StringBuilder addressTxt = new StringBuilder();
            addressTxt.append("Siparişiniz ")
                    .append("\n")
                    .append(selectedAddress.getFullAddress())
                    .append("\n")
                    .append("Adresine gönderilecektir.");


            // Cancel only closes the dialog; confirming just opens OrderActivity, and nothing here
            // sends the cart.
            new AlertDialog.Builder(getContext())
                    .setTitle("Adres Teyit")
                    .setMessage(addressTxt)
                    .setNegativeButton("İptal", (dialog, which) -> {

                    })
                    .setPositiveButton("Tamam", (dialog, which) -> {
                        // Create Order
                        startActivity(new Intent(getContext(), OrderActivity.class));
                    })
                    .create().show();


        });

        addProduct.setOnClickListener(v -> {
            // The flag is set before updateFragments, so that call already sees it; if the host is
            // not a MainActivity the flag stays set and nothing refreshes.
            MainActivity.sendProduct = true;
            if (getActivity() instanceof MainActivity) {
                ((MainActivity) getActivity()).updateFragments();
            }
        });

        checkDate();

    }


    /**
     * Formats the shared time as two-digit day, two-digit month and four-digit year joined by
     * slashes.
     */
    public static String getSelectedDate() {
        SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy", Locale.forLanguageTag("tr"));
        return format.format(selectedDate);
    }

    public static String getSelectedTime() {
        // "HH" is the 24-hour clock, so 14:30 formats as "14:30".
        SimpleDateFormat format = new SimpleDateFormat("HH:mm", Locale.forLanguageTag("tr"));
        return format.format(selectedDate);
    }

    private void initDate() {
        Date d = new Date();

        if (isAfterValid(d)) {
            selectedDate = d;
        } else {

            Calendar c = Calendar.getInstance();
            c.setTime(d);

            c.add(Calendar.DATE, 1);
            c.set(Calendar.HOUR_OF_DAY, 9);
            c.set(Calendar.MINUTE, 0);

            selectedDate = c.getTime();
        }

        checkDate();
    }

    private void showDatePicker() {

        // The dialog opens on the current selection and shows the weekday and 24-hour time.
        dateInputDialog = new DateInputDialog(getContext(), selectedDate, "EEEE - HH:mm");

        dateInputDialog.setDateSelectListener(date -> {
            // The pick is rounded up before it is checked, so the stored value is the one
            // validated; a rejected pick shows a warning and leaves selectedDate unchanged.
            if (isDateValid(roundUp30(date))) {
                selectedDate = roundUp30(date);
                checkDate();
            }
        });

        dateInputDialog.show();
    }


    /**
     * Checks the hour window first and the past second, so at most one warning appears per pick.
     */
    boolean isDateValid(Date date) {

        if (!isAfterValid(date)) {
            Routes.showWarn(getContext(), "Uyarı", "Saat 09:00 ile 20:00 arası için sipariş verebilirsiniz.");
            return false;
        } else if (!isBeforeValid(date)) {
            Routes.showWarn(getContext(), "Uyarı", "Geçmiş tarihe sipariş verilemez.");
            return false;
        }

        return true;
    }

    /**
     * True when the date is now or later; because roundUp30 runs first, picking 14:05 at 14:10
     * becomes 14:30 and passes.
     */
    boolean isBeforeValid(Date date) {
        Calendar selectedCal = Calendar.getInstance();
        selectedCal.setTime(date);

        Calendar nowCal = Calendar.getInstance();

        return nowCal.getTimeInMillis() <= selectedCal.getTimeInMillis();
    }

    boolean isAfterValid(Date date) {
        Calendar cc = Calendar.getInstance();
        cc.setTime(date);

        int hour = cc.get(Calendar.HOUR_OF_DAY);

        // Only the hour is compared, so 09:00 through 20:59 pass while 08:59 and 21:00 fail.
        if (hour >= 9 && hour <= 20) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Minutes up to 30 become :30 and later minutes move to the next full hour: 14:00 and 14:10
     * give 14:30, 14:30 stays, 14:31 gives 15:00, and 23:45 rolls into 00:00 of the next day;
     * seconds and milliseconds are kept.
     */
    private Date roundUp30(Date date) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);

        int minute = cal.get(Calendar.MINUTE);

        if (minute > 30) {
            cal.add(Calendar.HOUR_OF_DAY, 1);
            cal.set(Calendar.MINUTE, 0);
        } else {
            cal.set(Calendar.MINUTE, 30);
        }
        return cal.getTime();
    }


    private void showAddressPicker() {
        // The lambda parameter shadows the static field, so the current selection is read through
        // CartFragment.selectedAddress.
        pickerPanel = new PickerPanel(getContext(), selectedAddress -> {

            AddressDetail exist = CartFragment.selectedAddress;
            // With no earlier selection, or with an empty cart, the pick is simply taken and
            // labelled.
            if (exist != null) {

                boolean isEmpty = S.getCart(getContext()).getProducts().isEmpty();

                if (isEmpty) {
                    CartFragment.selectedAddress = selectedAddress;
                    checkAddress();
                } else {

                    // A different address with products in the cart clears the cart, since prices
                    // depend on the address; picking the same address changes nothing.
                    if (!exist.get_id().equals(selectedAddress.get_id())) {
                        // If the fragment is detached, the pick is dropped.
                        if (getContext() != null) {

                            S.getCart(getContext()).clear().save(getContext());
                            initProducts();
                            Routes.showAlert(getContext(), "Uyarı", "Adrese göre fiyat değişikliğinden dolayı ürünleriniz güncellendi.");
                            // The picked address becomes the selection and the server's default;
                            // updateDefault's callback then reloads the addresses.
                            CartFragment.selectedAddress = selectedAddress;
                            updateDefault(selectedAddress);

                        }
                    }

                }

            } else {
                CartFragment.selectedAddress = selectedAddress;
                checkAddress();
            }


        });

        pickerPanel.show();
    }


    void checkDate() {

        if (selectedDate != null) {

            // Shows the weekday name in Turkish followed by the 24-hour time, for example the day
            // name then - 14:30.
            SimpleDateFormat format = new SimpleDateFormat("EEEE - HH:mm", Locale.forLanguageTag("tr"));

            date_text.setText(format.format(selectedDate));
        } else {
            date_text.setText("Hemen");
        }
    }

    void checkAddress() {

        // Without a selection the first cached address is taken, if User.current has any.
        if (CartFragment.selectedAddress == null) {
            if (User.current != null && User.current.Adres != null && User.current.Adres.size() > 0) {
                CartFragment.selectedAddress = User.current.Adres.get(0);
            }
        }

        AddressDetail selected = CartFragment.selectedAddress;


        if (selected != null) {

            StringBuilder addressTxt = new StringBuilder();

            // Only the name is shown; a selected address with a null or empty name leaves the
            // label blank rather than showing Adres Ekle.
            if (selected.getName() != null && !selected.getName().equals("")) {
                addressTxt.append(selected.getName());
            }

            address_name.setText(addressTxt);
        } else {

            address_name.setText("Adres Ekle");

        }

    }


    void updateDefault(AddressDetail addressDetail) {

        // The request pairs the current user's id with the address id to be made the default.
        UpdateAddressRequest request = new UpdateAddressRequest(User.current.get_id(), addressDetail.get_id());

        MobileViewModel viewModel = new MobileViewModel(getContext());

        // On reply getAddresses starts another fetch while checkAddress relabels at once from the
        // selection already set.
        viewModel.updateDefault(request, response -> {
            getAddresses();
            checkAddress();
        });

    }

    private void initProducts() {

        // A fresh adapter is built over the cart's current product list on every call.
        CartAdapter adapter = new CartAdapter(getContext(), S.getCart(getContext()).getProducts());
        recycler_view.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        recycler_view.setAdapter(adapter);

        // Deleting removes the product, saves the cart and rebuilds the list, which recomputes the
        // total.
        adapter.setOnDeleteListener(p -> {
            S.getCart(getContext()).remove(p).save(getContext());
            initProducts();
            check();
        });

        // A change to a product only recomputes the total and button state, without rebuilding the
        // list.
        adapter.setOnUpdateListener(product -> check());
        check();
        checkAddress();
    }

    private void check() {

        // Sums amount times price over the cart: 2 × 12.5 plus 1 × 3 gives 28.0, shown as 28.0₺.
        float total = 0.0f;
        for (Product product : S.getCart(getContext()).getProducts()) {
            total += product.amount * product.getPrice();
        }

        price.setText(total + "₺");


        // An empty cart shows the empty label and the add-product entry; otherwise both are
        // hidden.
        if (S.getCart(getContext()).getProducts().isEmpty()) {
            empty_label.setVisibility(View.VISIBLE);
            addProduct.setVisibility(View.VISIBLE);
         } else {
            empty_label.setVisibility(View.GONE);
            addProduct.setVisibility(View.GONE);
        }


        if (S.getCart(getContext()).getProducts().isEmpty()) {
            // The order button is dimmed and disabled only while the cart is empty; address and
            // time play no part here.
            add.setAlpha(0.5f);
            add.setEnabled(false);
        } else {
            add.setAlpha(1.0f);
            add.setEnabled(true);
        }


    }

}
