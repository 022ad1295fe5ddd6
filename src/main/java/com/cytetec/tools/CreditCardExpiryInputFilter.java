package com.cytetec.tools;

import android.text.InputFilter;
import android.text.Spanned;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Lets the user type an expiry date only as MM/YY, one character at a time at the end.
 */
public class CreditCardExpiryInputFilter implements InputFilter {

    /**
     * Read once at construction, so a filter kept across a year change compares against the old
     * year.
     */
    private final String currentYearLastTwoDigits;

    public CreditCardExpiryInputFilter() {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yy", Locale.getDefault());
        Date date = new Date();
        currentYearLastTwoDigits = dateFormat.format(date);
    }


    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {

        // what is already there
        String curContent = dest.toString();
        boolean isBackSpace = curContent.length() == 5 & dest != null;

        // At the full five characters, insertion is blocked; deletion still works because its
        // replacement is empty anyway.
        if(isBackSpace)return "";



        // Multi-character input such as a paste is rejected.
        if (source.length() > 1) {
            // prevent users from entering whole date

            return  "";
        }


        if (dest.length() > 0 && dstart != dest.length()) {
            // the user is typing somewhere in the middle

            return "";
        }


        if (source.length() == 0) {
            // the user is removing something, allow it
            return  source;
        }

        char sourceC = source.charAt(0);


        if (dstart == 0 && sourceC > '1') {
            //Do not write other than 0 and 1 in the first digit
            //Eg: For the month portion
            //0X -> Valid
            //1X -> Valid
            return "";
        }

        if (dstart == 1) {
            // validate that the month text is not gt 12
            char firstC = dest.charAt(0);
            // Rejects month 00.
            if (firstC == '0' && sourceC == '0') {
                return "";
            } else if (firstC == '1' && sourceC > '2') {
                return "";
            }
        }

        if (dstart == 2) {
            // there is already value of 2 units available, so validate the first year digit
            if (sourceC < currentYearLastTwoDigits.charAt(0)) {
                return  "";
            } else {
                // Single Digit
                return  "/".concat(source.toString());
            }
        } else if (dstart == 4) {
            // this is final year, hence verify whole input
            String enteredYearVal = dest.charAt(dest.length() - 1) + source.toString();
            // Both strings are two digits, so string order matches numeric order.
            if (enteredYearVal.compareTo(currentYearLastTwoDigits) < 0) {
                return "";
            }
        }

        return source;
    }
}
