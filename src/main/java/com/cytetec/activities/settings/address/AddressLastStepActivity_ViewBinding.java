/*
 * Fills AddressLastStepActivity's back and save fields from a view tree, using the window's decor
 * view when no root is given, and nulls both on unbind. Both lookups are required and cast to
 * their widget types.
 */
package com.cytetec.activities.settings.address;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rey.material.widget.Button;
import com.rey.material.widget.ImageButton;
import com.cytetec.R;

public class AddressLastStepActivity_ViewBinding implements Unbinder {
  private AddressLastStepActivity target;

  public AddressLastStepActivity_ViewBinding(AddressLastStepActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddressLastStepActivity_ViewBinding(AddressLastStepActivity target, View source) {
    this.target = target;

    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageButton.class);
    target.save = Utils.findRequiredViewAsType(source, R.id.save, "field 'save'", Button.class);
  }

  @Override
  public void unbind() {
    AddressLastStepActivity target = this.target;
    // Unbinding twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.save = null;
  }
}
