/*
 * Base row holder that exposes the row's Context and requires subclasses to fill the row from one
 * item and its position.
 */
package com.cytetec.adapters.base;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseViewHolder<T> extends RecyclerView.ViewHolder {
    public BaseViewHolder(View v) {
        super(v);
    }

    public Context getContext() {
        return itemView.getContext();
    }

    public abstract void onBind(T item, int position);

}
