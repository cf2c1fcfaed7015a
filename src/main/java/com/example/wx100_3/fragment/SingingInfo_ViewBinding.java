/*
 * Connects SingingInfo's view fields to the inflated layout. The constructor looks up each id in
 * source and stores the typed view in the matching field, and unbind sets all eleven fields back
 * to null and drops the target. This binder is meant to be unbound only once.
 */
package com.example.wx100_3.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.wx100_3.R;

public class SingingInfo_ViewBinding<T extends SingingInfo> implements Unbinder {
    /**
     * This holds the bound fragment until unbind, and a null value marks the bindings as cleared.
     */
    protected T target;

    @UiThread
    public SingingInfo_ViewBinding(T target, View source) {
        this.target = target;

        // findRequiredViewAsType fails if the id is missing or the view has another type, and the
        // quoted field name appears in that error.
        target.head = Utils.findRequiredViewAsType(source, R.id.head, "field 'head'", ImageView.class);
        target.bzd = Utils.findRequiredViewAsType(source, R.id.bzd, "field 'bzd'", TextView.class);
        target.sl = Utils.findRequiredViewAsType(source, R.id.sl, "field 'sl'", TextView.class);
        target.ys = Utils.findRequiredViewAsType(source, R.id.ys, "field 'ys'", TextView.class);
        target.xdz = Utils.findRequiredViewAsType(source, R.id.xdz, "field 'xdz'", TextView.class);
        target.mlz = Utils.findRequiredViewAsType(source, R.id.mlz, "field 'mlz'", TextView.class);
        // These five star images are the ones initView shows or hides by rating.
        target.s1 = Utils.findRequiredViewAsType(source, R.id.s1, "field 's1'", ImageView.class);
        target.s2 = Utils.findRequiredViewAsType(source, R.id.s2, "field 's2'", ImageView.class);
        target.s3 = Utils.findRequiredViewAsType(source, R.id.s3, "field 's3'", ImageView.class);
        target.s4 = Utils.findRequiredViewAsType(source, R.id.s4, "field 's4'", ImageView.class);
        target.s5 = Utils.findRequiredViewAsType(source, R.id.s5, "field 's5'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind call lands here, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Nulling the fields lets the fragment drop its references to the destroyed view
        // hierarchy.
        target.head = null;
        target.bzd = null;
        target.sl = null;
        target.ys = null;
        target.xdz = null;
        target.mlz = null;
        target.s1 = null;
        target.s2 = null;
        target.s3 = null;
        target.s4 = null;
        target.s5 = null;

        this.target = null;
    }
}
