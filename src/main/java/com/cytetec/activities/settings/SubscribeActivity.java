/*
 * Shows the subscription layout, and its only behaviour is a back button that closes the screen.
 */
package com.cytetec.activities.settings;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.cytetec.R;

public class SubscribeActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subscribe);

        // Looked up directly because this activity never calls ButterKnife.bind.
        com.rey.material.widget.ImageButton imageButton = findViewById(R.id.backbuttoncard);
        imageButton.setOnClickListener(view -> onBackPressed());
    }
}
