/*
 * Login screen that takes a masked phone number and asks the server for a one-time code through
 * MobileViewModel.otpLogin, then opens VerificationActivity with the raw phone. Before each
 * request it clears the static RegisterActivity.registerRequest, which VerificationActivity reads
 * to decide between the login path and the registration path. The screen also toggles password
 * visibility and links to registration and password recovery. hasPhone first checks whether the
 * number exists: a known number chains into sendOtp, and an unknown one hands the number to
 * RegisterActivity through its static sendPhone field.
 */
package com.cytetec.activities.login;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputType;

import androidx.appcompat.app.AppCompatActivity;

import br.com.sapereaude.maskedEditText.MaskedEditText;

import com.rey.material.widget.Button;
import com.rey.material.widget.EditText;
import com.rey.material.widget.ImageButton;
import com.rey.material.widget.TextView;
import com.cytetec.R;
import com.cytetec.db.Routes;
import com.cytetec.models.request.HasPhoneModel;
import com.cytetec.models.request.OtpRequest;
import com.cytetec.tools.views.ProgressAnimation;
import com.cytetec.viewModels.MobileViewModel;
import com.cytetec.viewModels.UserViewModel;
import com.thekhaeng.pushdownanim.PushDownAnim;

public class LoginActivity extends AppCompatActivity {
    Button loginbtn;
    MaskedEditText phoneNumber;
    ProgressAnimation animation;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_giris);
        ImageButton imageButton = findViewById(R.id.imageButton);
        EditText pass = findViewById(R.id.editTextNumber2);
        TextView forgotpass = findViewById(R.id.forgotPass);
        TextView register = findViewById(R.id.regBtn);
        loginbtn = findViewById(R.id.button3);
        phoneNumber = findViewById(R.id.editTextNumber);
        animation = new ProgressAnimation(this);

        // The login button goes straight to sendOtp; the hasPhone existence check is not part of
        // this path.
        loginbtn.setOnClickListener(v -> sendOtp());
        PushDownAnim.setPushDownAnimTo(register).setScale(1.02f).setOnClickListener(
                v -> startActivity(new Intent(this, RegisterActivity.class)));
        forgotpass.setOnClickListener(v -> startActivity(new Intent(this, LostPaswordActivity.class)));

        imageButton.setOnClickListener(view -> {
            // Masking with TYPE_MASK_VARIATION keeps only the variation bits, so the class bits
            // (TYPE_CLASS_TEXT) don't break the equality checks below.
            int inputType = pass.getInputType() & InputType.TYPE_MASK_VARIATION;
            if (inputType == InputType.TYPE_TEXT_VARIATION_PASSWORD) {
                pass.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                imageButton.setImageResource(R.drawable.ic_eye_slash_colored);
            } else if (inputType == InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD) {
                // The class bit must be set together with the password variation; a bare variation
                // has no input class.
                pass.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                imageButton.setImageResource(R.drawable.ic_eye);
            }
        });
    }


    /**
     * Restores the login button to clickable and fully opaque after lockButton.
     */
    private void unlockButton() {
        loginbtn.setEnabled(true);
        loginbtn.setAlpha(1);
    }

    /**
     * Disables the login button and dims it to half opacity so a second request can't be started
     * while one is in flight.
     */
    private void lockButton() {
        loginbtn.setEnabled(false);
        loginbtn.setAlpha(0.5f);
    }

    private void hasPhone() {
        // A null registerRequest tells VerificationActivity that this is a login, so it skips the
        // local code comparison and does not call register.
        RegisterActivity.registerRequest=null;
        // getRawText yields the digits without the mask; a null or empty value shows a warning and
        // returns before any spinner or request starts.
        if (phoneNumber.getRawText() == null || phoneNumber.getRawText().equals("")) {
            Routes.showAlert(this, "Uyarı", "Lütfen telefon numarası giriniz.");
            return;
        }
        animation.show();
        lockButton();
        String phone = phoneNumber.getRawText();
        HasPhoneModel hasPhoneModel = new HasPhoneModel().setPhoneNumber(phone);
        new UserViewModel().hasPhone(hasPhoneModel, (success, response, error) -> {
            animation.hide();
            if (success) {
                if (response.Result) {
                    // The Handler is bound to the main looper because this callback is expected to
                    // run on the UI thread; the 200 ms delay lets the spinner hide before sendOtp
                    // shows it again.
                    new Handler().postDelayed(this::sendOtp,200);
                } else {
                    unlockButton();
                    String msg = response.Message != null ? response.Message : "Beklenmedik bir hata oluştu.";
                    // The alert's dismiss callback stores the number in
                    // RegisterActivity.sendPhone, which RegisterActivity reads once in onCreate to
                    // prefill its phone field.
                    Routes.showAlert(this, "Hata", msg, dialogInterface -> {
                        RegisterActivity.sendPhone = phone;
                        startActivity(new Intent(this, RegisterActivity.class));
                    });
                }
            } else {
                String msg = error != null ? error.getMessage() : "Beklenmedik bir hata oluştu.";
                Routes.showAlert(this, "Hata", msg);
            }
        });
    }

    private void sendOtp() {
        // Same reset as in hasPhone, because the login button calls this method directly.
        RegisterActivity.registerRequest=null;
        if (phoneNumber.getRawText() == null || phoneNumber.getRawText().equals("")) {
            Routes.showAlert(this, "Uyarı", "Lütfen telefon numarası giriniz.");
            return;
        }
        animation.show();
        OtpRequest otpRequest = new OtpRequest().setPhone(phoneNumber.getRawText());
        new MobileViewModel(this).otpLogin(otpRequest, response -> {
            animation.hide();
            // A null response or a false result both fall to the alert branch; a null response
            // gets the generic message.
            if (response != null && response.isResult()) {
                Intent intent = new Intent(LoginActivity.this, VerificationActivity.class);
                intent.putExtra("phone", phoneNumber.getRawText());
                intent.putExtra("code", response.getCode());
                // The started intent carries only the raw phone under "phone", which
                // VerificationActivity sends back with the entered PIN.
                startActivity(new Intent(this, VerificationActivity.class).putExtra("phone", phoneNumber.getRawText()));
            } else {
                String msg = response != null ? response.getMessage() : "Beklenmedik bir hata oluştu.";
                Routes.showAlert(this, "Hata", msg);
            }
        });
    }
}
