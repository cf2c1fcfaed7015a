/*
 * A TextView that acts as a drop-down selector: tapping it opens a ListPopupWindow anchored to it,
 * and choosing a row sets the selection, updates the shown text and informs the listener. Rows
 * come from a NiceSpinnerBaseAdapter, and a chosen row's list position is mapped back to a dataset
 * position before it is used. attachDataSource or setAdapter must run before setSelectedIndex,
 * because that method reads the adapter.
 */
package com.example.wx100_3.untils.spinner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.ListPopupWindow;
import android.widget.TextView;

import java.util.List;

/**
 * A text that shows the selected entry and, when tapped, a drop-down list of the other entries.
 */
public class NiceSpinner extends TextView {
    private final ListPopupWindow popupWindow;
    private final SpinnerTextFormatter spinnerTextFormatter = new SimpleSpinnerTextFormatter();
    private NiceSpinnerBaseAdapter adapter;
    private int selectedIndex;
    private AdapterView.OnItemSelectedListener onItemSelectedListener;

    public NiceSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
        popupWindow = new ListPopupWindow(context);
        popupWindow.setAnchorView(this);
        // Modal, so a touch outside closes the popup instead of reaching the views below it.
        popupWindow.setModal(true);
        popupWindow.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The list leaves out the selected entry, so rows from it on stand one further in the data set.
                if (position >= selectedIndex) {
                    // With entries A B C D and C selected (index 2), the rows read A B D; tapping
                    // row 2 (D) becomes index 3, while row 1 (B) stays 1.
                    position++;
                }
                setSelectedIndex(position);
                popupWindow.dismiss();
                if (onItemSelectedListener != null) {
                    // The listener receives the dataset position, not the row position, together
                    // with the popup list's parent and view.
                    onItemSelectedListener.onItemSelected(parent, view, position, id);
                }
            }
        });
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // When no adapter is attached, a tap does nothing.
                if (adapter != null) {
                    popupWindow.show();
                }
            }
        });
    }

    public <T> void attachDataSource(List<T> list) {
        // Rows use the spinner's current text color, 0 for no background, and centered text.
        setAdapterInternal(new NiceSpinnerAdapter<>(getContext(), list, getCurrentTextColor(), 0,
                spinnerTextFormatter, PopUpTextAlignment.CENTER));
    }

    public void setAdapter(ListAdapter listAdapter) {
        setAdapterInternal(new NiceSpinnerAdapterWrapper(getContext(), listAdapter, getCurrentTextColor(), 0,
                spinnerTextFormatter, PopUpTextAlignment.CENTER));
    }

    private void setAdapterInternal(NiceSpinnerBaseAdapter baseAdapter) {
        adapter = baseAdapter;
        popupWindow.setAdapter(adapter);
        // Every new data source resets the selection to index 0 without calling the listener.
        setSelectedIndex(0);
    }

    /**
     * Keeps the spinner's copy of the index and the adapter's copy in step; position must lie
     * inside the dataset.
     */
    public void setSelectedIndex(int position) {
        selectedIndex = position;
        adapter.selectedIndex = position;
        setText(spinnerTextFormatter.format(adapter.getItemInDataset(position).toString()));
        // Makes the popup list redraw its rows for the new selection.
        adapter.notifyDataSetChanged();
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public void setOnItemSelectedListener(AdapterView.OnItemSelectedListener onItemSelectedListener) {
        this.onItemSelectedListener = onItemSelectedListener;
    }
}
