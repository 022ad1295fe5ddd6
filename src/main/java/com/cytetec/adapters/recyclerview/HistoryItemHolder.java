/*
 * Holder for one product of a past order. It binds its views with ButterKnife and shows the
 * product name and, when there is one, the first image through S.loadImage.
 */
package com.cytetec.adapters.recyclerview;

import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.rey.material.widget.ImageView;
import com.rey.material.widget.TextView;
import com.cytetec.R;
import com.cytetec.adapters.base.BaseViewHolder;
import com.cytetec.models.mobile.HistoryItem;
import com.cytetec.tools.S;

/**
 * One product of a past order: name and first image. HistoryItemAdapter writes the status into
 * price.
 */
class HistoryItemHolder extends BaseViewHolder<HistoryItem> {
    @BindView(R.id.price)
    TextView price;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.img)
    ImageView img;

    public HistoryItemHolder(View itemView) {
        super(itemView);
        // Binds against itemView, not an activity, so the @BindView fields are looked up inside
        // this row.
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void onBind(HistoryItem item, int position) {
        name.setText(item.name);
        // With no image list, or an empty one, the image view is left as it was.
        if (item.images != null && !item.images.isEmpty())
            S.loadImage(item.images.get(0), img);
    }
}
