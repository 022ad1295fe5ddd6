/*
 * Binds the news image, title, WebView and back button from the layout into a NewsDetailActivity,
 * and nulls them on unbind. A missing id or a view of the wrong type throws during construction,
 * and unbind may run only once.
 */
package com.cytetec.activities.detail;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rey.material.widget.ImageButton;
import com.rey.material.widget.ImageView;
import com.rey.material.widget.TextView;
import com.cytetec.R;

public class NewsDetailActivity_ViewBinding implements Unbinder {
    private NewsDetailActivity target;

    public NewsDetailActivity_ViewBinding(NewsDetailActivity target) {
        // Searches from the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public NewsDetailActivity_ViewBinding(NewsDetailActivity target, View source) {
        this.target = target;

        target.newsImg = Utils.findRequiredViewAsType(source, R.id.newsImg, "field 'newsImg'", ImageView.class);
        target.newsTitle = Utils.findRequiredViewAsType(source, R.id.newsTitle, "field 'newsTitle'", TextView.class);
        target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
        // The back button's id is backbuttoncard, the same id the add-card screen uses, so both
        // layouts must define it.
        target.backbutton = Utils.findRequiredViewAsType(source, R.id.backbuttoncard, "field 'backbutton'", ImageButton.class);
    }

    @Override
    public void unbind() {
        NewsDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // After this, any further unbind throws at the check above.
        this.target = null;

        target.newsImg = null;
        target.newsTitle = null;
        target.webview = null;
        target.backbutton = null;
    }
}
