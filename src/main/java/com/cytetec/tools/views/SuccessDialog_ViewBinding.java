/*
 * Sets SuccessDialog's close field to the Button found under id button8 and sets it to null on
 * unbind. The lookup throws when the id is absent or the view is not that Button type. A second
 * unbind call throws, because the first call clears target.
 */
package com.cytetec.tools.views;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rey.material.widget.Button;
import com.cytetec.R;

public class SuccessDialog_ViewBinding implements Unbinder {
    private SuccessDialog target;

    @UiThread
    public SuccessDialog_ViewBinding(SuccessDialog target, View source) {
        this.target = target;

        target.close = Utils.findRequiredViewAsType(source, R.id.button8, "field 'close'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SuccessDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.close = null;
    }
}
