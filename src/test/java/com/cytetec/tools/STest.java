/*
 * Checks static helpers of S. Local images and descriptions are looked up by a product's reference
 * number, and order status codes are turned into texts. Number parsing falls back to zero on bad
 * input, and dates are formatted as day, month and year.
 */
package com.cytetec.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.cytetec.R;
import com.cytetec.models.request.Product;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class STest {

    /** A product's local images and description are found by its reference number. */
    @Test
    public void productImagesAndTextsByReference() {
        // The second constructor argument is the reference number that the lookups below use.
        Product glass = new Product("15 L Cam Damacana", 1);
        // Reference 1 has three images, and getImage gives the first of them.
        assertEquals(Arrays.asList(R.mipmap.p1, R.mipmap.p1_2, R.mipmap.p1_3), S.getImages(glass));
        assertEquals(R.mipmap.p1, S.getImage(glass));
        // getImage also takes a reference number directly.
        assertEquals(R.mipmap.p7, S.getImage(7));
        assertTrue(S.getDesc(glass).contains("15 Litre"));
        // References 11 and 12 share one description String instance, not just equal text.
        assertSame(S.getDesc(new Product("", 11)), S.getDesc(new Product("", 12)));
        // A known reference can still have no description.
        assertNull(S.getDesc(new Product("", 4)));

        // an unknown reference or no product: "no image", no text
        Product unknown = new Product("", 99);
        assertEquals(Collections.emptyList(), S.getImages(unknown));
        assertEquals(0, S.getImage(unknown));
        assertNull(S.getDesc(unknown));
        // The cast picks the Product overload of getImage instead of the int one.
        assertEquals(0, S.getImage((Product) null));
        assertNull(S.getDesc(null));
    }

    @Test
    public void statusTexts() {
        String[] texts = {"Yeni Sipariş", "Aktif", "Teslim edildi", "İptal Edildi", "Güncellendi", "Silindi",
                "Teslim saati geçti", "Kurye değişti"};
        // Codes 0 to 7 index the texts; any code outside that range, such as 8 or -1, gives "-".
        for (int status = 0; status < texts.length; status++)
            assertEquals(texts[status], S.getStatusText(status));
        assertEquals("-", S.getStatusText(8));
        assertEquals("-", S.getStatusText(-1));
    }

    @Test
    public void parsing() {
        assertEquals(12.5, S.tryParseDouble("12.5"), 0);
        assertEquals(0.0, S.tryParseDouble(null), 0);
        // A comma decimal is not parsed and yields 0.0, not 40.98.
        assertEquals(0.0, S.tryParseDouble("40,98"), 0);
        assertEquals(0f, S.tryParseFloat("x"), 0);
        assertEquals(2001, (int) S.tryParseInteger("2001"));
        // A decimal string is not an integer and yields 0, the same as null.
        assertEquals(0, (int) S.tryParseInteger("7.5"));
        assertEquals(0, (int) S.tryParseInteger(null));
        assertTrue(S.isInteger(3.0));
        assertFalse(S.isInteger(2.5));

        Calendar day = Calendar.getInstance();
        day.set(2024, Calendar.JUNE, 3, 9, 30);
        // The time of day is dropped and the date is written as dd.MM.yyyy.
        assertEquals("03.06.2024", S.formatDate(day.getTime()));
    }
}
