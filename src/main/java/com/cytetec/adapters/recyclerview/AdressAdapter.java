/*
 * Prediction list adapter used by the address search screen. It builds address_search_item rows,
 * leaves binding to BaseRecyclerViewAdapter, and adds an optional tap callback that hands the
 * tapped Prediction to whoever registered it.
 */
package com.cytetec.adapters.recyclerview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cytetec.R;
import com.cytetec.adapters.base.BaseRecyclerViewAdapter;
import com.cytetec.interfaces.Listener;
import com.cytetec.models.map.Prediction;

import java.util.List;

public class AdressAdapter extends BaseRecyclerViewAdapter<Prediction, AdressViewHolder> {

    private Listener<Prediction> onAdressItemListener;


    /**
     * Takes effect for rows bound after this call; rows already on screen keep their old click
     * state until they are rebound.
     */
    public void onAdressItemListener(Listener<Prediction> listener) {
        this.onAdressItemListener = listener;
    }

    public AdressAdapter(Context context, List<Prediction> list) {
        super(context, list);
    }

    @Override
    public void onBindViewHolder(AdressViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // Without a listener no click handler is set, so a tap does nothing.
        if (onAdressItemListener != null)
            holder.itemView.setOnClickListener(v -> {
                // The position is captured at bind time, so getItem returns the item that was at
                // that index when the row was last bound.
                onAdressItemListener.onDone(getItem(position));
            });
    }


    @Override
    public AdressViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.address_search_item, parent, false);
        return (new AdressViewHolder(view));
    }
}
