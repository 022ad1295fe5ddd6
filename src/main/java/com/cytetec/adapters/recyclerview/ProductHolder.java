/*
 * Holds the image, add button, category name, product name and price views of a product row. The
 * constructor binds them through ButterKnife so ProductAdapter can fill them.
 */
package com.cytetec.adapters.recyclerview;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.rey.material.widget.ImageView;
import com.rey.material.widget.TextView;
import com.cytetec.R;

class ProductHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.imageView5)
    ImageView productimg;
    @BindView(R.id.add)
    ImageView add;
    @BindView(R.id.categoryName)
    TextView categoryName;
    @BindView(R.id.productName)
    TextView damacanname;
    @BindView(R.id.productPrice)
    TextView productPrice;

    public ProductHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

}
