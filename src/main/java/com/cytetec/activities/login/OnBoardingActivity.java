/*
 * Entry screen with two buttons, one opening LoginActivity and the other RegisterActivity. Both
 * buttons use PushDownAnim, so they scale slightly while pressed and the click fires through its
 * listener. In onCreate the two buttons and the text fade in together over 1200 ms.
 */
package com.cytetec.activities.login;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.rey.material.widget.Button;
import com.rey.material.widget.TextView;
import com.cytetec.R;
import com.thekhaeng.pushdownanim.PushDownAnim;

public class OnBoardingActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_onboarding);
        Button button = findViewById(R.id.button2);
        TextView textView = findViewById(R.id.text1);
        Button regBtn = findViewById(R.id.regbtn);

        PushDownAnim.setPushDownAnimTo(button).setScale(1.02f).setOnClickListener(
                v -> startActivity(new Intent(this, LoginActivity.class)));
        PushDownAnim.setPushDownAnimTo(regBtn).setScale(1.02f).setOnClickListener(
                v -> startActivity(new Intent(this, RegisterActivity.class)));
        YoYo.with(Techniques.FadeIn).duration(1200).playOn(regBtn);
        YoYo.with(Techniques.FadeIn).duration(1200).playOn(button);
        YoYo.with(Techniques.FadeIn).duration(1200).playOn(textView);
    }
}
