/*
 * Fills MyCardActivity's view fields from a view tree and clears them again when unbinding, which
 * is what ButterKnife.bind relies on. The one-argument constructor uses the window's decor view as
 * the root, so the layout must already be set. The required-view lookups fail when an id is
 * missing from the tree.
 */
package com.cytetec.activities.settings;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rey.material.widget.ImageButton;
import com.rey.material.widget.TextView;
import com.cytetec.R;

public class MyCardActivity_ViewBinding implements Unbinder {
  private MyCardActivity target;

  public MyCardActivity_ViewBinding(MyCardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyCardActivity_ViewBinding(MyCardActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.cards, "field 'recyclerView'", RecyclerView.class);
    target.backbuttoncard = Utils.findRequiredViewAsType(source, R.id.backbuttoncard, "field 'backbuttoncard'", ImageButton.class);
    target.empty_label = Utils.findRequiredViewAsType(source, R.id.empty_label, "field 'empty_label'", TextView.class);
    // Only a plain View is needed for this field, so it is looked up without a type cast.
    target.addAdressBtn = Utils.findRequiredView(source, R.id.addAdressBtn, "field 'addAdressBtn'");
  }

  @Override
  public void unbind() {
    MyCardActivity target = this.target;
    // Clearing target first makes a second unbind fail at once instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.backbuttoncard = null;
    target.empty_label = null;
    target.addAdressBtn = null;
  }
}
