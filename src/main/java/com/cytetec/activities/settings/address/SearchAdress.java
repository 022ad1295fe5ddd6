/*
 * Lets the user search for an address and pick where the map should open. Every change to the
 * query text sends an autocomplete request through ManagerAll, and the returned predictions
 * replace the contents of the AdressAdapter list. Tapping a prediction opens MapsActivity with
 * that prediction's place id. The "use current" view opens MapsActivity asking for the current
 * location instead. Both paths pass on the fromAppointment flag that this screen was started with.
 */
package com.cytetec.activities.settings.address;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.rey.material.widget.ImageView;
import com.cytetec.R;
import com.cytetec.activities.MapsActivity;
import com.cytetec.adapters.recyclerview.AdressAdapter;
import com.cytetec.db.rest.ManagerAll;
import com.cytetec.models.map.GetAutoCompletes;
import com.cytetec.models.map.Prediction;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SearchAdress extends AppCompatActivity implements View.OnClickListener {

    private static final String TAG = "SearchAdress";
    /**
     * Public and static, so any code can set it; the next onResume of this screen consumes it and
     * closes the screen.
     */
    public static boolean closeOnResume = false;
    @BindView(R.id.searchView)
    SearchView searchView;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerViewAdresses;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.useCurrent)
    View useCurrent;


    /**
     * Null until initViews runs; listeners() dereferences it, so initViews must run first.
     */
    private AdressAdapter addressAdapter = null;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_adress);
        ButterKnife.bind(this);
        // The order matters: initViews creates the adapter that listeners() registers the tap
        // callback on, and initSearch only starts producing results once both exist.
        initViews();
        listeners();
        initSearch();
    }

    private void listeners() {
        back.setOnClickListener(this);
        useCurrent.setOnClickListener(this);
        // After a tap the list is emptied, so old predictions are not still shown when the user
        // comes back from the map.
        addressAdapter.onAdressItemListener(place -> {

            navigateMapActivity(place.getPlaceId());
            addressAdapter.setList(new ArrayList<>());
            addressAdapter.notifyDataSetChanged();
        });
    }

    private void navigateMapActivity(String placeid) {
        // Falls back to false when the launching intent lacks the extra, and is forwarded
        // unchanged so MapsActivity sees the same context.
        boolean fromAppointment = getIntent().getBooleanExtra("fromAppointment", false);
        startActivity(new Intent(this, MapsActivity.class)
                .putExtra("placeid", placeid)
                .putExtra("fromAppointment", fromAppointment)
        );
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (closeOnResume) {
            // The flag is cleared before onBackPressed, so one request closes the screen only
            // once.
            closeOnResume = false;
            onBackPressed();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.useCurrent:
                // Sends the same flag as a tap on a prediction, but with currentLocation=true in
                // place of a placeid.
                boolean fromAppointment = getIntent().getBooleanExtra("fromAppointment", false);
                startActivity(new Intent(this, MapsActivity.class)
                        .putExtra("currentLocation", true)
                        .putExtra("fromAppointment", fromAppointment)
                );
                break;
        }
    }

    private void initViews() {
        addressAdapter = new AdressAdapter(this, new ArrayList<>());
        recyclerViewAdresses.setHasFixedSize(true);
        // A staggered grid with a single vertical span lays the rows out as a plain one-column
        // list.
        recyclerViewAdresses.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        recyclerViewAdresses.setAdapter(addressAdapter);
    }

    private void initSearch() {
        Log.d(TAG, "initSearch: writing");
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returning false leaves submit to the SearchView's default handling; searching is
                // driven by onQueryTextChange alone.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // One request goes out per text change, including an empty query, and each
                // response replaces the list.
                getLocations(newText);
                return false;
            }
        });
    }

    private void getLocations(String newText) {
        // enqueue runs the request asynchronously; Retrofit on Android delivers these callbacks on
        // the main thread, so the adapter can be updated directly.
        ManagerAll.getInstance().getLocations(newText, "YOUR_API_KEY", "23455670")
                .enqueue(new Callback<GetAutoCompletes>() {

                    @Override
                    public void onResponse(Call<GetAutoCompletes> call, Response<GetAutoCompletes> response) {
                        // A null body, such as from an unsuccessful HTTP status, is treated like
                        // an empty result and clears the list.
                        if (response.body() != null) {
                            if (response.body().getPredictions().size()
                                    != 0) {

                                Log.d(TAG, "onResponse: " + response.body().getPredictions().size());
                                // The adapter is only rebuilt when none exists; otherwise the list
                                // is swapped in place so the current item listener stays attached.
                                if (addressAdapter == null)
                                    initAddresses(response.body().getPredictions());
                                else {
                                    addressAdapter.setList(response.body().getPredictions());
                                    addressAdapter.notifyDataSetChanged();
                                }
                            } else {
                                if (addressAdapter == null) {
                                    addressAdapter = new AdressAdapter(SearchAdress.this, new ArrayList<>());
                                    recyclerViewAdresses.setAdapter(addressAdapter);
                                } else {
                                    addressAdapter.setList(new ArrayList<>());
                                    addressAdapter.notifyDataSetChanged();
                                }
                            }
                        } else {
                            if (addressAdapter == null) {
                                addressAdapter = new AdressAdapter(SearchAdress.this, new ArrayList<>());
                                recyclerViewAdresses.setAdapter(addressAdapter);
                            } else {
                                addressAdapter.setList(new ArrayList<>());
                                addressAdapter.notifyDataSetChanged();
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<GetAutoCompletes> call, Throwable t) {
                        if (addressAdapter == null) {
                            addressAdapter = new AdressAdapter(SearchAdress.this, new ArrayList<>());
                            recyclerViewAdresses.setAdapter(addressAdapter);
                        } else {
                            addressAdapter.setList(new ArrayList<>());
                            addressAdapter.notifyDataSetChanged();
                        }
                    }
                });
    }

    /**
     * Builds a fresh adapter around the given predictions; it has no tap listener, because
     * onAdressItemListener is not called on it.
     */
    private void initAddresses(List<Prediction> addresses) {
        addressAdapter = new AdressAdapter(this, addresses);
        recyclerViewAdresses.setAdapter(addressAdapter);
    }
}
