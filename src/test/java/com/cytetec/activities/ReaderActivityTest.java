/*
 * Checks the reader screen, which takes its asset and title from static fields rather than from
 * its intent.
 */
package com.cytetec.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.cytetec.AppDriver;
import com.cytetec.R;
import com.cytetec.tools.S;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ReaderActivityTest {

    /** The agreement's PDF asset is opened and its title shown; back closes the reader. */
    @Test
    public void showsAgreementAndTitle() {
        // The statics are set before launch because title and content are read right after it. The
        // content is a TextView whose text starts with the asset's file name.
        ReaderActivity.raw = S.SATIS;
        ReaderActivity.titleText = "Metni Mesafeli Satış Sözleşmesi";
        ReaderActivity reader = AppDriver.launch(ReaderActivity.class);
        assertEquals("Metni Mesafeli Satış Sözleşmesi", ((TextView) reader.findViewById(R.id.title)).getText().toString());
        assertTrue(((TextView) reader.findViewById(R.id.pdfView)).getText().toString().startsWith("satis.pdf ("));
        reader.findViewById(R.id.back).performClick();
        assertTrue(reader.isFinishing());
    }
}
