/*
 * Holds a category row's name and image views. They are looked up once when the holder is created,
 * for the adapter to fill.
 */
package com.cytetec.adapters.recyclerview;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cytetec.R;

/**
 * Views of a product_category_view row; ProductCategoryViewAdapter fills them.
 */
class ProductCategoryViewHolder extends RecyclerView.ViewHolder {
    TextView categoryName;
    ImageView categoryImg;

    public ProductCategoryViewHolder(View itemView) {
        super(itemView);
        // The views are found once here and reused each time the row is recycled.
        categoryName = itemView.findViewById(R.id.categoryName);
        categoryImg = itemView.findViewById(R.id.categoryImg);
    }
}
