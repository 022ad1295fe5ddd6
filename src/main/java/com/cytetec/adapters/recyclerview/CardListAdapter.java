/*
 * Credit card list in which at most one ordinary card is marked selected. A row tap goes to
 * select, which reports the card to the registered listener. An entry flagged add is only
 * reported, and the current selection stays as it is. setOnSelectListener returns the adapter so
 * it can be chained onto the constructor.
 */
package com.cytetec.adapters.recyclerview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cytetec.R;
import com.cytetec.adapters.base.BaseRecyclerViewAdapter;
import com.cytetec.interfaces.Listener;
import com.cytetec.models.request.CreditCardItem;

import java.util.List;

public class CardListAdapter extends BaseRecyclerViewAdapter<CreditCardItem , CreditCardHolder> {

 /**
  * Called on every tap without a null check, so it must be set before rows can be tapped.
  */
 private   Listener<CreditCardItem> onSelectListener;

    public CardListAdapter(Context context, List<CreditCardItem> list) {
        super(context, list);
    }

    @Override
    public CreditCardHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.cart_list_item, parent, false);
        return new CreditCardHolder(view);
    }

    @Override
    public void onBindViewHolder(CreditCardHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        holder.itemView.setOnClickListener(v -> {
            // Uses the position captured when the row was bound.
            select(position);
        });

    }

    void select(int position) {
        CreditCardItem cardItem = getItem(position);
        // The add entry is reported but never marked selected, so the card already selected stays
        // highlighted.
        if (cardItem.add) {
            onSelectListener.onDone(cardItem);
            return;
        }
        // Single selection: for example, with cards A, B and C and B selected, tapping C clears A
        // and B, then marks C. The listener fires before the redraw, and notifyDataSetChanged lets
        // every row show the new state.
        for (CreditCardItem item : getList())
            item.selected = false;
        getItem(position).selected = true;
        onSelectListener.onDone(cardItem);
        notifyDataSetChanged();
    }

    public CardListAdapter setOnSelectListener(Listener<CreditCardItem> onSelectListener) {
        this.onSelectListener = onSelectListener;
        return this;
    }
}
