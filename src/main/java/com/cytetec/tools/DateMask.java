/*
 * Formats up to four digits as MM/YY in an EditText, using the same watcher scheme as the card
 * mask. The watcher strips non-digits, fills the "##/##" mask, writes the text back and moves the
 * cursor to the end. The isUpdating flag skips the event raised by its own setText and records the
 * digits in old for the next comparison.
 */
package com.cytetec.tools;

import android.text.Editable;
import android.text.TextWatcher;

import com.rey.material.widget.EditText;

public abstract class DateMask {
    private final static String MASK = "##/##";
    public static String unmask(String s) {
        return s.replaceAll("[^0-9]*", "");
    }

    public static TextWatcher insert(final EditText ediTxt) {
        return new TextWatcher() {
            String old = "";
            boolean isUpdating;
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String str = DateMask.unmask(s.toString());
                String mask = DateMask.getDefaultMask(str);
                String maskCurrent = "";
                if (isUpdating) {
                    old = str;
                    isUpdating = false;
                    return;
                }

                int i = 0;
                // For example, typing "3" after "12" gives str "123", which fills the mask as
                // "12/3".
                for (char m : mask.toCharArray()) {
                    // A slash is added while typing or overwriting; on deletion it is kept only if
                    // a digit follows, so "12/" shrinks to "12".
                    if (m != '#' && str.length() >= old.length() || m != '#' && str.length() < old.length() && str.length() != i) {
                        maskCurrent += m;
                        continue;
                    }

                    try {
                        maskCurrent += str.charAt(i);
                    } catch (Exception e) {
                        // Running out of digits ends the loop, and a fifth digit never fits the
                        // mask.
                        break;
                    }
                    i++;
                }

                // This must be set before setText, whose change event re-enters onTextChanged.
                isUpdating = true;
                try {
                    ediTxt.setText(maskCurrent);
                    ediTxt.setSelection(maskCurrent.length());
                } catch (Exception e) {
                    ediTxt.setText(maskCurrent);
                    ediTxt.setSelection(maskCurrent.length());
                }
            }
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
            public void afterTextChanged(Editable s) {}
        };
    }

    private static String getDefaultMask(String str) {
        return MASK;
    }
}
