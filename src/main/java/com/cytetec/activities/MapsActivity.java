/*
 * Lets the user fix the location of a new address and save it with a title and building details. A
 * location arrives in one of three ways: a place id from the intent, the device's last known
 * position, or a tapped autocomplete suggestion. All three end in setLocation, which stores lat
 * and lon and shows the address text. Typing in the search box fills the suggestion list through
 * ManagerAll, and a tapped suggestion is turned into coordinates by the geocode call. addAddress
 * then sends the form and the stored location through MobileViewModel and closes the screen on
 * success.
 */
package com.cytetec.activities;

import android.Manifest;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.rey.material.widget.Button;
import com.rey.material.widget.EditText;
import com.rey.material.widget.ImageButton;
import com.rey.material.widget.ImageView;
import com.rey.material.widget.LinearLayout;
import com.rey.material.widget.TextView;
import com.cytetec.R;
import com.cytetec.activities.settings.address.SearchAdress;
import com.cytetec.adapters.recyclerview.AdressAdapter;
import com.cytetec.db.Routes;
import com.cytetec.db.rest.ManagerAll;
import com.cytetec.models.map.GetAutoCompletes;
import com.cytetec.models.map.GetGeo;
import com.cytetec.models.mobile.NewAddressRequest;
import com.cytetec.tools.S;
import com.cytetec.viewModels.MobileViewModel;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Picks the location of a new address: from the "placeid" extra, from the device's location
 * ("currentLocation" extra) or from a search pick. The marker images stand for the map, which is
 * not drawn. Then the detail form sends mobile/add-address.
 */
public class MapsActivity extends AppCompatActivity {
    /**
     * Passed unchanged as the key argument of both Places calls made through ManagerAll.
     */
    private static final String KEY = "";
    /**
     * Request code checked in onRequestPermissionsResult, so only this screen's location request
     * leads back into currentLocation.
     */
    private static final int LOCATION_REQUEST = 1;

    @BindView(R.id.back)
    ImageButton backButton;
    @BindView(R.id.adressText)
    TextView adressText;
    @BindView(R.id.buttonUseAdress)
    Button buttonUseAdress;
    @BindView(R.id.layout_use)
    ConstraintLayout layout_use;
    @BindView(R.id.addAdressLayout)
    LinearLayout addAdressLayout;
    @BindView(R.id.addAdressButton)
    Button addAdressButton;
    @BindView(R.id.building_no_container)
    EditText building_no;
    @BindView(R.id.apartment_no_container)
    EditText apartment_no;
    @BindView(R.id.block_container)
    EditText block;
    @BindView(R.id.address_title_container)
    EditText addressTitle;
    @BindView(R.id.markerImage)
    ImageView markerImage;
    @BindView(R.id.shadow_of_marker)
    ImageView shadow_of_marker;
    @BindView(R.id.searchView)
    SearchView searchView;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerViewAdresses;

    private AdressAdapter adressAdapter;
    /**
     * One token for each instance of this screen, sent with every autocomplete request made while
     * it is open.
     */
    private final String sessionToken = UUID.randomUUID().toString();
    /**
     * Written only by setLocation and read by addAddress. Until a location is set, both keep
     * Java's default of 0.0.
     */
    private double lat, lon;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_maps);
        ButterKnife.bind(this);

        // The list starts empty. Tapping a suggestion empties the list first, so the suggestions
        // disappear once one is chosen, and then geocodes that suggestion's place id.
        adressAdapter = new AdressAdapter(this, new ArrayList<>());
        adressAdapter.onAdressItemListener(prediction -> {
            adressAdapter.setList(new ArrayList<>());
            getGeo(prediction.getPlaceId());
        });
        recyclerViewAdresses.setLayoutManager(new LinearLayoutManager(this));
        recyclerViewAdresses.setAdapter(adressAdapter);
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returning false leaves the submit action to SearchView's own default handling.
                // Suggestions come only from text changes.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Each change of text sends a request, and each answer replaces the whole
                // suggestion list.
                getLocations(newText);
                return false;
            }
        });

        backButton.setOnClickListener(v -> onBackPressed());
        buttonUseAdress.setOnClickListener(v -> {
            layout_use.setVisibility(View.GONE);
            addAdressLayout.setVisibility(View.VISIBLE);
        });
        addAdressButton.setOnClickListener(v -> addAddress());

        // A place id takes priority over the currentLocation flag. With neither extra, the address
        // text stays as the layout left it until a suggestion is picked.
        if (getIntent().getStringExtra("placeid") != null)
            getGeo(getIntent().getStringExtra("placeid"));
        else if (getIntent().getBooleanExtra("currentLocation", false))
            currentLocation();
    }

    private void getLocations(String text) {
        ManagerAll.getInstance().getLocations(text, KEY, sessionToken).enqueue(new Callback<GetAutoCompletes>() {
            @Override
            public void onResponse(Call<GetAutoCompletes> call, Response<GetAutoCompletes> response) {
                // A reply with no body, such as an error status, clears the list in the same way a
                // failure does.
                adressAdapter.setList(response.body() != null ? response.body().getPredictions() : new ArrayList<>());
            }

            @Override
            public void onFailure(Call<GetAutoCompletes> call, Throwable t) {
                adressAdapter.setList(new ArrayList<>());
            }
        });
    }

    private void getGeo(String placeId) {
        ManagerAll.getInstance().getGeoComp(placeId, KEY).enqueue(new Callback<GetGeo>() {
            @Override
            public void onResponse(Call<GetGeo> call, Response<GetGeo> response) {
                // A missing body or an empty result list leaves the current location untouched.
                if (response.body() == null || response.body().results == null || response.body().results.isEmpty())
                    return;
                // Only the first geocode result is used, giving its formatted_address as the shown
                // text and its lat/lng as the stored point.
                GetGeo.Result result = response.body().results.get(0);
                setLocation(result.geometry.location.lat, result.geometry.location.lng, result.formatted_address);
            }

            // A failed request also keeps whatever location was set before.
            @Override
            public void onFailure(Call<GetGeo> call, Throwable t) {
            }
        });
    }

    /**
     * Either fine or coarse permission is enough for getLastKnownLocation here.
     */
    private boolean hasLocationPermission() {
        return ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Uses the newest last known location of the enabled providers; its address comes from the
     * Geocoder, or its coordinates are shown when none is found.
     */
    private void currentLocation() {
        // Asks for both permissions and returns at once. The answer arrives in
        // onRequestPermissionsResult, which calls this method again.
        if (!hasLocationPermission()) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION}, LOCATION_REQUEST);
            return;
        }
        LocationManager manager = (LocationManager) getSystemService(LOCATION_SERVICE);
        Location location = null;
        // getProviders(true) lists enabled providers only. The fix with the largest getTime wins,
        // so the newest reading is used whichever provider supplied it.
        for (String provider : manager.getProviders(true)) {
            Location last = manager.getLastKnownLocation(provider);
            if (last != null && (location == null || last.getTime() > location.getTime()))
                location = last;
        }
        // With no fix from any provider, nothing is shown or stored.
        if (location == null)
            return;
        // Fallback text built from the coordinates; for example 41.082 and 29.01 become "41.082,
        // 29.01".
        String text = location.getLatitude() + ", " + location.getLongitude();
        try {
            // Asks for at most one address. A null or empty list, a null first line, or an
            // IOException all keep the coordinate text.
            List<Address> addresses = new Geocoder(this).getFromLocation(location.getLatitude(), location.getLongitude(), 1);
            if (addresses != null && !addresses.isEmpty() && addresses.get(0).getAddressLine(0) != null)
                text = addresses.get(0).getAddressLine(0);
        } catch (IOException ignored) {
        }
        setLocation(location.getLatitude(), location.getLongitude(), text);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Checks the permission again instead of reading grantResults. A denial therefore ends
        // here and does not trigger a second request.
        if (requestCode == LOCATION_REQUEST && hasLocationPermission())
            currentLocation();
    }

    /**
     * The only place the chosen point and its text are set, so the text shown and the coordinates
     * saved always come from the same source.
     */
    private void setLocation(double lat, double lon, String text) {
        this.lat = lat;
        this.lon = lon;
        adressText.setText(text);
    }

    private void addAddress() {
        String title = S.getString(addressTitle);
        // A title made only of spaces, such as " ", counts as missing. The error is shown on the
        // field and nothing is sent.
        if (title == null || title.trim().isEmpty()) {
            addressTitle.setError("Adres başlığı giriniz");
            return;
        }
        // The shown address text is sent as the full address, so a screen where no location was
        // set sends that text and 0.0 coordinates.
        NewAddressRequest request = new NewAddressRequest()
                .setName(title)
                .setBuildingNo(S.getString(building_no))
                .setNo(S.getString(apartment_no))
                .setBlock(S.getString(block))
                .setLat(lat)
                .setLon(lon)
                .setFullAddress(adressText.getText().toString());
        // On a successful result, SearchAdress.closeOnResume is set before finish so that screen
        // can close too. A null response, or one without a message, shows Routes.defaultError in
        // the alert.
        new MobileViewModel(this).addAddress(request, response -> {
            if (response != null && response.isResult()) {
                SearchAdress.closeOnResume = true;
                finish();
            } else
                Routes.showAlert(this, "Hata", response != null && response.getMessage() != null ? response.getMessage() : Routes.defaultError);
        });
    }
}
