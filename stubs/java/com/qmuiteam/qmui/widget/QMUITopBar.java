// Stand-in for QMUI 1.x's QMUITopBar (QMUI 1.x is not served): a bar that shows its title.
package com.qmuiteam.qmui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

public class QMUITopBar extends TextView {

    public QMUITopBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
    }

    public TextView setTitle(String title) {
        setText(title);
        return this;
    }
}
