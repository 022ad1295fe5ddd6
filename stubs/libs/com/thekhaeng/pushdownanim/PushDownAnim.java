// Stand-in for the PushDownAnim library, which no registry serves: scales views down while
// pressed and passes their clicks on.
package com.thekhaeng.pushdownanim;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

public class PushDownAnim implements View.OnTouchListener {
    private final View[] views;
    private float scale = 1f;

    private PushDownAnim(View[] views) {
        this.views = views;
    }

    @SuppressLint("ClickableViewAccessibility")
    public static PushDownAnim setPushDownAnimTo(View... views) {
        PushDownAnim anim = new PushDownAnim(views);
        for (View v : views) v.setOnTouchListener(anim);
        return anim;
    }

    public PushDownAnim setScale(float scale) {
        this.scale = scale;
        return this;
    }

    public PushDownAnim setOnClickListener(View.OnClickListener listener) {
        for (View v : views) v.setOnClickListener(listener);
        return this;
    }

    /** Returns false so that the view still handles the touch and clicks. */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN)
            v.animate().scaleX(scale).scaleY(scale).setDuration(100);
        else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL)
            v.animate().scaleX(1f).scaleY(1f).setDuration(100);
        return false;
    }
}
