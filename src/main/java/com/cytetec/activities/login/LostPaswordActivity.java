/*
 * Password-recovery screen that shows its layout and wires only the back image button, which calls
 * onBackPressed to return to the previous screen.
 */
package com.cytetec.activities.login;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.rey.material.widget.ImageButton;
import com.cytetec.R;

public class LostPaswordActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sifremi_unuttum);
        ImageButton btn = findViewById(R.id.imageButton2);
        btn.setOnClickListener(v -> onBackPressed());
    }
}
