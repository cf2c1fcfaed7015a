/*
 * Base adapter for NiceSpinner's popup rows: it inflates spinner_list_item text views styled with
 * the given color, gravity and optional background, and leaves the data lookup to subclasses.
 * NiceSpinner writes selectedIndex directly through package access before each refresh.
 */
package com.example.wx100_3.untils.spinner;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.wx100_3.R;

/**
 * The drop-down rows of NiceSpinner; selectedIndex is the dataset position shown in the spinner.
 */
public abstract class NiceSpinnerBaseAdapter<T> extends BaseAdapter {
    private final Context context;
    private final int textColor;
    private final int backgroundSelector;
    private final SpinnerTextFormatter spinnerTextFormatter;
    private final PopUpTextAlignment horizontalAlignment;
    /**
     * Package-private so NiceSpinner can set it; subclasses can read it when mapping rows.
     */
    int selectedIndex;

    NiceSpinnerBaseAdapter(
            Context context,
            int textColor,
            int backgroundSelector,
            SpinnerTextFormatter spinnerTextFormatter,
            PopUpTextAlignment horizontalAlignment) {
        this.context = context;
        this.textColor = textColor;
        this.backgroundSelector = backgroundSelector;
        this.spinnerTextFormatter = spinnerTextFormatter;
        this.horizontalAlignment = horizontalAlignment;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView textView = (TextView) convertView;
        // Styling is applied only when a row is first inflated; recycled rows keep it, which works
        // because every style field is final.
        if (textView == null) {
            textView = (TextView) LayoutInflater.from(context).inflate(R.layout.spinner_list_item, parent, false);
            textView.setTextColor(textColor);
            textView.setGravity(horizontalAlignment.gravity);
            // 0 means no background resource, and both of NiceSpinner's calls pass 0.
            if (backgroundSelector != 0) {
                textView.setBackgroundResource(backgroundSelector);
            }
        }
        // getItem comes from the subclass, so the row text follows whatever mapping it applies
        // before the formatter runs.
        textView.setText(spinnerTextFormatter.format(getItem(position).toString()));
        return textView;
    }

    @Override
    public long getItemId(int position) {
        // A row's position doubles as its id.
        return position;
    }

    public abstract T getItemInDataset(int position);
}
