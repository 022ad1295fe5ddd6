/*
 * Screen where the user types the one-time PIN. The PIN goes to MobileViewModel.verifyOtp together
 * with the "phone" extra, and the result finishes either a login or a registration. A non-null
 * RegisterActivity.registerRequest selects registration: the PIN is first compared with the static
 * code, and after verification the stored request is submitted. Without it, the verified response
 * must carry a user. Both paths end in login, which saves the user and token and resets the task
 * to MainActivity.
 */
package com.cytetec.activities.login;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.chaos.view.PinView;
import com.rey.material.widget.Button;
import com.rey.material.widget.ImageButton;
import com.rey.material.widget.TextView;
import com.cytetec.R;
import com.cytetec.activities.main.MainActivity;
import com.cytetec.db.Routes;
import com.cytetec.models.mobile.VerifyOtpResponse;
import com.cytetec.models.request.OtpRequest;
import com.cytetec.models.request.User;
import com.cytetec.tools.S;
import com.cytetec.tools.views.ProgressAnimation;
import com.cytetec.viewModels.MobileViewModel;

public class VerificationActivity extends AppCompatActivity {
    /**
     * Filled by RegisterActivity from the send-OTP response and cleared on login; it is only
     * compared on the registration path.
     */
    public static String code;
    Button next;
    PinView pinView;
    ProgressAnimation animation;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guvenlik_kodu);
        animation = new ProgressAnimation(this);
        TextView textView = findViewById(R.id.timeText);
        next = findViewById(R.id.button3);
        pinView = findViewById(R.id.firstPinView);
        ImageButton imageButton = findViewById(R.id.imageButton2);
        imageButton.setOnClickListener(v -> onBackPressed());
        next.setOnClickListener(v -> checkOtp());
        pinView.findFocus();
        pinView.requestFocus();
    }

    private void checkOtp() {
        if (pinView.getText() == null)
            return;
        if (RegisterActivity.registerRequest != null) {
            // The local comparison runs only when registering and a code was received; for
            // example, a stored "1234" against a typed "1243" stops here before any network call.
            if (code != null && !code.equals(pinView.getText().toString())) {
                Routes.showAlert(this, "Hata", "Girdiğiniz kod hatalı");
                return;
            }
        }

        animation.show();
        // The phone comes from the "phone" extra that both LoginActivity and RegisterActivity put
        // on the intent.
        OtpRequest otpRequest = new OtpRequest().setPhone(getIntent().getStringExtra("phone"))
                .setCode(pinView.getText().toString());
        new MobileViewModel(this).verifyOtp(otpRequest, response -> {
            animation.hide();
            if (response != null && response.isResult()) {
                // Registration takes priority: a successful verification with a pending
                // registerRequest submits it instead of logging in.
                if (RegisterActivity.registerRequest != null)
                    register();
                else if (response.getUser() != null)
                    login(response);
                else {
                    String msg = response.getMessage() != null ? response.getMessage() : "Kullanıcı bulunamadı";
                    Routes.showAlert(this, "Hata", msg);
                }
            } else {
                String msg = response != null && response.getMessage() != null ? response.getMessage() : "Beklenmedik bir hata oluştu.";
                Routes.showAlert(this, "Hata", msg);
            }
        });
    }

    private void login(VerifyOtpResponse response) {
        User.current = response.getUser();
        // Clearing the code keeps a later registration from comparing against a stale value.
        code = null;
        S.saveLogin(this, response.getUser());
        S.saveToken(this, response.getToken());
        MainActivity.checkAddress = true;
        startActivity(new Intent(this, MainActivity.class));
        // finishAffinity closes this activity and those below it in the task, so Back from
        // MainActivity doesn't return to the login screens.
        finishAffinity();
    }

    /**
     * Submits the request built in RegisterActivity.save; only a successful response that carries
     * a user leads to login, and anything else shows the server message or a generic one.
     */
    private void register() {
        animation.show();
        new MobileViewModel(this).register(RegisterActivity.registerRequest, response -> {
            animation.hide();
            if (response != null && response.isResult())
                if (response.getUser() != null)
                    login(response);
                else
                    Routes.showAlert(this, "Hata", response.getMessage() != null ? response.getMessage() : "Beklenmedik bir hata oluştu.");
            else
                Routes.showAlert(this, "Hata", response != null && response.getMessage() != null ? response.getMessage() : "Beklenmedik bir hata oluştu.");
        });
    }
}
