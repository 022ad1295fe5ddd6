/*
 * Fills AddressDialog's three button fields from the inflated view and clears them again on
 * unbind. The ButterKnife.bind call in AddressDialog reaches this class by its name. Each lookup
 * throws when its id is absent from the layout, and close must also be a Button.
 */
package com.cytetec.tools.views;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rey.material.widget.Button;
import com.cytetec.R;

public class AddressDialog_ViewBinding implements Unbinder {
    private AddressDialog target;

    @UiThread
    public AddressDialog_ViewBinding(AddressDialog target, View source) {
        this.target = target;

        target.close = Utils.findRequiredViewAsType(source, R.id.button8, "field 'close'", Button.class);
        target.makeDefault = Utils.findRequiredView(source, R.id.button9, "field 'makeDefault'");
        target.remove = Utils.findRequiredView(source, R.id.button10, "field 'remove'");
    }

    @Override
    @CallSuper
    public void unbind() {
        AddressDialog target = this.target;
        // A second unbind throws, because the first call has already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.close = null;
        target.makeDefault = null;
        target.remove = null;
    }
}
