/*
 * Turns a spinner item's text into the Spannable that the spinner displays.
 */
package com.example.wx100_3.untils.spinner;

import android.text.Spannable;

public interface SpinnerTextFormatter {
    public Spannable format(String text);
}
