/*
 * Shows product categories as a single-choice list: the selected one is fully opaque and the rest
 * are drawn at 40% opacity. A tap selects exactly that category, clears all others, redraws the
 * list and then tells the optional listener which one was chosen. The selection lives in the
 * Category objects themselves, so it survives rebinds of the shared list.
 */
package com.cytetec.adapters.recyclerview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.cytetec.R;
import com.cytetec.interfaces.Listener;
import com.cytetec.models.Category;

import java.util.List;

public class ProductCategoryViewAdapter extends RecyclerView.Adapter<ProductCategoryViewHolder> {

    List<Category> list;
    Listener<Category> selectListener;
    Context context;

    public ProductCategoryViewAdapter(List<Category> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @Override
    public ProductCategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.product_category_view, parent, false);
        return new ProductCategoryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ProductCategoryViewHolder holder, int position) {
        Category category = list.get(position);
        holder.categoryName.setText(category.getName());
        holder.categoryImg.setImageResource(category.getImg());

        // The same background is set on every bind; only the alpha tells selected from unselected.
        holder.itemView.setBackground(context.getDrawable(R.mipmap.product_bg_unselected));
        if (category.isSelected()) {
            holder.itemView.setAlpha(1f);
        } else {
            holder.itemView.setAlpha(0.4f);
        }

        holder.itemView.setOnClickListener(view -> {
            select(position);
        });
    }

    private void select(int pos) {
        // The index runs alongside the loop so only the item at pos is selected. For example, pos
        // 2 in a list of four leaves only the third item selected.
        int i = 0;
        for (Category category : list) {
            if (i == pos) {
                category.setSelected(true);
            } else {
                category.setSelected(false);
            }
            i++;
        }
        // The redraw comes before the listener call, so the list already shows the new choice when
        // the listener runs.
        notifyDataSetChanged();
        if (selectListener != null)
            selectListener.onDone(list.get(pos));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Returns this so the call can be chained after the constructor.
     */
    public ProductCategoryViewAdapter setSelectListener(Listener<Category> selectListener) {
        this.selectListener = selectListener;
        return this;
    }
}
