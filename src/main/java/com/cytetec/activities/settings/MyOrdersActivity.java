/*
 * Lists the order history fetched through MobileViewModel, refetching on each resume and on
 * pull-to-refresh. getOrders shows a progress animation and fetches, and the callback stops both
 * indicators and passes the orders to initOrders. initOrders rebuilds the adapter and wires the
 * repeat action. Repeating an order fetches its products through getProducts, adds each one
 * through S.getCart and saves it, then shows a snackbar. The snackbar action sets the static
 * MainActivity.sendCart flag and finishes this screen.
 */
package com.cytetec.activities.settings;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.snackbar.Snackbar;
import com.cytetec.R;
import com.cytetec.activities.main.MainActivity;
import com.cytetec.adapters.recyclerview.OrderViewAdapter;
import com.cytetec.interfaces.Listener;
import com.cytetec.models.request.OrderHistoryModel;
import com.cytetec.models.request.Product;
import com.cytetec.tools.S;
import com.cytetec.tools.views.ProgressAnimation;
import com.cytetec.viewModels.MobileViewModel;

import java.util.ArrayList;
import java.util.List;

public class MyOrdersActivity extends AppCompatActivity {

    @BindView(R.id.recyclerViewOrder)
    RecyclerView recyclerView;

    @BindView(R.id.empty_label)
    com.rey.material.widget.TextView empty_label;

    @BindView(R.id.swipe)
    SwipeRefreshLayout swipe;

    /**
     * Created in onCreate and shared by getOrders and getProducts. Each fetch shows it and the
     * callback hides it.
     */
    ProgressAnimation animation;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_orders);
        ButterKnife.bind(this);

        com.rey.material.widget.ImageButton imageButton = findViewById(R.id.backbuttoncard);
        animation = new ProgressAnimation(this);
        imageButton.setOnClickListener(view1 -> onBackPressed());
        // Pull-to-refresh reuses the same fetch, and its callback clears the spinner.
        swipe.setOnRefreshListener(this::getOrders);
    }

    @Override
    protected void onResume() {
        super.onResume();
        getOrders();
    }

    void getOrders() {
        animation.show();

        new MobileViewModel(this).getOrders(orderHistoryModels -> {
            animation.hide();
            // Cleared on both branches, so a failed fetch does not leave the refresh spinner
            // running.
            swipe.setRefreshing(false);
            if (orderHistoryModels != null) {
                initOrders(orderHistoryModels);
            } else {
                // A null answer only shows the empty label. Any adapter from an earlier load stays
                // on screen.
                checkEmpty(new ArrayList<>());
            }
        });

    }

    void checkEmpty(List<?> list) {
        if (list.isEmpty()) {
            empty_label.setVisibility(View.VISIBLE);
        } else {
            empty_label.setVisibility(View.GONE);
        }
    }




    void initOrders(List<OrderHistoryModel> models) {

        if (models == null) models = new ArrayList<>();

        checkEmpty(models);

        OrderViewAdapter adapter = new OrderViewAdapter(this, models);

        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));

        recyclerView.setAdapter(adapter);

        adapter.setOnRepeatListener(orderHistoryModel -> {
            // Runs only after getProducts answers. An empty product list still reaches the
            // snackbar.
            getProducts(orderHistoryModel, products -> {
                for (Product product :
                        products) {
                    // Saves after each add, so every product is stored even if a later one is not.
                    S.getCart(this).add(product).save(this);
                }

                Snackbar snackbar = Snackbar.make(recyclerView, "Sepete Eklendi", Snackbar.LENGTH_SHORT);
                snackbar.setAction("SEPETE GİT", view -> {
                    // The flag is set before finish() so it is already in place as this screen
                    // closes.
                    MainActivity.sendCart = true;
                    finish();
                });

                snackbar.show();

            });
        });
    }

    void findAndAdd(List<Product> products, OrderHistoryModel model) {


    }

    /**
     * Converts a null answer into an empty list, so the listener always gets a non-null list.
     */
    private void getProducts(OrderHistoryModel orderHistoryModel, Listener<List<Product>> listener) {
        animation.show();
        new MobileViewModel(this).getProducts(orderHistoryModel._id, products -> {
            animation.hide();
            if (products != null) {
                listener.onDone(products);
            } else {
                listener.onDone(new ArrayList<>());
            }
        });
    }
}
