// Stand-in for QMUI 1.x's QMUITabSegment (QMUI 1.x is not served): a row of tabs, each an icon over
// its text, that follows a ViewPager and moves it when tapped.
package com.qmuiteam.qmui.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class QMUITabSegment extends LinearLayout {
    private final List<Tab> tabs = new ArrayList<>();
    private int selectedColor = Color.BLACK;
    private int selectedIndex = 0;
    private ViewPager viewPager;

    public QMUITabSegment(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void reset() {
        tabs.clear();
        removeAllViews();
    }

    public QMUITabSegment addTab(Tab tab) {
        tabs.add(tab);
        return this;
    }

    public void setDefaultSelectedColor(int color) {
        selectedColor = color;
    }

    public void notifyDataChanged() {
        removeAllViews();
        for (int i = 0; i < tabs.size(); i++) {
            final int index = i;
            TextView view = new TextView(getContext());
            view.setText(tabs.get(i).text);
            view.setGravity(Gravity.CENTER);
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (viewPager != null) {
                        viewPager.setCurrentItem(index, false);
                    } else {
                        select(index);
                    }
                }
            });
            addView(view, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        select(selectedIndex);
    }

    /**
     * This stub ignores useAdapterTitle, so the tabs keep only what addTab supplied. In QMUI, true
     * makes the tabs take their titles from the ViewPager adapter's page titles.
     */
    public void setupWithViewPager(ViewPager pager, boolean useAdapterTitle) {
        viewPager = pager;
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                select(position);
            }
        });
        select(pager.getCurrentItem());
    }

    private void select(int index) {
        selectedIndex = index;
        for (int i = 0; i < getChildCount(); i++) {
            Tab tab = tabs.get(i);
            TextView view = (TextView) getChildAt(i);
            Drawable icon = i == index ? tab.selectedIcon : tab.normalIcon;
            icon.setBounds(0, 0, icon.getIntrinsicWidth(), icon.getIntrinsicHeight());
            view.setCompoundDrawables(null, icon, null, null);
            view.setTextColor(i == index ? selectedColor : Color.GRAY);
        }
    }

    public static class Tab {
        final Drawable normalIcon;
        final Drawable selectedIcon;
        final CharSequence text;

        /**
         * This stub ignores dynamicChangeIconColor and shows the icons as given. In QMUI, true
         * recolours the icon to the tab's normal and selected colours.
         */
        public Tab(Drawable normalIcon, Drawable selectedIcon, CharSequence text, boolean dynamicChangeIconColor) {
            this.normalIcon = normalIcon;
            this.selectedIcon = selectedIcon;
            this.text = text;
        }
    }
}
