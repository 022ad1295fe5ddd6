/*
 * Wires the map screen's address views into a MapsActivity by looking each one up under a layout
 * id and storing it in the matching field, then clears those fields again on unbind. A binding is
 * made once per activity, and unbind may run only once after that.
 */
package com.cytetec.activities;

import android.view.View;

import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rey.material.widget.Button;
import com.rey.material.widget.EditText;
import com.rey.material.widget.ImageButton;
import com.rey.material.widget.ImageView;
import com.rey.material.widget.LinearLayout;
import com.rey.material.widget.TextView;
import com.cytetec.R;

public class MapsActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity being bound; it is set to null on unbind, and that is how a second unbind
     * is caught.
     */
    private MapsActivity target;

    public MapsActivity_ViewBinding(MapsActivity target) {
        // Uses the window's decor view as the root, so all lookups search the activity's whole
        // view tree.
        this(target, target.getWindow().getDecorView());
    }

    public MapsActivity_ViewBinding(MapsActivity target, View source) {
        this.target = target;

        // Each lookup fails with an exception naming the quoted field if the id is missing from
        // the layout or the view is not of the given class, so the constructor never leaves a
        // field silently null.
        target.backButton = Utils.findRequiredViewAsType(source, R.id.back, "field 'backButton'", ImageButton.class);
        target.adressText = Utils.findRequiredViewAsType(source, R.id.adressText, "field 'adressText'", TextView.class);
        target.buttonUseAdress = Utils.findRequiredViewAsType(source, R.id.buttonUseAdress, "field 'buttonUseAdress'", Button.class);
        target.layout_use = Utils.findRequiredViewAsType(source, R.id.layout_use, "field 'layout_use'", ConstraintLayout.class);
        target.addAdressLayout = Utils.findRequiredViewAsType(source, R.id.addAdressLayout, "field 'addAdressLayout'", LinearLayout.class);
        target.addAdressButton = Utils.findRequiredViewAsType(source, R.id.addAdressButton, "field 'addAdressButton'", Button.class);
        // The four address input fields come from ids ending in _container, yet each is cast to
        // EditText, so in the layout those ids must be on the EditText views themselves.
        target.building_no = Utils.findRequiredViewAsType(source, R.id.building_no_container, "field 'building_no'", EditText.class);
        target.apartment_no = Utils.findRequiredViewAsType(source, R.id.apartment_no_container, "field 'apartment_no'", EditText.class);
        target.block = Utils.findRequiredViewAsType(source, R.id.block_container, "field 'block'", EditText.class);
        target.addressTitle = Utils.findRequiredViewAsType(source, R.id.address_title_container, "field 'addressTitle'", EditText.class);
        target.markerImage = Utils.findRequiredViewAsType(source, R.id.markerImage, "field 'markerImage'", ImageView.class);
        target.shadow_of_marker = Utils.findRequiredViewAsType(source, R.id.shadow_of_marker, "field 'shadow_of_marker'", ImageView.class);
        target.searchView = Utils.findRequiredViewAsType(source, R.id.searchView, "field 'searchView'", SearchView.class);
        // The view with the generic id recyclerView is stored in recyclerViewAdresses.
        target.recyclerViewAdresses = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerViewAdresses'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        MapsActivity target = this.target;
        // A second unbind throws here, before anything else is changed.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each field lets the views be reclaimed even while the activity object is still
        // referenced.
        target.backButton = null;
        target.adressText = null;
        target.buttonUseAdress = null;
        target.layout_use = null;
        target.addAdressLayout = null;
        target.addAdressButton = null;
        target.building_no = null;
        target.apartment_no = null;
        target.block = null;
        target.addressTitle = null;
        target.markerImage = null;
        target.shadow_of_marker = null;
        target.searchView = null;
        target.recyclerViewAdresses = null;
    }
}
