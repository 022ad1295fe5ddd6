/*
 * Assigns ProductFragment's category and product RecyclerViews from the inflated layout by id, and
 * unbind clears both fields again. A second unbind throws IllegalStateException because the stored
 * target is already null.
 */
package com.cytetec.fragments;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytetec.R;

public class ProductFragment_ViewBinding implements Unbinder {
  private ProductFragment target;

  public ProductFragment_ViewBinding(ProductFragment target, View source) {
    this.target = target;

    target.recyclerViewCategory = Utils.findRequiredViewAsType(source, R.id.recyclerViewCategory, "field 'recyclerViewCategory'", RecyclerView.class);
    target.recyclerViewProducut = Utils.findRequiredViewAsType(source, R.id.recyclerViewProducut, "field 'recyclerViewProducut'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ProductFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is cleared before the fields, so the binding object no longer holds the
    // fragment afterwards.
    this.target = null;

    target.recyclerViewCategory = null;
    target.recyclerViewProducut = null;
  }
}
