/*
 * Drives the login screen against a stub server that records the codes it sends. A phone is typed
 * and the login button clicked. A known number leads to verification, with the phone as an extra
 * and a code on the server. Empty and unknown numbers leave an alert and start nothing.
 * Forgot-password navigation and the password visibility toggle are checked too.
 */
package com.cytetec.activities.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.text.InputType;
import android.text.method.PasswordTransformationMethod;
import android.widget.TextView;

import com.cytetec.AppDriver;
import com.cytetec.R;
import com.cytetec.models.mobile.MobileRegisterRequest;
import com.rey.material.widget.EditText;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    private StubServer server;
    private LoginActivity login;

    @Before
    public void setUp() throws Exception {
        server = AppDriver.startServer();
        login = AppDriver.launch(LoginActivity.class);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Fills the phone field and presses login; any server request completes asynchronously.
     */
    private void logIn(String phone) {
        ((TextView) login.findViewById(R.id.editTextNumber)).setText(phone);
        login.findViewById(R.id.button3).performClick();
    }

    /** A known phone gets a code by SMS and goes on to verification with the phone. */
    @Test
    public void knownPhoneOpensVerification() {
        RegisterActivity.registerRequest = new MobileRegisterRequest(); // left over from a registration
        logIn("5321112233");
        Intent[] next = new Intent[1];
        // The one-element array lets the lambda keep the intent it found, since a local captured
        // by a lambda must be effectively final.
        AppDriver.await(() -> (next[0] = AppDriver.nextStarted(login)) != null);
        assertEquals(VerificationActivity.class.getName(), next[0].getComponent().getClassName());
        assertEquals("5321112233", next[0].getStringExtra("phone"));
        // A code stored for this phone shows that the SMS request reached the server.
        assertNotNull(server.lastCode("5321112233"));
        assertNull(RegisterActivity.registerRequest); // verification takes the login path
    }

    /** An empty phone is refused before any call; an unknown number shows the server's refusal. */
    @Test
    public void emptyOrUnknownPhoneShowsAlert() {
        logIn("");
        // No wait is needed here: the check runs on the click itself.
        assertTrue(AppDriver.dialogText().contains("Lütfen telefon numarası giriniz."));
        logIn("5009998877");
        AppDriver.await(() -> AppDriver.dialogText().contains("Telefon numarası kayıtlı değil."));
        // No started screen and no issued code show that the unknown number stopped at the
        // server's refusal.
        assertNull(AppDriver.nextStarted(login));
        assertNull(server.lastCode("5009998877"));
    }

    /** "Forgot password" opens its screen, whose back button closes it; the eye shows and hides the password. */
    @Test
    public void forgotPasswordAndEye() throws Exception {
        login.findViewById(R.id.forgotPass).performClick();
        // follow builds the started activity from its intent so its own views can be clicked.
        Activity lost = AppDriver.follow(AppDriver.nextStarted(login));
        assertTrue(lost instanceof LostPaswordActivity);
        lost.findViewById(R.id.imageButton2).performClick();
        assertTrue(lost.isFinishing());

        EditText pass = login.findViewById(R.id.editTextNumber2);
        login.findViewById(R.id.imageButton).performClick();
        // Only the variation bits of the input type are compared, so class flags such as
        // TYPE_CLASS_TEXT do not affect the check.
        assertEquals(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD, pass.getInputType() & InputType.TYPE_MASK_VARIATION);
        login.findViewById(R.id.imageButton).performClick(); // and hides it again
        assertEquals(InputType.TYPE_TEXT_VARIATION_PASSWORD, pass.getInputType() & InputType.TYPE_MASK_VARIATION);
        // Hiding also restores the dot transformation, not only the input type.
        assertTrue(pass.getTransformationMethod() instanceof PasswordTransformationMethod);
    }
}
