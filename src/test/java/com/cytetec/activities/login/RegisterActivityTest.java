/*
 * Drives the registration form against a stub server. Fields are set directly and the two
 * agreement boxes are ticked. The submit button then either shows the first missing item or
 * requests a code and opens verification. The request built from the form ends up in the static
 * RegisterActivity.registerRequest, and the code in VerificationActivity.code. The agreement
 * labels also open the reader, choosing its asset and title through the reader's static fields.
 */
package com.cytetec.activities.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.rey.material.widget.EditText;

import com.cytetec.AppDriver;
import com.cytetec.R;
import com.cytetec.activities.ReaderActivity;
import com.cytetec.tools.S;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class RegisterActivityTest {
    private StubServer server;
    private RegisterActivity register;

    @Before
    public void setUp() throws Exception {
        server = AppDriver.startServer();
        register = AppDriver.launch(RegisterActivity.class);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private EditText field(int id) {
        // The generic findViewById returns the field as the material EditText the form uses.
        return register.findViewById(id);
    }

    private void phone(String phone) {
        ((TextView) register.findViewById(R.id.editTextNumber5)).setText(phone);
    }

    private String startedClass() {
        // Class name of the activity the form's next start intent targets.
        return AppDriver.nextStarted(register).getComponent().getClassName();
    }

    /** A filled form with both agreements asks for a code and opens verification. */
    @Test
    public void filledFormSendsOtpAndOpensVerification() {
        field(R.id.editTextNumber3).setText("Ali Veli");
        field(R.id.editTextNumber7).setText("ali@example.com");
        phone("5441234567");
        register.findViewById(R.id.checkBox).performClick();
        register.findViewById(R.id.checkBox2).performClick();
        assertEquals(ReaderActivity.class.getName(), startedClass()); // each box opens its agreement
        assertEquals(ReaderActivity.class.getName(), startedClass());
        register.findViewById(R.id.button4).performClick();
        Intent[] next = new Intent[1];
        // Waits for the code request to finish and keeps the intent that ended the wait.
        AppDriver.await(() -> (next[0] = AppDriver.nextStarted(register)) != null);
        assertEquals(VerificationActivity.class.getName(), next[0].getComponent().getClassName());
        assertEquals("5441234567", next[0].getStringExtra("phone"));
        // The code the server last issued for this phone is the one handed to verification.
        assertEquals(server.lastCode("5441234567"), VerificationActivity.code);
        // The form's values remain in the static request for the verification step to use.
        assertEquals("ali@example.com", RegisterActivity.registerRequest.email);
    }

    /** Name, e-mail, phone and the agreements are checked in that order; nothing is sent before. */
    @Test
    public void checksFieldsInOrder() {
        // Each click reports only the first missing item, so the fields are filled one at a time
        // between clicks.
        register.findViewById(R.id.button4).performClick();
        // Name and e-mail errors are set on the fields themselves, while the phone and agreement
        // checks use dialogs.
        assertEquals(List.of("Lütfen isim girin."), AppDriver.texts(field(R.id.editTextNumber3)));
        field(R.id.editTextNumber3).setText("Ali Veli");
        register.findViewById(R.id.button4).performClick();
        assertEquals(List.of("Lütfen email girin."), AppDriver.texts(field(R.id.editTextNumber7)));
        field(R.id.editTextNumber7).setText("ali@example.com");
        register.findViewById(R.id.button4).performClick();
        assertTrue(AppDriver.dialogText().contains("Lütfen telefon numarası giriniz."));
        phone("5441234567");
        register.findViewById(R.id.checkBox).performClick();
        // Only one box of the two is ticked here.
        register.findViewById(R.id.button4).performClick();
        assertTrue(AppDriver.dialogText().contains("Lütfen tüm sözleşmeleri kabul edin."));
        // registerRequest stays null and no code exists, so nothing reached the server.
        assertNull(RegisterActivity.registerRequest);
        assertNull(server.lastCode("5441234567"));
    }

    /** Each agreement text opens the reader on its own PDF and title. */
    @Test
    public void agreementTextsOpenReader() {
        // Each click sets raw and titleText on the reader before starting it, so both are checked
        // right after.
        register.findViewById(R.id.textView10).performClick();
        assertEquals(ReaderActivity.class.getName(), startedClass());
        assertEquals(S.AYDINLATMA, ReaderActivity.raw);
        assertEquals("KVKK Aydınlatma", ReaderActivity.titleText);
        register.findViewById(R.id.textView9).performClick();
        assertEquals(ReaderActivity.class.getName(), startedClass());
        assertEquals(S.SATIS, ReaderActivity.raw);
        assertEquals("Metni Mesafeli Satış Sözleşmesi", ReaderActivity.titleText);
    }
}
