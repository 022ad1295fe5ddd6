/*
 * Adapter showing Adress entries in address_search_item rows: the address text on the first line
 * and its type on the second. Tapping any row starts MapsActivity.
 */
package com.cytetec.adapters.recyclerview;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.cytetec.R;
import com.cytetec.activities.MapsActivity;
import com.cytetec.models.Adress;

import java.util.List;

public class AddressSearchAdapter extends RecyclerView.Adapter<AddressSearchHolder> {

    /**
     * Used only to start the map screen from a row tap, so it must be able to start activities.
     */
    Context context;
    List<Adress> list;

    public AddressSearchAdapter(List<Adress> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @Override
    public AddressSearchHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.address_search_item, parent, false);
        return new AddressSearchHolder(view);
    }

    @Override
    public void onBindViewHolder(AddressSearchHolder holder, int position) {
        Adress adress = list.get(position);
        holder.title.setText(adress.getAdress());
        holder.addressSecondLine.setText(adress.getAdressType());

        holder.itemView.setOnClickListener(v -> {
            // The intent carries no extras, so the map is not told which row was tapped; every row
            // opens it the same way.
            context.startActivity(new Intent(context, MapsActivity.class));
        });

    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}
