/*
 * Lists the items of one order and labels each row with the order's status, not with anything
 * stored per item. The status field, set by the caller before binding, picks both the text and the
 * colour of the price view for every row.
 */
package com.cytetec.adapters.recyclerview;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cytetec.R;
import com.cytetec.adapters.base.BaseRecyclerViewAdapter;
import com.cytetec.models.mobile.HistoryItem;

import java.util.List;

public class HistoryItemAdapter extends BaseRecyclerViewAdapter<HistoryItem, HistoryItemHolder> {
    /**
     * Expected to hold 0 to 3. Any other value writes an empty label and leaves the colour the
     * recycled view already had.
     */
    public int status = 0;

    public HistoryItemAdapter(Context context, List<HistoryItem> list) {
        super(context, list);
    }

    @Override
    public HistoryItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.history_item_view, parent, false);
        return new HistoryItemHolder(view);
    }

    @Override
    public void onBindViewHolder(HistoryItemHolder holder, int position) {
        // The base binding runs first, so the status text and colour set below are applied after
        // it.
        super.onBindViewHolder(holder, position);
        String st = "";
        if (status == 0) {
            holder.price.setTextColor(getContext().getResources().getColor(R.color.black));
            st = "Oluşturuldu";
        } else if (status == 1) {
            holder.price.setTextColor(Color.parseColor("#FFA500"));
            st = "Hazırlanıyor";
        } else if (status == 2) {
            holder.price.setTextColor(getContext().getResources().getColor(R.color.green));
            st = "Teslim Edildi";
        } else if (status == 3) {
            holder.price.setTextColor(getContext().getResources().getColor(R.color.red));
            st = "Teslim Edilmedi";
        }
        holder.price.setText(st);
    }
}
