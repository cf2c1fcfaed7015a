/*
 * Adapter over a List that hides the currently selected item. Count is one less than the list
 * size, and positions at or past selectedIndex shift up by one. For items [A, B, C, D] with
 * selectedIndex 1, the count is 3 and positions 0, 1, 2 give A, C, D. getItemInDataset bypasses
 * the shift.
 */
package com.example.wx100_3.untils.spinner;

import android.content.Context;

import java.util.List;

public  class NiceSpinnerAdapter<T> extends NiceSpinnerBaseAdapter {

    /**
     * The caller's list is stored by reference, so later changes to it show through this adapter.
     */
    private final List<T> items;

    NiceSpinnerAdapter(
            Context context,
            List<T> objects,
            int textColor,
            int backgroundSelector,
            SpinnerTextFormatter spinnerTextFormatter,
            PopUpTextAlignment horizontalAlignment) {

        super(context, textColor, backgroundSelector, spinnerTextFormatter, horizontalAlignment);

        this.items = objects;
    }

    @Override
    public int getCount() {
        // The count is one less because the selected item is left out, so the list needs at least
        // one item.
        return items.size() -1;
    }

    @Override
    public T getItem(int i) {
        if (i >= selectedIndex) {
            return items.get(i + 1);
        } else {
            return items.get(i);
        }
    }

    @Override
    public T getItemInDataset(int position) {
        // Indexes the raw list with no skipping, for when the true dataset position is known.
        return items.get(position);
    }
}
