/*
 * Binds six TextViews from an inflated layout onto a MyAccountFragment, and clears them again. The
 * constructor looks up each view by id as a required view and assigns it to the target's field.
 * unbind nulls the stored target first and then each field, so a second call throws
 * IllegalStateException.
 */
package com.cytetec.fragments;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rey.material.widget.TextView;
import com.cytetec.R;

public class MyAccountFragment_ViewBinding implements Unbinder {
  private MyAccountFragment target;

  public MyAccountFragment_ViewBinding(MyAccountFragment target, View source) {
    this.target = target;

    target.myadressbtn = Utils.findRequiredViewAsType(source, R.id.myadressbtn, "field 'myadressbtn'", TextView.class);
    target.mycardbutton = Utils.findRequiredViewAsType(source, R.id.mycardbutton, "field 'mycardbutton'", TextView.class);
    target.myorders = Utils.findRequiredViewAsType(source, R.id.myordersactivity, "field 'myorders'", TextView.class);
    target.logoutbtn = Utils.findRequiredViewAsType(source, R.id.logoutbtn, "field 'logoutbtn'", TextView.class);
    // reachUs and rateUs are read from the ids textView43 and textView44, and myorders from
    // myordersactivity, so a renamed layout id must be changed here too.
    target.reachUs = Utils.findRequiredViewAsType(source, R.id.textView43, "field 'reachUs'", TextView.class);
    target.rateUs = Utils.findRequiredViewAsType(source, R.id.textView44, "field 'rateUs'", TextView.class);
  }

  @Override
  public void unbind() {
    MyAccountFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myadressbtn = null;
    target.mycardbutton = null;
    target.myorders = null;
    target.logoutbtn = null;
    target.reachUs = null;
    target.rateUs = null;
  }
}
