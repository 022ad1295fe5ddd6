/*
 * Fills and clears HealthFragment's recyclerView field. ButterKnife.bind creates this object for
 * the fragment, and unbind releases the view reference.
 */
package com.cytetec.fragments;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytetec.R;

/**
 * Binds the recyclerView field of HealthFragment, which ButterKnife.bind looks up by this class's name.
 */
public class HealthFragment_ViewBinding implements Unbinder {
  private HealthFragment target;

  public HealthFragment_ViewBinding(HealthFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the view is missing or has another type, so a layout
    // without a RecyclerView under this id fails at bind time.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    HealthFragment target = this.target;
    // A second unbind throws, because target is cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
