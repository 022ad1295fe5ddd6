/*
 * Binds the card form's five text fields, its save button and its back button from the layout into
 * an AddCardActivity, and nulls them all on unbind. Each lookup throws if its id is missing from
 * the layout or has another view type, so after construction every field is set. unbind may run
 * only once; a second call throws IllegalStateException.
 */
package com.cytetec.activities.detail;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rey.material.widget.Button;
import com.rey.material.widget.EditText;
import com.rey.material.widget.ImageButton;
import com.cytetec.R;

public class AddCardActivity_ViewBinding implements Unbinder {
    private AddCardActivity target;

    public AddCardActivity_ViewBinding(AddCardActivity target) {
        // The decor view is the root, so ids anywhere in the window are found.
        this(target, target.getWindow().getDecorView());
    }

    public AddCardActivity_ViewBinding(AddCardActivity target, View source) {
        this.target = target;

        target.card_holder = Utils.findRequiredViewAsType(source, R.id.card_holder, "field 'card_holder'", EditText.class);
        target.card_number = Utils.findRequiredViewAsType(source, R.id.card_number, "field 'card_number'", EditText.class);
        // The date field is the one whose TextWatcher and input type the activity sets up in
        // onCreate, so it must be bound before that.
        target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", EditText.class);
        target.cvv = Utils.findRequiredViewAsType(source, R.id.cvv, "field 'cvv'", EditText.class);
        target.card_name = Utils.findRequiredViewAsType(source, R.id.card_name, "field 'card_name'", EditText.class);
        target.save = Utils.findRequiredViewAsType(source, R.id.save, "field 'save'", Button.class);
        target.backbuttoncard = Utils.findRequiredViewAsType(source, R.id.backbuttoncard, "field 'backbuttoncard'", ImageButton.class);
    }

    @Override
    public void unbind() {
        AddCardActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields, so a repeat call fails at the check above.
        this.target = null;

        target.card_holder = null;
        target.card_number = null;
        target.date = null;
        target.cvv = null;
        target.card_name = null;
        target.save = null;
        target.backbuttoncard = null;
    }
}
