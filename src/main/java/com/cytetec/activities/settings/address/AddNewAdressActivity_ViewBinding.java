/*
 * Looks up AddNewAdressActivity's back button in a view tree, either one that is passed in or the
 * window's decor view, and stores it in the activity's field. unbind nulls it again. A missing id
 * makes the lookup fail.
 */
package com.cytetec.activities.settings.address;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rey.material.widget.ImageButton;
import com.cytetec.R;

public class AddNewAdressActivity_ViewBinding implements Unbinder {
  private AddNewAdressActivity target;

  public AddNewAdressActivity_ViewBinding(AddNewAdressActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddNewAdressActivity_ViewBinding(AddNewAdressActivity target, View source) {
    this.target = target;

    target.backbuttoncard = Utils.findRequiredViewAsType(source, R.id.backbuttoncard, "field 'backbuttoncard'", ImageButton.class);
  }

  @Override
  public void unbind() {
    AddNewAdressActivity target = this.target;
    // Refuses a second unbind, since the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backbuttoncard = null;
  }
}
