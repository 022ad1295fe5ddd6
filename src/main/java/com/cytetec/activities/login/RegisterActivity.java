package com.cytetec.activities.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;

import br.com.sapereaude.maskedEditText.MaskedEditText;

import com.rey.material.widget.Button;
import com.rey.material.widget.CheckBox;
import com.rey.material.widget.EditText;
import com.rey.material.widget.ImageButton;
import com.rey.material.widget.TextView;
import com.cytetec.R;
import com.cytetec.activities.ReaderActivity;
import com.cytetec.db.Routes;
import com.cytetec.models.mobile.MobileRegisterRequest;
import com.cytetec.models.request.OtpRequest;
import com.cytetec.tools.S;
import com.cytetec.tools.views.ProgressAnimation;
import com.cytetec.viewModels.MobileViewModel;
import com.thekhaeng.pushdownanim.PushDownAnim;

/**
 * Registration screen that validates name, email, phone and two agreement checkboxes, then stores
 * a MobileRegisterRequest in a static field and requests a one-time code. On success it puts the
 * returned code into VerificationActivity.code and opens VerificationActivity with the raw phone.
 * VerificationActivity later reads the static registerRequest to compare the PIN locally and to
 * submit the registration. Checkboxes and agreement texts open ReaderActivity by setting its
 * static raw and titleText fields just before starting it.
 */
public class RegisterActivity extends AppCompatActivity {
    /**
     * Shared with LoginActivity, which nulls it, and with VerificationActivity, where a non-null
     * value selects the registration path.
     */
    public static MobileRegisterRequest registerRequest;
    /**
     * Handoff slot that LoginActivity fills when a number isn't registered; it is read and cleared
     * in onCreate.
     */
    public static String sendPhone;
    EditText name,email;
    MaskedEditText phoneNumber;
    CheckBox checkBox,checkBox2;
    TextView satis,kvkk;
    ProgressAnimation animation;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kayit);
        ImageButton btn = findViewById(R.id.backButton1);
        TextView login = findViewById(R.id.loginButton);
        name = findViewById(R.id.editTextNumber3);
        email = findViewById(R.id.editTextNumber7);
        phoneNumber = findViewById(R.id.editTextNumber5);
        checkBox = findViewById(R.id.checkBox);
        checkBox2 = findViewById(R.id.checkBox2);
        satis = findViewById(R.id.textView9);
        kvkk = findViewById(R.id.textView10);
        animation = new ProgressAnimation(this);
        Button button = findViewById(R.id.button4);
        button.setOnClickListener(v -> save());
        PushDownAnim.setPushDownAnimTo(btn).setScale(1.3f).setOnClickListener(
                v -> onBackPressed());
        PushDownAnim.setPushDownAnimTo(login).setScale(1.2f).setOnClickListener(
                v -> startActivity(new Intent(this, LoginActivity.class)));
        // Clicking a checkbox opens the matching agreement text in ReaderActivity; the static
        // fields must be set before startActivity because ReaderActivity reads them rather than
        // intent extras.
        checkBox.setOnClickListener(v -> {
            ReaderActivity.raw = S.AYDINLATMA;
            ReaderActivity.titleText ="KVKK Aydınlatma";
            startActivity(new Intent(this, ReaderActivity.class));
        });
        checkBox2.setOnClickListener(v -> {
            ReaderActivity.raw = S.SATIS;
            ReaderActivity.titleText ="Metni Mesafeli Satış Sözleşmesi";
            startActivity(new Intent(this, ReaderActivity.class));
        });
        kvkk.setOnClickListener(v -> {
            ReaderActivity.raw = S.AYDINLATMA;
            ReaderActivity.titleText ="KVKK Aydınlatma";
            startActivity(new Intent(this, ReaderActivity.class));
        });
        satis.setOnClickListener(v -> {
            ReaderActivity.raw = S.SATIS;
            ReaderActivity.titleText ="Metni Mesafeli Satış Sözleşmesi";
            startActivity(new Intent(this, ReaderActivity.class));
        });
        // Consumed once: clearing it means a later visit to this screen doesn't prefill a stale
        // number.
        if (sendPhone != null) {
            phoneNumber.setText(sendPhone);
            sendPhone = null;
        }
    }

    /**
     * Checks run in order and stop at the first failure, so only one message appears at a time.
     * Name and email errors show on the field, while phone and agreement errors use an alert. Both
     * checkboxes must be ticked; if one is unchecked, registration is refused.
     */
    private boolean isValid() {
        if (TextUtils.isEmpty(name.getText())) {
            name.setError("Lütfen isim girin.");
            return false;
        } else if (TextUtils.isEmpty(email.getText())) {
            email.setError("Lütfen email girin.");
            return false;
        } else if (phoneNumber.getRawText() == null || phoneNumber.getRawText().equals("")) {
            Routes.showAlert(this, "Uyarı", "Lütfen telefon numarası giriniz.");
            return false;
        }
        else if (!checkBox.isChecked()||!checkBox2.isChecked()){
            Routes.showAlert(this, "Uyarı", "Lütfen tüm sözleşmeleri kabul edin.");
            return false;
        }
        return true;
    }

    private void save() {
        if (!isValid())
            return;
        // A fresh request replaces any earlier one, so VerificationActivity always registers with
        // the latest form values.
        registerRequest = new MobileRegisterRequest();
        registerRequest.name = name.getText().toString();
        registerRequest.email = email.getText().toString();
        registerRequest.phone = phoneNumber.getRawText();
        sendOtp();
    }

    /**
     * Shows the spinner and repeats the phone check before requesting a code. A response counts as
     * success only when both result and code are present.
     */
    private void sendOtp() {
        animation.show();
        if (phoneNumber.getRawText() == null || phoneNumber.getRawText().equals("")) {
            Routes.showAlert(this, "Uyarı", "Lütfen telefon numarası giriniz.");
            return;
        }
        OtpRequest otpRequest = new OtpRequest().setPhone(phoneNumber.getRawText());
        new MobileViewModel(this).sendOtp(otpRequest, response -> {
            animation.hide();
            if (response != null) {
                if (response.isResult() && response.getCode() != null) {
                    // The code is stored statically so VerificationActivity can compare the typed
                    // PIN before calling the server.
                    VerificationActivity.code = response.getCode();
                    startActivity(new Intent(this, VerificationActivity.class).putExtra("phone", phoneNumber.getRawText()));
                } else {
                    String msg = response.getMessage() != null ? response.getMessage() : "Beklenmedik bir hata oluştu.";
                    Routes.showAlert(this, "Hata", msg);
                }
            } else {
                // A null response, such as a failed call, gets the generic error message.
                Routes.showAlert(this, "Hata", "Beklenmedik bir hata oluştu.");
            }
        });
    }
}
