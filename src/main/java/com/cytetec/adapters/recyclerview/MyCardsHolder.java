/*
 * Holds a saved-card row's name, number and icon views. The lookups are done once when the holder
 * is created.
 */
package com.cytetec.adapters.recyclerview;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cytetec.R;

/**
 * Views of a saved_card row; MyCardsAdapter fills them.
 */
class MyCardsHolder extends RecyclerView.ViewHolder {
    TextView card_name, card_number;
    ImageView card_icon;

    public MyCardsHolder(View itemView) {
        super(itemView);
        // findViewById runs once per holder, so recycled rows reuse these references instead of
        // searching the row again on each bind.
        card_name = itemView.findViewById(R.id.card_name);
        card_number = itemView.findViewById(R.id.card_number);
        card_icon = itemView.findViewById(R.id.card_icon);
    }
}
