/*
 * Fills and clears ImageFragment's img field. ButterKnife.bind creates this object for the
 * fragment, and unbind drops the reference.
 */
package com.cytetec.fragments;

import android.view.View;

import com.rey.material.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytetec.R;

/**
 * Binds the img field of ImageFragment, which ButterKnife.bind looks up by this class's name.
 */
public class ImageFragment_ViewBinding implements Unbinder {
  private ImageFragment target;

  public ImageFragment_ViewBinding(ImageFragment target, View source) {
    this.target = target;

    // Fails at bind time if the layout has no view with this id or the view is not this ImageView
    // type.
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
  }

  @Override
  public void unbind() {
    ImageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call throw instead of nulling the field twice.
    this.target = null;

    target.img = null;
  }
}
