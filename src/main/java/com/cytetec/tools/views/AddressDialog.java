/*
 * Shows a bottom-sheet dialog with three buttons and reports which one was tapped, as an integer
 * code, to a single listener. A constructor chooses the sheet setup, onCreateView inflates the
 * layout and binds the button fields, and init wires the clicks. setOnSelectListener has to be
 * called before any tap, because every handler calls the listener without checking for null.
 */
package com.cytetec.tools.views;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.rey.material.widget.Button;
import com.cytetec.R;
import com.cytetec.interfaces.Listener;
import com.cytetec.tools.views.base.BaseDialog;

public class AddressDialog extends BaseDialog {

    @BindView(R.id.button8)
    Button close;


    @BindView(R.id.button9)
    View makeDefault;

    @BindView(R.id.button10)
    View remove;

    Listener<Integer> onSelectListener;


    public AddressDialog(@NonNull Context context) {
        super(context);
    }

    /**
     * Opens the sheet fully expanded with the given theme, while the one-argument constructor
     * leaves the sheet setup to BaseDialog's single-argument constructor.
     */
    public AddressDialog(@NonNull Context context, int themeResId) {
        super(context, BottomSheetBehavior.STATE_EXPANDED, themeResId);
    }

    @Override
    protected View onCreateView(LayoutInflater layoutInflater) {
        View view = layoutInflater.inflate(R.layout.address_dialog, null, false);
        ButterKnife.bind(this, view);
        return view;
    }


    @Override
    public void init() {
        // Each handler hides the dialog first and then sends its code: 0 for close, 1 for remove
        // and 2 for make default.
        close.setOnClickListener(view -> {
            hide();
            onSelectListener.onDone(0);
        });

        remove.setOnClickListener(view -> {
            hide();
            onSelectListener.onDone(1);
        });


        makeDefault.setOnClickListener(view -> {
            hide();
            onSelectListener.onDone(2);
        });

    }


    public AddressDialog setOnSelectListener(Listener<Integer> onSelectListener) {
        this.onSelectListener = onSelectListener;
        return this;
    }


}
