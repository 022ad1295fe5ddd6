/*
 * Looks up a ProductDetailFragment's back button, image and two text views by id and stores them
 * on its fields. unbind clears the target reference and then each field, and throws
 * IllegalStateException if it is called a second time.
 */
package com.cytetec.fragments;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rey.material.widget.ImageButton;
import com.rey.material.widget.ImageView;
import com.rey.material.widget.TextView;
import com.cytetec.R;

public class ProductDetailFragment_ViewBinding implements Unbinder {
  private ProductDetailFragment target;

  public ProductDetailFragment_ViewBinding(ProductDetailFragment target, View source) {
    this.target = target;

    // The back button field is filled from the backbuttoncard id, so renaming that id in the
    // layout breaks this lookup.
    target.backbutton = Utils.findRequiredViewAsType(source, R.id.backbuttoncard, "field 'backbutton'", ImageButton.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.title2 = Utils.findRequiredViewAsType(source, R.id.title2, "field 'title2'", TextView.class);
  }

  @Override
  public void unbind() {
    ProductDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backbutton = null;
    target.img = null;
    target.title = null;
    target.title2 = null;
  }
}
