/*
 * Default formatter that wraps the plain text in a SpannableString with no styling added.
 */
package com.example.wx100_3.untils.spinner;

import android.text.Spannable;
import android.text.SpannableString;

public class SimpleSpinnerTextFormatter implements SpinnerTextFormatter {

    @Override
    public Spannable format(String text) {
        return new SpannableString(text);
    }
}
