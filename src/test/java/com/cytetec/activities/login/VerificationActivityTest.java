/*
 * Drives the SMS verification screen through both routes that reach it, the login form and the
 * registration form, against a stub server started before each test and stopped after it.
 * fromLogin and fromRegister fill a form and hand it to submit, which clicks the button and
 * follows the intent that click starts to reach the verification screen. enter then types a code
 * and clicks confirm. The tests check the next intent, the user and token stored through S, and
 * the alert text when no screen starts.
 */
package com.cytetec.activities.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.cytetec.AppDriver;
import com.cytetec.R;
import com.cytetec.activities.main.MainActivity;
import com.cytetec.models.request.User;
import com.cytetec.tools.S;
import com.rey.material.widget.EditText;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class VerificationActivityTest {
    private StubServer server;
    /**
     * The Robolectric application context, which the stored user and token are read through after
     * each flow.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        server = AppDriver.startServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Submits a screen's form with its button and opens the screen it starts. */
    private Activity submit(Activity screen, int button) throws Exception {
        screen.findViewById(button).performClick();
        // A one-element array lets the await lambda, which may only capture effectively final
        // locals, hand back the intent it found.
        Intent[] next = new Intent[1];
        // The condition both fetches and tests the next started intent, so the wait ends on the
        // first one and that same intent is followed.
        AppDriver.await(() -> (next[0] = AppDriver.nextStarted(screen)) != null);
        return AppDriver.follow(next[0]);
    }

    private Activity fromLogin(String phone) throws Exception {
        Activity login = AppDriver.launch(LoginActivity.class);
        ((TextView) login.findViewById(R.id.editTextNumber)).setText(phone);
        return submit(login, R.id.button3);
    }

    private Activity fromRegister(String name, String phone) throws Exception {
        Activity register = AppDriver.launch(RegisterActivity.class);
        ((EditText) register.findViewById(R.id.editTextNumber3)).setText(name);
        ((EditText) register.findViewById(R.id.editTextNumber7)).setText("ali@example.com");
        ((TextView) register.findViewById(R.id.editTextNumber5)).setText(phone);
        // Both boxes are ticked by clicks, and the two nextStarted calls below take two queued
        // intents first, so the intent submit waits for is the one the register button starts.
        register.findViewById(R.id.checkBox).performClick();
        register.findViewById(R.id.checkBox2).performClick();
        AppDriver.nextStarted(register);
        AppDriver.nextStarted(register);
        return submit(register, R.id.button4);
    }

    private Intent enter(Activity verification, String code) {
        ((TextView) verification.findViewById(R.id.firstPinView)).setText(code);
        verification.findViewById(R.id.button3).performClick();
        Intent[] next = new Intent[1];
        // The wait ends either on a started screen or on an alert carrying "Tamam", so a refused
        // code makes this return null instead of waiting for an intent that never comes.
        AppDriver.await(() -> (next[0] = AppDriver.nextStarted(verification)) != null || AppDriver.dialogText().contains("Tamam"));
        return next[0];
    }

    /** Login path: the SMS code signs in, stores user and token, and opens main. */
    @Test
    public void loginCodeSignsIn() throws Exception {
        Activity verification = fromLogin("5321112233");
        // The stub server gives back the code it holds for this number, which is the correct code
        // to type.
        Intent next = enter(verification, server.lastCode("5321112233"));
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(verification.isFinishing());
        assertEquals("cus-1001", S.getUser(context).get_id());
        // The in-memory User.current must agree with the persisted user, so both copies are
        // checked.
        assertEquals("cus-1001", User.current.get_id());
        assertTrue(S.getToken(context) != null);
        // The sign-in also raises MainActivity.checkAddress, which MainActivityTest shows the main
        // screen reads once to send a customer without an address to the address list.
        assertTrue(MainActivity.checkAddress);
    }

    /** Register path: the code sent is compared, then the new customer is registered. */
    @Test
    public void registerCodeRegisters() throws Exception {
        Activity verification = fromRegister("Ali Veli", "5441234567");
        Intent next = enter(verification, server.lastCode("5441234567"));
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("Ali Veli", S.getUser(context).getName());
        assertEquals("5441234567", User.current.getPhone());
        assertTrue(S.getToken(context) != null);
    }

    /** A wrong code is refused on both paths; a phone already registered gets the server's refusal. */
    @Test
    public void wrongCodeOrTakenPhoneShowsAlert() throws Exception {
        Activity verification = fromLogin("5321112233");
        assertNull(enter(verification, "x"));
        assertTrue(AppDriver.dialogText().contains("Girdiğiniz kod hatalı"));

        verification = fromRegister("Ali Veli", "5441234567");
        assertNull(enter(verification, "x"));
        assertTrue(AppDriver.dialogText().contains("Girdiğiniz kod hatalı"));
        // With the static code cleared, the same wrong code must still end in the refusal, now
        // coming from the server's answer.
        VerificationActivity.code = null; // no code on the phone: the server still checks it
        assertNull(enter(verification, "x"));
        assertTrue(AppDriver.dialogText().contains("Girdiğiniz kod hatalı."));

        verification = fromRegister("Ayşe", "5357778899");
        // Typing the code the screen holds passes the code check, so this refusal comes from
        // registering a phone the seed already has, and no token is stored.
        assertNull(enter(verification, VerificationActivity.code));
        assertTrue(AppDriver.dialogText().contains("Bu telefon numarası zaten kayıtlı."));
        assertNull(S.getToken(context));
    }
}
