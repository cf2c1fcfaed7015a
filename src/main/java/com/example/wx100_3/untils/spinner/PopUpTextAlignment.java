/*
 * Maps each alignment choice to the Gravity flags that NiceSpinnerBaseAdapter sets on row text;
 * START and END also center vertically.
 */
package com.example.wx100_3.untils.spinner;

import android.view.Gravity;

/**
 * Where the drop-down rows put their text.
 */
public enum PopUpTextAlignment {
    START(Gravity.START | Gravity.CENTER_VERTICAL),
    END(Gravity.END | Gravity.CENTER_VERTICAL),
    CENTER(Gravity.CENTER);

    final int gravity;

    PopUpTextAlignment(int gravity) {
        this.gravity = gravity;
    }
}
