/*
 * Binds one past order: its date and time, its total in lira and a horizontal inner list of its
 * items. Each bind builds a fresh HistoryItemAdapter and passes it the order's status, so every
 * item in the row shows that same status label.
 */
package com.cytetec.adapters.recyclerview;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.rey.material.widget.TextView;
import com.cytetec.R;
import com.cytetec.adapters.base.BaseViewHolder;
import com.cytetec.models.request.OrderHistoryModel;

import java.text.SimpleDateFormat;
import java.util.Locale;

class OrderViewHolder extends BaseViewHolder<OrderHistoryModel> {
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.date)
    TextView date;
    @BindView(R.id.price)
    TextView price;
    @BindView(R.id.repeat_container)
    View repeat_container;

    public OrderViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void onBind(OrderHistoryModel model, int pos) {
        SimpleDateFormat formatter = new SimpleDateFormat("dd.MM.yyyy HH:mm", Locale.forLanguageTag("tr"));

        date.setText(formatter.format(model.date));
        // The total is concatenated as-is between a fixed prefix and the lira sign.
        price.setText("Toplam: " + model.total + "₺");
        HistoryItemAdapter adapter = new HistoryItemAdapter(getContext(), model.items);
        // Status is set before setAdapter, so the inner list's first binding already uses it.
        adapter.status = model.status;
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        recyclerView.setAdapter(adapter);
    }
}
