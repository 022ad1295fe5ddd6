/*
 * Holds the title, date and image views of one news row; ButterKnife.bind in the constructor fills
 * them so NewsViewAdapter can write into them.
 */
package com.cytetec.adapters.recyclerview;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.rey.material.widget.ImageView;
import com.rey.material.widget.TextView;
import com.cytetec.R;

class NewsViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.newsTitle)
    TextView newsTitle;
    @BindView(R.id.newsDate)
    TextView date;
    @BindView(R.id.newsImg)
    ImageView newsImg;

    public NewsViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
