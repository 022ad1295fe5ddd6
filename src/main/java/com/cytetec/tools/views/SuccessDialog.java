/*
 * Shows a bottom sheet confirming success and returns to MainActivity when it is closed. init
 * clears the stored cart through S.removeCart as soon as it runs, not when the button is tapped.
 */
package com.cytetec.tools.views;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.rey.material.widget.Button;
import com.cytetec.R;
import com.cytetec.activities.main.MainActivity;
import com.cytetec.tools.S;
import com.cytetec.tools.views.base.BaseDialog;

public class SuccessDialog extends BaseDialog {

    @BindView(R.id.button8)
    Button close;

    public SuccessDialog(@NonNull Context context) {
        super(context);
    }

    public SuccessDialog(@NonNull Context context, int themeResId) {
        super(context, BottomSheetBehavior.STATE_EXPANDED, themeResId);
    }

    @Override
    protected View onCreateView(LayoutInflater layoutInflater) {
        View view = layoutInflater.inflate(R.layout.success_dialog, null, false);
        ButterKnife.bind(this, view);
        return view;
    }


    @Override
    public void init() {
        // Hides the sheet and starts MainActivity, then finishAffinity ends the current activity
        // and those below it in the task with the same affinity. The cast requires that the dialog
        // was built with an Activity context.
        close.setOnClickListener(view -> {
            hide();
            getContext().startActivity(new Intent(getContext(), MainActivity.class));
            ((Activity) getContext()).finishAffinity();
        });

        S.removeCart(getContext());
    }


}
