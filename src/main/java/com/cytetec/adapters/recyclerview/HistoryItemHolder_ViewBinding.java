/*
 * Wires the price, name and img fields of a HistoryItemHolder to the views with matching ids in
 * its row, and nulls them again on unbind. The lookups are required, so a missing id fails when
 * the binding is created.
 */
package com.cytetec.adapters.recyclerview;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rey.material.widget.ImageView;
import com.rey.material.widget.TextView;
import com.cytetec.R;

public class HistoryItemHolder_ViewBinding implements Unbinder {
    private HistoryItemHolder target;

    public HistoryItemHolder_ViewBinding(HistoryItemHolder target, View source) {
        this.target = target;

        target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
        target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
        target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    }

    @Override
    public void unbind() {
        HistoryItemHolder target = this.target;
        // A second unbind throws, since the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.price = null;
        target.name = null;
        target.img = null;
    }
}
