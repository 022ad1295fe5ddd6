/*
 * Shows a non-cancelable spinner dialog with a message as soon as the object is constructed. The
 * constructors differ only in where the context comes from and in whether they use the default
 * loading text or a given message. show displays the same dialog again, dismiss closes it, and
 * setTitle can change the title while the dialog is open.
 */
package com.cytetec.tools.views;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.util.Log;
import android.view.View;

import androidx.fragment.app.Fragment;

public class ProgressPanel {

    private ProgressDialog dialog;
    private String defaultMessage = "Yükleniyor...";
    private String title;
    private Activity activity;
    private View view;


    public ProgressPanel(Activity activity) {
        dialog = new ProgressDialog(activity);
        dialog.setMessage(defaultMessage);
        dialog.setCancelable(false);
        dialog.show();
    }

    public ProgressPanel(Activity activity, String msg) {
        dialog = new ProgressDialog(activity);
        dialog.setMessage(msg);
        dialog.setCancelable(false);
        dialog.show();
    }

    public ProgressPanel(Context ctx) {
        dialog = new ProgressDialog(ctx);
        dialog.setMessage(defaultMessage);
        dialog.setCancelable(false);
        dialog.show();
    }

    public ProgressPanel(Context ctx, String msg) {
        dialog = new ProgressDialog(ctx);
        dialog.setMessage(msg);
        dialog.setCancelable(false);
        dialog.show();
    }


    public ProgressPanel(Fragment fragment) {
        // getActivity() returns null for a fragment that is not attached, so this constructor
        // needs an attached fragment.
        dialog = new ProgressDialog(fragment.getActivity());
        dialog.setMessage(defaultMessage);
        dialog.setCancelable(false);
        dialog.show();
    }

    public ProgressPanel(Fragment fragment, String msg) {
        dialog = new ProgressDialog(fragment.getActivity());
        dialog.setMessage(msg);
        dialog.setCancelable(false);
        dialog.show();
    }


    public ProgressPanel setTitle(String title) {
        this.title = title;
        dialog.setTitle(title);
        return this;
    }

    public void show() {
        dialog.show();

    }


    /**
     * Calls dismiss and then cancel on the same dialog, and an exception from either call is
     * logged instead of thrown.
     */
    public void dismiss() {
        try {
            dialog.dismiss();
            dialog.cancel();
        } catch (Exception e) {
            Log.e("TAG", "dismiss: ", e);
        }


    }

}
