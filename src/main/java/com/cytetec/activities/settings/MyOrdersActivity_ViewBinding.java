/*
 * Looks up MyOrdersActivity's recycler view, empty label and swipe layout in a view tree and
 * stores them in the activity's fields. unbind clears them again. The single-argument constructor
 * searches the window's decor view, so setContentView must run before binding. A missing id makes
 * the lookup fail.
 */
package com.cytetec.activities.settings;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rey.material.widget.TextView;
import com.cytetec.R;

public class MyOrdersActivity_ViewBinding implements Unbinder {
  private MyOrdersActivity target;

  public MyOrdersActivity_ViewBinding(MyOrdersActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyOrdersActivity_ViewBinding(MyOrdersActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerViewOrder, "field 'recyclerView'", RecyclerView.class);
    target.empty_label = Utils.findRequiredViewAsType(source, R.id.empty_label, "field 'empty_label'", TextView.class);
    target.swipe = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipe'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MyOrdersActivity target = this.target;
    // A second unbind throws because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.empty_label = null;
    target.swipe = null;
  }
}
