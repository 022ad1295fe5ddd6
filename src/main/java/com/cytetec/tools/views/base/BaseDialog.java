/*
 * Wraps a Material BottomSheetDialog around a view that a subclass builds in onCreateView. Each
 * constructor stores its arguments and then runs configure, which creates the dialog, sets the
 * view as its content and attaches a state callback to the sheet's behavior. Most setters store a
 * value and then push every stored setting back through configureUI, so they need configure to
 * have run with a non-null context. show displays the sheet, reapplies the stored state and calls
 * init; the callback closes the dialog on collapse or hide unless the sheet is locked.
 */
package com.cytetec.tools.views.base;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.Objects;

public abstract class BaseDialog {
    private int state = BottomSheetBehavior.STATE_EXPANDED;
    /**
     * Peek height in pixels for setPeekHeight; configure does not apply it, so it takes effect
     * only once configureUI runs.
     */
    private int peekHeight = 800;
    /**
     * Also drives setHideable, so a non-cancelable sheet can neither be swiped away nor dismissed
     * by back or an outside touch.
     */
    private boolean cancelable = false;
    /**
     * Read only by the callback; while true, a drag is forced back to expanded and collapse or
     * hide events do not close the dialog.
     */
    private boolean locked;
    private View view;
    /**
     * When true, settling in the collapsed state closes the dialog, so the sheet is either
     * expanded or gone.
     */
    private boolean hideWhenCollapse = true;
    private int backgroundColor = Color.TRANSPARENT;
    private int theme;
    private BottomSheetDialog bottomSheetDialog;
    private BottomSheetBehavior bottomSheetBehavior;
    private Context context;

    private BottomSheetBehavior.BottomSheetCallback bottomSheetCallback =
            new BottomSheetBehavior.BottomSheetCallback() {
                @Override
                public void onStateChanged(@NonNull View bottomSheet, int newState) {
                    // A locked sheet snaps back to expanded as soon as a drag starts, and the
                    // early return skips the close checks below.
                    if (locked) {
                        if (newState == BottomSheetBehavior.STATE_DRAGGING)
                            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                        return;
                    }
                    if (newState == BottomSheetBehavior.STATE_COLLAPSED && hideWhenCollapse) {
                        hide();
                    }
                    if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                        hide();
                    }
                    Log.e("TAG", "onStateChanged: " + state);
                }

                @Override
                public void onSlide(@NonNull View bottomSheet, float slideOffset) {
                    Log.e("TAG", "onSlide: " + state + " " + slideOffset);
                    // The offset runs from -1 (hidden) through 0 (collapsed) to 1 (expanded), so
                    // -1 means the sheet has slid fully out and the dialog is dismissed at once.
                    if (slideOffset == -1) {
                        bottomSheetDialog.dismiss();
                    }
                }
            };

    public BaseDialog(Context context) {
        this.context = context;
        configure();
    }

    public BaseDialog(Context context, int state) {
        this.context = context;
        this.state = state;
        configure();
    }

    /**
     * The sheet takes this theme; 0 is the default bottom-sheet theme.
     */
    public BaseDialog(Context context, int state, int theme) {
        this.context = context;
        this.state = state;
        this.theme = theme;
        configure();
    }

    /**
     * Runs inside the superclass constructor, before subclass field initializers have run; the
     * returned view becomes the sheet content.
     */
    protected abstract View onCreateView(LayoutInflater inflater);

    /**
     * Called after every show, once the dialog is on screen and its state is applied.
     */
    public abstract void init();

    /**
     * Reapplies every stored setting at once, so any setter that calls it also resets the state,
     * peek height, cancelability and colour; the colour goes on the view's parent, the sheet
     * container that setContentView wraps the view in.
     */
    private void configureUI() {
        bottomSheetBehavior.setPeekHeight(peekHeight);
        bottomSheetBehavior.setState(state);
        bottomSheetDialog.setCancelable(cancelable);
        bottomSheetBehavior.setHideable(cancelable);
        ((View) view.getParent()).setBackgroundColor(backgroundColor);

        // A null window makes requireNonNull throw; the exception is printed and the settings
        // above stay applied.
        try {
            Objects.requireNonNull(bottomSheetDialog.getWindow()).addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void configure() {
        if (context == null) return;
        view = onCreateView(LayoutInflater.from(context));
        bottomSheetDialog = new BottomSheetDialog(context, theme);
        bottomSheetDialog.setContentView(view);
        // After setContentView the view sits inside the sheet container, whose layout params carry
        // the behavior that from() looks up.
        bottomSheetBehavior = BottomSheetBehavior.from((View) view.getParent());
        bottomSheetDialog.setCancelable(cancelable);
        bottomSheetBehavior.setHideable(cancelable);
        bottomSheetBehavior.setBottomSheetCallback(bottomSheetCallback);
        // Dims the screen behind the sheet to half strength; a null window throws here, during
        // construction.
        Objects.requireNonNull(bottomSheetDialog.getWindow()).setDimAmount(0.5f);
    }

    /**
     * The state is set after show so that each opening starts from the stored state; this is
     * returned cast to whatever subtype the caller assigns it to.
     */
    public <T extends BaseDialog> T show() {
        bottomSheetDialog.show();
        bottomSheetBehavior.setState(state);
        init();
        return (T) this;
    }

    /**
     * Used by the callback on collapse or hide as well as by callers; returns this cast in the
     * same way as show.
     */
    public <T extends BaseDialog> T hide() {
        bottomSheetDialog.hide();
        bottomSheetDialog.dismiss();
        return (T) this;
    }

    public View getView() {
        return view;
    }

    public Context getContext() {
        return context;
    }

    public BaseDialog setState(int state) {
        this.state = state;
        configureUI();
        return this;
    }

    /**
     * No UI update here; the flag is only read at the next state change.
     */
    public BaseDialog setLock(boolean locked) {
        this.locked = locked;
        return this;
    }

    public BaseDialog setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        configureUI();
        return this;
    }

    public BaseDialog setHideWhenCollapse(boolean hideWhenCollapse) {
        this.hideWhenCollapse = hideWhenCollapse;
        return this;
    }

    public BaseDialog setBackgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
        configureUI();
        return this;
    }

    public BaseDialog setPeekHeight(int peekHeight) {
        this.peekHeight = peekHeight;
        configureUI();
        return this;
    }

    /**
     * Hides the soft keyboard for the window that holds the given view.
     */
    protected void hideKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Activity.INPUT_METHOD_SERVICE);
        if (imm != null)
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}
