/*
 * Lists past orders and lets the user repeat one through an optional listener attached to each
 * row's repeat area. Set the listener before rows are bound: a row bound while the listener is
 * null gets no click handler until it is bound again.
 */
package com.cytetec.adapters.recyclerview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cytetec.R;
import com.cytetec.adapters.base.BaseRecyclerViewAdapter;
import com.cytetec.interfaces.Listener;
import com.cytetec.models.request.OrderHistoryModel;

import java.util.List;

public class OrderViewAdapter extends BaseRecyclerViewAdapter<OrderHistoryModel, OrderViewHolder> {
    Listener<OrderHistoryModel> onRepeatListener;
    public OrderViewAdapter(Context context, List<OrderHistoryModel> list) {
        super(context, list);
    }

    @Override
    public OrderViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.order_view,parent,false);
        return new OrderViewHolder(view);
    }

    @Override
    public void onBindViewHolder(OrderViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        if (onRepeatListener!=null){
            // The click calls getItem with the position captured when the row was bound.
            holder.repeat_container.setOnClickListener(view -> onRepeatListener.onDone(getItem(position)));
        }
    }

    /**
     * Returns this so the call can be chained onto the constructor.
     */
    public OrderViewAdapter setOnRepeatListener(Listener<OrderHistoryModel> onRepeatListener) {
        this.onRepeatListener = onRepeatListener;
        return this;
    }
}
