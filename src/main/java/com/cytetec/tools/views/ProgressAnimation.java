/*
 * Wraps a dialog that shows a non-cancelable loading layout containing a Lottie view. show and
 * hide both go through getDialog, which builds the dialog on first use and reuses it afterwards.
 * Exceptions from either call are printed rather than thrown, and both methods return this so
 * calls can be chained.
 */
package com.cytetec.tools.views;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.airbnb.lottie.LottieAnimationView;
import com.cytetec.R;

public class ProgressAnimation {
    private Dialog dialog;
    private int contentView = R.layout.loading_layout;
    private Context context;
    private String animation;

    public ProgressAnimation(Context base) {
        context = base;
    }


    public ProgressAnimation show() {

        try {
            getDialog().show();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return this;
    }

    public ProgressAnimation hide() {

        try {
            // hide keeps the same dialog object, so a later show displays it again without
            // rebuilding it.
            getDialog().hide();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return this;
    }

    private Dialog getDialog() {
        if (dialog == null) {
            dialog = new Dialog(context);
            dialog.setCancelable(false);
            View view = LayoutInflater.from(context).inflate(contentView, null, false);
            LottieAnimationView lottieAnimationView = view.findViewById(R.id.lottie);

            dialog.setContentView(view);

            try {
                dialog.getWindow().setBackgroundDrawable(context.getResources().getDrawable(R.color.transparent));
            } catch (Exception e) {
                e.printStackTrace();
            }


        }
        return dialog;
    }

}
