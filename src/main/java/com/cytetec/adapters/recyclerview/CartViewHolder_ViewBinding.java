/*
 * Butter Knife binding for CartViewHolder. It finds each required row view by id under the row's
 * root view and assigns it to the holder's fields, and the lookup fails if a view is missing or
 * has the wrong type. unbind clears those fields once and throws if it is called again.
 */
package com.cytetec.adapters.recyclerview;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rey.material.widget.ImageView;
import com.rey.material.widget.TextView;
import com.cytetec.R;

public class CartViewHolder_ViewBinding implements Unbinder {
  private CartViewHolder target;

  /**
   * Only a two-argument constructor exists, because a holder binds against its own row view and
   * not against a window.
   */
  public CartViewHolder_ViewBinding(CartViewHolder target, View source) {
    this.target = target;

    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.number = Utils.findRequiredViewAsType(source, R.id.number, "field 'number'", TextView.class);
    target.minus = Utils.findRequiredView(source, R.id.minus, "field 'minus'");
    target.plus = Utils.findRequiredView(source, R.id.plus, "field 'plus'");
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
  }

  @Override
  public void unbind() {
    CartViewHolder target = this.target;
    // The target is nulled on the first call, so a repeated unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.price = null;
    target.name = null;
    target.number = null;
    target.minus = null;
    target.plus = null;
    target.img = null;
  }
}
