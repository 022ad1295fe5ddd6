/*
 * Shows the last address step layout. Its two buttons are bound through ButterKnife, and only the
 * back button gets a listener, which closes the screen.
 */
package com.cytetec.activities.settings.address;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.rey.material.widget.Button;
import com.cytetec.R;

public class AddressLastStepActivity extends AppCompatActivity {

    @BindView(R.id.back)
    com.rey.material.widget.ImageButton back;

    @BindView(R.id.save)
    Button save;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address_last_step);
        ButterKnife.bind(this);
        back.setOnClickListener(v -> onBackPressed());

    }

}
