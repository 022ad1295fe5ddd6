/*
 * Assigns the date, image and title fields of a NewsViewHolder from its row by id, checking each
 * view's type, and clears all three on unbind. Because the lookups are required, a layout without
 * one of the ids fails at construction.
 */
package com.cytetec.adapters.recyclerview;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rey.material.widget.ImageView;
import com.rey.material.widget.TextView;
import com.cytetec.R;

public class NewsViewHolder_ViewBinding implements Unbinder {
    private NewsViewHolder target;

    public NewsViewHolder_ViewBinding(NewsViewHolder target, View source) {
        this.target = target;

        target.date = Utils.findRequiredViewAsType(source, R.id.newsDate, "field 'date'", TextView.class);
        target.newsImg = Utils.findRequiredViewAsType(source, R.id.newsImg, "field 'newsImg'", ImageView.class);
        target.newsTitle = Utils.findRequiredViewAsType(source, R.id.newsTitle, "field 'newsTitle'", TextView.class);
    }

    @Override
    public void unbind() {
        NewsViewHolder target = this.target;
        // Unbinding twice throws, because target is already null after the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.date = null;
        target.newsImg = null;
        target.newsTitle = null;
    }
}
