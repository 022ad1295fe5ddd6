/*
 * Shows the two loading dialogs on a plain Activity and inspects them through Robolectric's
 * ShadowDialog. ProgressAnimation shows a layout with a lottie view and the loading text. It
 * ignores back presses and reuses one Dialog after hide and show. ProgressPanel is a
 * ProgressDialog that shows on construction with a default message and a given title, ignores back
 * presses and can take its own message.
 */
package com.cytetec.tools.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;

import com.cytetec.AppDriver;
import com.cytetec.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ProgressTest {

    /** The loading dialog shows the animation layout, can't be cancelled, and one dialog serves every show. */
    @Test
    public void progressAnimation() {
        // setup() drives the activity to the resumed state so that dialogs can be shown on it.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ProgressAnimation animation = new ProgressAnimation(activity).show();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertTrue(dialog.findViewById(R.id.lottie) != null);
        assertEquals("Yükleniyor...", AppDriver.dialogText());
        // The back press leaves the dialog showing, which shows it cannot be cancelled.
        dialog.onBackPressed();
        assertTrue(dialog.isShowing());

        animation.hide();
        assertFalse(dialog.isShowing());
        animation.show();
        // Showing again after hide brings back the same Dialog object and does not build a new
        // one.
        assertSame(dialog, ShadowDialog.getLatestDialog());
        assertTrue(dialog.isShowing());
    }

    @Test
    public void progressPanel() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // No show call is made: constructing the panel is enough to put the dialog on screen.
        ProgressPanel panel = new ProgressPanel(activity).setTitle("Sipariş");
        ProgressDialog dialog = (ProgressDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Yükleniyor...", shadowOf(dialog).getMessage().toString());
        assertEquals("Sipariş", shadowOf(dialog).getTitle().toString());
        dialog.onBackPressed();
        assertTrue(dialog.isShowing());
        panel.dismiss();
        assertFalse(dialog.isShowing());

        // The message passed to this constructor replaces the default "Yükleniyor...".
        new ProgressPanel(activity, "Kaydediliyor...");
        assertEquals("Kaydediliyor...", shadowOf((ProgressDialog) ShadowDialog.getLatestDialog()).getMessage().toString());
    }
}
