/*
 * Shows a PDF from the app's assets, with a title above it, and a back button that closes the
 * screen. The asset path and the title come from static fields, which the caller must set before
 * it starts the activity.
 */
package com.cytetec.activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pdfview.PDFView;
import com.rey.material.widget.TextView;
import com.cytetec.R;

public class ReaderActivity extends AppCompatActivity
{


    /**
     * Static, so the value stays set until someone overwrites it, and a later launch shows the
     * last values set.
     */
    public static String titleText;
    public static String raw;

    @BindView(R.id.pdfView)
    PDFView pdfView;

    @BindView(R.id.title)
    TextView title;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.reader_activity);
        ButterKnife.bind(this);

        findViewById(R.id.back).setOnClickListener(v -> onBackPressed());

        // raw is read as a path inside the assets folder.
        pdfView.fromAsset(raw)
                .show();

        title.setText(titleText);

    }
}
