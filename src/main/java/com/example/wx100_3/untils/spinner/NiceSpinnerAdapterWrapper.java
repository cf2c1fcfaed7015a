/*
 * Wraps any ListAdapter so the popup list leaves out the selected row. It reports one less than
 * the wrapped count and shifts positions at or past selectedIndex up by one. getItemInDataset
 * reads the wrapped adapter directly.
 */
package com.example.wx100_3.untils.spinner;

import android.content.Context;
import android.widget.ListAdapter;

public  class NiceSpinnerAdapterWrapper extends NiceSpinnerBaseAdapter {

    private final ListAdapter baseAdapter;

    NiceSpinnerAdapterWrapper(
            Context context,
            ListAdapter baseAdapter,
            int textColor,
            int backgroundSelector,
            SpinnerTextFormatter spinnerTextFormatter,
            PopUpTextAlignment horizontalAlignment) {

        super(context, textColor, backgroundSelector, spinnerTextFormatter, horizontalAlignment);

        this.baseAdapter = baseAdapter;
    }

    @Override
    public int getCount() {
        // The count is one less to leave room for the hidden selected row, so the wrapped adapter
        // must hold at least one item.
        return baseAdapter.getCount() -1;
    }

    @Override
    public Object getItem(int i) {
        // With selectedIndex 2, position 2 maps to wrapped item 3, and positions 0 and 1 map
        // unchanged.
        if (i >= selectedIndex) {
            return baseAdapter.getItem(i + 1);
        } else {
            return baseAdapter.getItem(i);
        }
    }

    @Override
    public Object getItemInDataset(int position) {
            // Uses the unshifted position into the wrapped adapter.
            return baseAdapter.getItem(position);
    }
}
