/*
 * Looks up the name, check and card icon views of a CreditCardHolder row by id and assigns them to
 * its fields, then nulls them on unbind. The lookups are required, so a layout missing one of
 * these ids fails when the binding is built rather than leaving a null field.
 */
package com.cytetec.adapters.recyclerview;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rey.material.widget.ImageButton;
import com.rey.material.widget.TextView;
import com.cytetec.R;

public class CreditCardHolder_ViewBinding implements Unbinder {
    private CreditCardHolder target;

    public CreditCardHolder_ViewBinding(CreditCardHolder target, View source) {
        this.target = target;

        target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
        target.check = Utils.findRequiredViewAsType(source, R.id.check, "field 'check'", ImageButton.class);
        target.cardIcon = Utils.findRequiredViewAsType(source, R.id.imageButton7, "field 'cardIcon'", ImageButton.class);
    }

    @Override
    public void unbind() {
        CreditCardHolder target = this.target;
        // Calling unbind a second time throws, because the first call already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.name = null;
        target.check = null;
        target.cardIcon = null;
    }
}
