/*
 * Butter Knife binding for SearchAdress. It looks up each annotated view by id under a source view
 * and stores it in the activity's fields, and the lookup fails if a required view is missing.
 * unbind nulls those fields and drops the target.
 */
package com.cytetec.activities.settings.address;

import android.view.View;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rey.material.widget.ImageView;
import com.cytetec.R;

public class SearchAdress_ViewBinding implements Unbinder {
  private SearchAdress target;

  public SearchAdress_ViewBinding(SearchAdress target) {
    // With no source given, lookups search the activity window's decor view, which covers the
    // whole content layout.
    this(target, target.getWindow().getDecorView());
  }

  public SearchAdress_ViewBinding(SearchAdress target, View source) {
    this.target = target;

    target.searchView = Utils.findRequiredViewAsType(source, R.id.searchView, "field 'searchView'", SearchView.class);
    target.recyclerViewAdresses = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerViewAdresses'", RecyclerView.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.useCurrent = Utils.findRequiredView(source, R.id.useCurrent, "field 'useCurrent'");
  }

  @Override
  public void unbind() {
    SearchAdress target = this.target;
    // The target is cleared on the first unbind, so a second call is detected and rejected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchView = null;
    target.recyclerViewAdresses = null;
    target.back = null;
    target.useCurrent = null;
  }
}
