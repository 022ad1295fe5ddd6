/*
 * Opening screen: it clears the stored cart, restores the saved user, and after a short delay
 * opens either the main screen or onboarding, depending on whether a saved token and user are both
 * present.
 */
package com.cytetec.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import androidx.appcompat.app.AppCompatActivity;

import com.cytetec.R;
import com.cytetec.activities.login.OnBoardingActivity;
import com.cytetec.activities.main.MainActivity;
import com.cytetec.models.request.User;
import com.cytetec.tools.S;

public class SplashScreen extends AppCompatActivity {

    private Handler mHandler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_splash_screen);

        // The cart is cleared on every launch, before the login check.
        S.removeCart(this);
        checkLogin();
    }

    private void checkLogin()
    {
        if (isLogin()) {
            navigateMain();
        } else {
            navigateLogin();
        }
    }

    private boolean isLogin() {
        String token = S.getToken(this);
        // As a side effect this fills User.current, which later screens read, even when no token
        // is stored.
        User.current = S.getUser(this);
        return token != null && User.current != null;
    }


    private void navigateMain(){
        // The logged-in path waits 1000 ms and the login path waits 500 ms before switching.
        new Handler().postDelayed(()->{
            startActivity(new Intent(this, MainActivity.class));
            // finishAffinity closes the splash and every activity beneath it in the task, so back
            // does not return here.
            finishAffinity();
        }, 1000);
    }

    private void navigateLogin(){
        new Handler().postDelayed(()->{
            startActivity(new Intent(this, OnBoardingActivity.class));
            finishAffinity();
        }, 500);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    private void onServiceReady() {
        checkLogin();
    }
}
