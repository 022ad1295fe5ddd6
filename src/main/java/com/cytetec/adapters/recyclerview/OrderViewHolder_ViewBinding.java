/*
 * Assigns the inner list, date, price and repeat-area fields of an OrderViewHolder from its row by
 * id, and nulls all four on unbind. repeat_container is looked up as a plain View, while the other
 * three are checked against their expected types.
 */
package com.cytetec.adapters.recyclerview;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rey.material.widget.TextView;
import com.cytetec.R;

public class OrderViewHolder_ViewBinding implements Unbinder {
    private OrderViewHolder target;

    public OrderViewHolder_ViewBinding(OrderViewHolder target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
        target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
        target.repeat_container = Utils.findRequiredView(source, R.id.repeat_container, "field 'repeat_container'");
    }

    @Override
    public void unbind() {
        OrderViewHolder target = this.target;
        // A repeated unbind throws, because target was cleared the first time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.date = null;
        target.price = null;
        target.repeat_container = null;
    }
}
