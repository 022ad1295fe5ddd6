/*
 * Checks three input helpers. The card-number mask and the expiry-date mask are attached to a real
 * EditText as text watchers. The expiry InputFilter is called directly, as if a key were typed at
 * some position. Each case gives the text or key put in and the text the helper leaves or lets
 * through.
 */
package com.cytetec.tools;

import static org.junit.Assert.assertEquals;

import android.text.SpannedString;

import com.rey.material.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class MasksTest {

    /**
     * Each call replaces the whole text, so every assertion shows how the listener reacts to one
     * complete string.
     */
    static String type(EditText field, String text) {
        field.setText(text);
        return field.getText().toString();
    }

    /** Card numbers in groups of four, at most 16 digits, a separator dropped on delete, no leading 0. */
    @Test
    public void cardMask() {
        EditText field = new EditText(RuntimeEnvironment.getApplication());
        field.addTextChangedListener(CardMask.insert(field));
        // The separator is added as soon as a group of four is complete.
        assertEquals("1234 ", type(field, "1234"));
        assertEquals("1234 5", type(field, "1234 5"));
        // Going from "1234 5" to "1234 " is a deletion, so the separator before the cursor is
        // dropped as well.
        assertEquals("1234", type(field, "1234 "));
        // Seventeen digits come back as sixteen in four groups, and the seventeenth is lost.
        assertEquals("4111 1111 1111 1111", type(field, "41111111111111111"));
        assertEquals("4111 1111 1111 111", type(field, "4111 1111 1111 111"));
        // A card number may not start with 0, so a lone 0 is removed.
        assertEquals("", type(field, "0"));
        assertEquals("4111111111111111", CardMask.unmask("4111 1111 1111 1111"));
    }

    @Test
    public void dateMask() {
        EditText field = new EditText(RuntimeEnvironment.getApplication());
        field.addTextChangedListener(DateMask.insert(field));
        assertEquals("1", type(field, "1"));
        // After two digits the slash is added; "12/256" is cut to five characters, and going back
        // from "12/2" to "12/" also drops the slash.
        assertEquals("12/", type(field, "12"));
        assertEquals("12/2", type(field, "12/2"));
        assertEquals("12/25", type(field, "12/256"));
        assertEquals("12/2", type(field, "12/2"));
        assertEquals("12", type(field, "12/"));
    }

    static String filter(CreditCardExpiryInputFilter filter, String typed, String before) {
        // The typed text is offered as an insertion at the end of the previous text, with both
        // dstart and dend equal to its length.
        return filter.filter(typed, 0, typed.length(), new SpannedString(before), before.length(), before.length()).toString();
    }

    /** The expiry filter: month 01-12, the slash added, a year not before this one, one key at a time at the end. */
    @Test
    public void expiryFilter() {
        CreditCardExpiryInputFilter f = new CreditCardExpiryInputFilter();
        // The current two-digit year is read at run time, so the year cases hold in any year.
        String year = new SimpleDateFormat("yy", Locale.getDefault()).format(new Date());
        assertEquals("1", filter(f, "1", ""));
        // A month cannot start with 2, and "00" and "13" are refused, while "12" is let through.
        assertEquals("", filter(f, "2", ""));
        assertEquals("", filter(f, "0", "0"));
        assertEquals("", filter(f, "3", "1"));
        assertEquals("2", filter(f, "2", "1"));
        // After a full month, the first year digit comes back with the slash put in front of it.
        assertEquals("/" + year.charAt(0), filter(f, year.substring(0, 1), "12"));
        // A year digit of 0 is refused here, and the final 0 of "12/00" is refused below, under
        // the rule that the year may not be before this one.
        assertEquals("", filter(f, "0", "12"));
        assertEquals(year.substring(1), filter(f, year.substring(1), "12/" + year.charAt(0)));
        assertEquals("", filter(f, "0", "12/0"));
        // A sixth character, several characters at once, and a key put in anywhere but the end are
        // all refused.
        assertEquals("", filter(f, "9", "12/99"));
        assertEquals("", filter(f, "1225", ""));
        assertEquals("", f.filter("1", 0, 1, new SpannedString("12/2"), 1, 1).toString());
    }
}
