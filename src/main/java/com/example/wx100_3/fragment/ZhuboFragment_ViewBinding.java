/*
 * Connects ZhuboFragment's twelve view fields to its inflated layout. The constructor finds each
 * id in source and assigns the typed view, including three NiceSpinner widgets, two RecyclerViews,
 * a QMUI app bar and a floating action button. unbind nulls them all and clears target, so the
 * binder can be unbound only once.
 */
package com.example.wx100_3.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.wx100_3.R;
import com.example.wx100_3.untils.spinner.NiceSpinner;
import com.qmuiteam.qmui.widget.QMUIAppBarLayout;

public class ZhuboFragment_ViewBinding<T extends ZhuboFragment> implements Unbinder {
    /**
     * This is set in the constructor and cleared at the end of unbind, and a null value means the
     * bindings are already released.
     */
    protected T target;

    @UiThread
    public ZhuboFragment_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup fails if the id is absent from the layout or the found view is not of the
        // given class. The quoted field name is reported in that failure.
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
        target.cardView = Utils.findRequiredViewAsType(source, R.id.card_view, "field 'cardView'", LinearLayout.class);
        target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", TextView.class);
        target.layoutAuthor = Utils.findRequiredViewAsType(source, R.id.layout_author, "field 'layoutAuthor'", RelativeLayout.class);
        // These three ids must resolve to this package's NiceSpinner, not a platform Spinner, or
        // the type check fails.
        target.niceSpinnerone = Utils.findRequiredViewAsType(source, R.id.nice_spinnerone, "field 'niceSpinnerone'", NiceSpinner.class);
        target.niceSpinnertwo = Utils.findRequiredViewAsType(source, R.id.nice_spinnertwo, "field 'niceSpinnertwo'", NiceSpinner.class);
        target.niceSpinnerthree = Utils.findRequiredViewAsType(source, R.id.nice_spinnerthree, "field 'niceSpinnerthree'", NiceSpinner.class);
        target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", QMUIAppBarLayout.class);
        // Both list views are looked up separately, so the layout must contain both
        // recyclerviewtwo and recyclerview.
        target.recyclerviewtwo = Utils.findRequiredViewAsType(source, R.id.recyclerviewtwo, "field 'recyclerviewtwo'", RecyclerView.class);
        target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
        target.btn = Utils.findRequiredViewAsType(source, R.id.btn, "field 'btn'", FloatingActionButton.class);
        target.sp = Utils.findRequiredViewAsType(source, R.id.sp, "field 'sp'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // This guard makes a repeated unbind throw instead of nulling fields a second time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.etSearch = null;
        target.cardView = null;
        target.tvSearch = null;
        target.layoutAuthor = null;
        target.niceSpinnerone = null;
        target.niceSpinnertwo = null;
        target.niceSpinnerthree = null;
        target.appbar = null;
        target.recyclerviewtwo = null;
        target.recyclerview = null;
        target.btn = null;
        target.sp = null;

        // target is cleared last, after every field has been released through the local copy.
        this.target = null;
    }
}
