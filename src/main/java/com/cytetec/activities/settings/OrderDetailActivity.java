/*
 * Shows the order detail layout and attaches no behaviour to it.
 */
package com.cytetec.activities.settings;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.cytetec.R;

public class OrderDetailActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_detail);
    }
}
