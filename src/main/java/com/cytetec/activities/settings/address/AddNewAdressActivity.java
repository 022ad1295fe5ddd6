/*
 * Shows a screen with a back button and a list filled from a fixed set of five identical sample
 * addresses. onCreate binds the back button through ButterKnife, finds the other two views with
 * findViewById and then fills the list once through initRecyclerView.
 */
package com.cytetec.activities.settings.address;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cytetec.R;
import com.cytetec.adapters.recyclerview.AddressSearchAdapter;
import com.cytetec.models.Adress;

import java.util.ArrayList;
import java.util.List;

public class AddNewAdressActivity extends AppCompatActivity {

    @BindView(R.id.backbuttoncard)
    com.rey.material.widget.ImageButton backbuttoncard;


    private ConstraintLayout useLocation;
    private RecyclerView recyclerViewAddresses;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_new_adress);
        // Must run before the back button's listener is set, since that field is only filled by
        // the binding.
        ButterKnife.bind(this);
        // These two views have no @BindView, so they are found by hand after the layout is set.
        useLocation = findViewById(R.id.useLocation);
        recyclerViewAddresses = findViewById(R.id.recyclerViewAddresses);
        initRecyclerView();


        backbuttoncard.setOnClickListener(v -> onBackPressed());

    }



    /**
     * Builds its list locally on every call, with five equal entries, and gives it to a new
     * adapter.
     */
    private void initRecyclerView() {
        List<Adress> addresses = new ArrayList<>();
        // Add addresses to the list
        addresses.add(new Adress("Kağıthane, İstanbul, Türkiye", "", "Türkiye, İstanbul, Kağıthane, Hamidiye Mah.",""));
        addresses.add(new Adress("Kağıthane, İstanbul, Türkiye", "", "Türkiye, İstanbul, Kağıthane, Hamidiye Mah.",""));
        addresses.add(new Adress("Kağıthane, İstanbul, Türkiye", "", "Türkiye, İstanbul, Kağıthane, Hamidiye Mah.",""));
        addresses.add(new Adress("Kağıthane, İstanbul, Türkiye", "", "Türkiye, İstanbul, Kağıthane, Hamidiye Mah.",""));
        addresses.add(new Adress("Kağıthane, İstanbul, Türkiye", "", "Türkiye, İstanbul, Kağıthane, Hamidiye Mah.",""));

        // The default LinearLayoutManager lays the rows out vertically.
        recyclerViewAddresses.setLayoutManager(new LinearLayoutManager(this));
        AddressSearchAdapter addressSearchAdapter = new AddressSearchAdapter(addresses, this);
        recyclerViewAddresses.setAdapter(addressSearchAdapter);
    }
}
