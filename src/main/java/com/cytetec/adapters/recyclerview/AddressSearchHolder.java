/*
 * Holder for an address search row. It keeps the title and second-line text views so they are
 * looked up once per row rather than on every bind.
 */
package com.cytetec.adapters.recyclerview;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.rey.material.widget.TextView;
import com.cytetec.R;

class AddressSearchHolder extends RecyclerView.ViewHolder {


    TextView title, addressSecondLine;

    public AddressSearchHolder(View itemView) {
        super(itemView);
        title = itemView.findViewById(R.id.title);
        addressSecondLine = itemView.findViewById(R.id.addressSecondLine);
    }

}
