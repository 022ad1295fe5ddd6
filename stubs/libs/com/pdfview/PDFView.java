// Stand-in for the PDFView library, which no registry serves: it does not render the PDF, it
// opens the named asset and shows its name and size.
package com.pdfview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import java.io.IOException;
import java.io.InputStream;

public class PDFView extends TextView {
    private String name;
    private long size;

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Reads the asset through; a missing asset throws. */
    public PDFView fromAsset(String name) {
        byte[] buffer = new byte[8192];
        long total = 0;
        try (InputStream in = getContext().getAssets().open(name)) {
            for (int n; (n = in.read(buffer)) != -1; ) total += n;
        } catch (IOException e) {
            throw new IllegalStateException("Cannot open asset " + name, e);
        }
        this.name = name;
        this.size = total;
        return this;
    }

    public void show() {
        setText(name + " (" + size + " bayt)");
    }
}
