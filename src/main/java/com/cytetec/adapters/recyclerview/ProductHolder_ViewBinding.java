/*
 * Connects the five fields of a ProductHolder to the views with ids imageView5, add, categoryName,
 * productName and productPrice, and clears them on unbind. The field damacanname is filled from
 * the productName view. Each lookup checks that the view exists and has the declared type.
 */
package com.cytetec.adapters.recyclerview;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rey.material.widget.ImageView;
import com.rey.material.widget.TextView;
import com.cytetec.R;

public class ProductHolder_ViewBinding implements Unbinder {
    private ProductHolder target;

    public ProductHolder_ViewBinding(ProductHolder target, View source) {
        this.target = target;

        target.productimg = Utils.findRequiredViewAsType(source, R.id.imageView5, "field 'productimg'", ImageView.class);
        target.add = Utils.findRequiredViewAsType(source, R.id.add, "field 'add'", ImageView.class);
        target.categoryName = Utils.findRequiredViewAsType(source, R.id.categoryName, "field 'categoryName'", TextView.class);
        target.damacanname = Utils.findRequiredViewAsType(source, R.id.productName, "field 'damacanname'", TextView.class);
        target.productPrice = Utils.findRequiredViewAsType(source, R.id.productPrice, "field 'productPrice'", TextView.class);
    }

    @Override
    public void unbind() {
        ProductHolder target = this.target;
        // A second unbind throws, because target is null once the first call has run.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.productimg = null;
        target.add = null;
        target.categoryName = null;
        target.damacanname = null;
        target.productPrice = null;
    }
}
