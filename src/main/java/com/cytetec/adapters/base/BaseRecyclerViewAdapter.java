/*
 * Base adapter for lists whose rows are BaseViewHolder subclasses. The adapter owns the item list
 * and hands each item with its position to the holder's onBind, and subclasses only create the
 * holders.
 */
package com.cytetec.adapters.base;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * List adapter whose rows are filled by the holder's onBind; subclasses create the holders.
 */
public abstract class BaseRecyclerViewAdapter<T, VH extends BaseViewHolder<T>> extends RecyclerView.Adapter<VH> {
    private Context context;
    private List<T> list;

    public BaseRecyclerViewAdapter(Context context, List<T> list) {
        this.context = context;
        this.list = list;
    }

    public Context getContext() {
        return context;
    }

    public T getItem(int position) {
        return list.get(position);
    }

    public List<T> getList() {
        return list;
    }

    /**
     * Swaps in the new list object and redraws every row. The list must not be null, since
     * getItemCount calls size on it.
     */
    public void setList(List<T> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        // The position is passed along with the item so holders can vary a row by its place in the
        // list.
        holder.onBind(getItem(position), position);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}
