/*
 * Copies MyAdressActivity's four bound views from a view tree into its fields and nulls them on
 * unbind. The single-argument form searches the window's decor view, so the content view must be
 * set before binding. Each lookup is required and cast, so a missing id or a wrong widget type
 * makes binding fail.
 */
package com.cytetec.activities.settings.address;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rey.material.widget.Button;
import com.rey.material.widget.ImageButton;
import com.rey.material.widget.TextView;
import com.cytetec.R;

public class MyAdressActivity_ViewBinding implements Unbinder {
  private MyAdressActivity target;

  public MyAdressActivity_ViewBinding(MyAdressActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyAdressActivity_ViewBinding(MyAdressActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerViewAdress, "field 'recyclerView'", RecyclerView.class);
    target.addAdressBtn = Utils.findRequiredViewAsType(source, R.id.addAdressBtn, "field 'addAdressBtn'", Button.class);
    target.backbuttoncard = Utils.findRequiredViewAsType(source, R.id.backbuttoncard, "field 'backbuttoncard'", ImageButton.class);
    target.empty_label = Utils.findRequiredViewAsType(source, R.id.empty_label, "field 'empty_label'", TextView.class);
  }

  @Override
  public void unbind() {
    MyAdressActivity target = this.target;
    // The null check on target makes a repeated unbind throw instead of silently clearing fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.addAdressBtn = null;
    target.backbuttoncard = null;
    target.empty_label = null;
  }
}
