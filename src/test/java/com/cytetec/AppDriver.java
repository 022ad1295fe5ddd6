package com.cytetec;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cytetec.activities.detail.ProductDetailActivity;
import com.cytetec.activities.login.RegisterActivity;
import com.cytetec.activities.login.VerificationActivity;
import com.cytetec.activities.main.MainActivity;
import com.cytetec.activities.settings.address.SearchAdress;
import com.cytetec.fragments.CartFragment;
import com.cytetec.models.mobile.VerifyOtpResponse;
import com.cytetec.models.request.OtpRequest;
import com.cytetec.models.request.OtpResponse;
import com.cytetec.models.request.User;
import com.cytetec.tools.S;
import com.cytetec.viewModels.MobileViewModel;
import com.squareup.picasso.PicassoProvider;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

/**
 * Drives the app under Robolectric the way a phone would: the stand-in server, the main looper,
 * started screens, dialogs and the texts a screen shows. Shared by the tests and the launcher.
 */
public class AppDriver {

    /**
     * Starts the stand-in server on a free port and points Db and BaseManager at it. Also starts
     * the app as a new process would: its static state cleared, and the manifest's Picasso
     * provider created, as a phone does at start and Robolectric does not.
     */
    public static StubServer startServer() throws Exception {
        User.current = null;
        CartFragment.selectedAddress = null;
        CartFragment.selectedDate = null;
        ProductDetailActivity.product = null;
        MainActivity.checkAddress = MainActivity.sendCart = MainActivity.sendProduct = false;
        SearchAdress.closeOnResume = false;
        RegisterActivity.registerRequest = null;
        VerificationActivity.code = null;
        Robolectric.setupContentProvider(PicassoProvider.class, "com.cytetec.com.squareup.picasso");
        StubServer server = new StubServer(0);
        server.start();
        System.setProperty("cytetec.baseUrl", server.url());
        System.setProperty("cytetec.mapsUrl", server.url() + "maps/api/");
        return server;
    }

    /** Runs the main looper (and the HTTP answers posted to it) until the condition holds. */
    public static void await(BooleanSupplier condition) {
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        fail("timed out");
    }

    /** Lets the delayed posts of the main looper run, as time passes on a phone. */
    public static void pass(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(millis));
    }

    public static <T extends Activity> T launch(Class<T> type) {
        return Robolectric.buildActivity(type).setup().get();
    }

    /** Opens the screen that an activity started, as the system would. */
    public static Activity follow(Intent intent) throws Exception {
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    public static Intent nextStarted(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Signs a seed customer in through the app's own OTP calls, as VerificationActivity does. */
    public static User signIn(Context context, StubServer server, String phone) {
        AtomicReference<OtpResponse> sent = new AtomicReference<>();
        new MobileViewModel(context).otpLogin(new OtpRequest().setPhone(phone), sent::set);
        await(() -> sent.get() != null);
        AtomicReference<VerifyOtpResponse> verified = new AtomicReference<>();
        new MobileViewModel(context).verifyOtp(new OtpRequest().setPhone(phone).setCode(server.lastCode(phone)), verified::set);
        await(() -> verified.get() != null);
        User.current = verified.get().getUser();
        S.saveLogin(context, User.current);
        S.saveToken(context, verified.get().getToken());
        return User.current;
    }

    /** The texts the latest shown dialog holds (title, message, buttons), or "" without one. */
    public static String dialogText() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog == null || !dialog.isShowing() ? "" : String.join("\n", texts(dialog.getWindow().getDecorView()));
    }

    /** The newest dialog still showing that shows this text (a progress dialog may be newer), or null. */
    public static Dialog shownDialog(String text) {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--)
            if (shown.get(i).isShowing() && texts(shown.get(i).getWindow().getDecorView()).contains(text)) return shown.get(i);
        return null;
    }

    /** The non-empty texts that are shown on screen under a view, in layout order. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view.getVisibility() != View.VISIBLE) return out;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0)
            out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                out.addAll(texts(((ViewGroup) view).getChildAt(i)));
        return out;
    }
}
