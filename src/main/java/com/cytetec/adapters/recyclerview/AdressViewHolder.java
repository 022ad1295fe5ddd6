/*
 * Shows one autocomplete suggestion's description in the title view of its row.
 */
package com.cytetec.adapters.recyclerview;

import android.view.View;
import android.widget.TextView;

import com.cytetec.R;
import com.cytetec.adapters.base.BaseViewHolder;
import com.cytetec.models.map.Prediction;

/**
 * One place prediction in the address_search_item row.
 */
class AdressViewHolder extends BaseViewHolder<Prediction> {
    TextView title;

    public AdressViewHolder(View itemView) {
        super(itemView);
        title = itemView.findViewById(R.id.title);
    }

    @Override
    public void onBind(Prediction item, int position) {
        // Shows only the description. The place id is read by the adapter's click listener, not
        // here.
        title.setText(item.getDescription());
    }
}
