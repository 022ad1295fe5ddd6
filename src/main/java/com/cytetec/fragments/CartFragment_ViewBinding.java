/*
 * Wires CartFragment's view fields to views found by id in the inflated layout and clears them
 * again; ButterKnife.bind in CartFragment finds this class by its name.
 */
package com.cytetec.fragments;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rey.material.widget.Button;
import com.rey.material.widget.ImageButton;
import com.rey.material.widget.TextView;
import com.cytetec.R;

public class CartFragment_ViewBinding implements Unbinder {
  private CartFragment target;

  public CartFragment_ViewBinding(CartFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view has another type, naming
    // the field in the message.
    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.empty_label = Utils.findRequiredViewAsType(source, R.id.empty_label, "field 'empty_label'", TextView.class);
    // The adress_text id feeds the address_name field.
    target.address_name = Utils.findRequiredViewAsType(source, R.id.adress_text, "field 'address_name'", TextView.class);
    target.date_text = Utils.findRequiredViewAsType(source, R.id.date_text, "field 'date_text'", TextView.class);
    target.add = Utils.findRequiredViewAsType(source, R.id.add, "field 'add'", Button.class);
    target.remove = Utils.findRequiredViewAsType(source, R.id.remove, "field 'remove'", ImageButton.class);
    target.date_container = Utils.findRequiredView(source, R.id.date_container, "field 'date_container'");
    target.address_container = Utils.findRequiredView(source, R.id.address_container, "field 'address_container'");
    target.addProduct = Utils.findRequiredView(source, R.id.addProduct, "field 'addProduct'");
  }

  @Override
  public void unbind() {
    CartFragment target = this.target;
    // A second unbind throws, since target is set to null on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every view field stops the fragment from holding the layout after unbinding.
    target.recycler_view = null;
    target.price = null;
    target.empty_label = null;
    target.address_name = null;
    target.date_text = null;
    target.add = null;
    target.remove = null;
    target.date_container = null;
    target.address_container = null;
    target.addProduct = null;
  }
}
