/*
 * Adapter for cart products in cart_item_view rows. It passes its delete and update listeners to
 * each CartViewHolder when the holder is created, and the holder runs the quantity controls.
 */
package com.cytetec.adapters.recyclerview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cytetec.R;
import com.cytetec.adapters.base.BaseRecyclerViewAdapter;
import com.cytetec.interfaces.Listener;
import com.cytetec.models.request.Product;

import java.util.List;

public class CartAdapter extends BaseRecyclerViewAdapter<Product, CartViewHolder> {

    Listener<Product> onDeleteListener, onUpdateListener;

    public CartAdapter(Context context, List<Product> list) {
        super(context, list);
    }

    @Override
    public CartViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cart_item_view, parent, false);
        // Listeners are copied into the holder only here, so the setters must be called before
        // rows are created; holders already created keep the old listeners.
        return (new CartViewHolder(view)).setOnDeleteListener(onDeleteListener)
                .setOnUpdateListener(onUpdateListener);
    }

    /**
     * Returns this so both setters can be chained after the constructor.
     */
    public CartAdapter setOnDeleteListener(Listener<Product> onDeleteListener) {
        this.onDeleteListener = onDeleteListener;
        return this;
    }

    public CartAdapter setOnUpdateListener(Listener<Product> onUpdateListener) {
        this.onUpdateListener = onUpdateListener;
        return this;
    }
}
