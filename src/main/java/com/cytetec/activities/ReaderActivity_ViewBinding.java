/*
 * Binds the PDF view and the title text of a ReaderActivity from its layout, and nulls both on
 * unbind. Lookups fail with an exception if either id is missing or of another type, and a second
 * unbind throws.
 */
package com.cytetec.activities;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pdfview.PDFView;
import com.rey.material.widget.TextView;
import com.cytetec.R;

public class ReaderActivity_ViewBinding implements Unbinder {
    private ReaderActivity target;

    public ReaderActivity_ViewBinding(ReaderActivity target) {
        // Uses the activity's decor view as the search root.
        this(target, target.getWindow().getDecorView());
    }

    public ReaderActivity_ViewBinding(ReaderActivity target, View source) {
        this.target = target;

        target.pdfView = Utils.findRequiredViewAsType(source, R.id.pdfView, "field 'pdfView'", PDFView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    }

    @Override
    public void unbind() {
        ReaderActivity target = this.target;
        // Clearing target first means any second unbind hits this check and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.pdfView = null;
        target.title = null;
    }
}
