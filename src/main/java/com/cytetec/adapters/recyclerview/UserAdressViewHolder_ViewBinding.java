/*
 * Connects the row layout to UserAdressViewHolder. The constructor finds each required view by id
 * and stores it in the holder's matching field, and unbind clears those fields so the holder drops
 * its views.
 */
package com.cytetec.adapters.recyclerview;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rey.material.widget.TextView;
import com.cytetec.R;

public class UserAdressViewHolder_ViewBinding implements Unbinder {
  private UserAdressViewHolder target;

  public UserAdressViewHolder_ViewBinding(UserAdressViewHolder target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the layout lacks the id or the view has another
    // type, so the layout and the field list must change together.
    target.adresstype = Utils.findRequiredViewAsType(source, R.id.adressType, "field 'adresstype'", TextView.class);
    target.adressuser = Utils.findRequiredViewAsType(source, R.id.adressUser, "field 'adressuser'", TextView.class);
    target.adressm = Utils.findRequiredViewAsType(source, R.id.adressM, "field 'adressm'", TextView.class);
    target.numberm = Utils.findRequiredViewAsType(source, R.id.numberM, "field 'numberm'", TextView.class);
    target.more = Utils.findRequiredView(source, R.id.imageButton10, "field 'more'");
    target.defaultLabel = Utils.findRequiredView(source, R.id.default_label, "field 'defaultLabel'");
  }

  @Override
  public void unbind() {
    UserAdressViewHolder target = this.target;
    // Clearing target first makes a second unbind throw instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.adresstype = null;
    target.adressuser = null;
    target.adressm = null;
    target.numberm = null;
    target.more = null;
    target.defaultLabel = null;
  }
}
