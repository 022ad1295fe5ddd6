/*
 * Formats an EditText's digits as four groups of four separated by spaces while the user types.
 * onTextChanged strips everything but digits, walks the mask copying digits and inserting
 * separators, then writes the result back with the cursor at the end. The isUpdating flag makes
 * the watcher skip the change event raised by its own setText, and at that point it stores the
 * digits in old. The next edit compares against old to tell deletion from typing. Text that starts
 * with 0 is cleared instead of formatted.
 */
package com.cytetec.tools;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;

import com.rey.material.widget.EditText;

public abstract class CardMask {
    private final static String MASK = "#### #### #### ####";
    public static String unmask(String s) {
        // The pattern removes every non-digit, so "1234 56" becomes "123456".
        return s.replaceAll("[^0-9]*", "");
    }
    public static TextWatcher insert(final EditText ediTxt) {
        return new TextWatcher() {
            String old = "";
            boolean isUpdating;
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String str = CardMask.unmask(s.toString());
                String mask = CardMask.getDefaultMask(str);
                String maskCurrent = "";
                // This branch handles the event caused by the setText below, so reformatting does
                // not recurse.
                if (isUpdating) {
                    old = str;
                    isUpdating = false;
                    return;
                }

                int i = 0;
                for (char m : mask.toCharArray()) {
                    // Separators are added while digits grow or stay as many; while deleting, one is
                    // kept only if a digit follows it, so "1234 5" becomes "1234" and not "1234 ".
                    if (m != '#' && str.length() >= old.length() || m != '#' && str.length() < old.length() && str.length() != i) {
                        maskCurrent += m;
                        continue;
                    }

                    // Once the digits run out, charAt throws and the loop stops. For example,
                    // "12345" after "1234" gives "1234" plus a space plus "5", which is "1234 5".
                    // Digits past the sixteenth are dropped.
                    try {
                        maskCurrent += str.charAt(i);
                    } catch (Exception e) {
                        break;
                    }
                    i++;
                }

                isUpdating = true;
                try {
                    // If the field is empty, charAt throws and the catch below applies the mask
                    // result instead.
                    if(ediTxt.getText().charAt(0) == '0') {
                        // card numbers may not start with 0; the entered text is not logged
                        Log.e("TAG", "onTextChanged: leading zero");
                        ediTxt.setText("");
                    } else {
                        ediTxt.setText(maskCurrent);
                        ediTxt.setSelection(maskCurrent.length());
                    }
                } catch (Exception e) {
                    ediTxt.setText(maskCurrent);
                    ediTxt.setSelection(maskCurrent.length());
                }
            }
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
            public void afterTextChanged(Editable s) {}
        };
    }

    /**
     * The input is ignored, and the same sixteen-digit mask is always returned.
     */
    private static String getDefaultMask(String str) {
        return MASK;
    }


}
