/*
 * Fills DateInputDialog's done, cancel and picker fields from the inflated view and sets them to
 * null on unbind. DateInputDialog's ButterKnife.bind call reaches this class by name. Each lookup
 * throws when the id is absent or the view has a different type. A layout change that drops or
 * retypes one of these views therefore fails at bind time, not later in init.
 */
package com.cytetec.tools.views;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.florent37.singledateandtimepicker.SingleDateAndTimePicker;
import com.rey.material.widget.TextView;
import com.cytetec.R;

public class DateInputDialog_ViewBinding implements Unbinder {
    private DateInputDialog target;

    @UiThread
    public DateInputDialog_ViewBinding(DateInputDialog target, View source) {
        this.target = target;

        target.done = Utils.findRequiredViewAsType(source, R.id.done, "field 'done'", TextView.class);
        target.cancel = Utils.findRequiredViewAsType(source, R.id.cancel, "field 'cancel'", TextView.class);
        target.single_day_picker = Utils.findRequiredViewAsType(source, R.id.single_day_picker, "field 'single_day_picker'", SingleDateAndTimePicker.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DateInputDialog target = this.target;
        // Unbinding twice throws, because the first call clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.done = null;
        target.cancel = null;
        target.single_day_picker = null;
    }
}
