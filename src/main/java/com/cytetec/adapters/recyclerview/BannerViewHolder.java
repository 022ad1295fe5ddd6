/*
 * Holder for a banner row that caches the image view with id bannerImg so binding only loads the
 * picture.
 */
package com.cytetec.adapters.recyclerview;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.rey.material.widget.ImageView;
import com.cytetec.R;

class BannerViewHolder extends RecyclerView.ViewHolder {

    public ImageView banner;

    public BannerViewHolder(View itemView) {
        super(itemView);
        banner = itemView.findViewById(R.id.bannerImg);
    }
}
