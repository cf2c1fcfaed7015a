/*
 * Connects SingingFragment's view fields to the views of an inflated layout and clears them again
 * later. The constructor looks up each field by id in source and casts it to the field's type, and
 * fails with an exception if a required view is missing or has another type. unbind sets every
 * field back to null and forgets the target, so a second unbind throws.
 */
package com.example.wx100_3.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.wx100_3.R;
import com.qmuiteam.qmui.widget.QMUITopBar;

public class SingingFragment_ViewBinding<T extends SingingFragment> implements Unbinder {
  protected T target;

  @UiThread
  public SingingFragment_ViewBinding(T target, View source) {
    // The target is kept so that unbind can reach the same fragment's fields.
    this.target = target;

    target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", QMUITopBar.class);
    target.card = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'card'", RecyclerView.class);
    target.sex_man = Utils.findRequiredViewAsType(source, R.id.sex_man, "field 'sex_man'", ImageView.class);
    target.sex_woman = Utils.findRequiredViewAsType(source, R.id.sex_woman, "field 'sex_woman'", ImageView.class);
    target.age = Utils.findRequiredViewAsType(source, R.id.age, "field 'age'", LinearLayout.class);
    target.age_text = Utils.findRequiredViewAsType(source, R.id.age_text, "field 'age_text'", TextView.class);
    target.btn = Utils.findRequiredViewAsType(source, R.id.btn, "field 'btn'", TextView.class);
    target.recordTime = Utils.findRequiredViewAsType(source, R.id.recordTime, "field 'recordTime'", TextView.class);
    target.recordPs = Utils.findRequiredViewAsType(source, R.id.recordPs, "field 'recordPs'", TextView.class);
    target.recordImg = Utils.findRequiredViewAsType(source, R.id.recordImg, "field 'recordImg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already run once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.topBar = null;
    target.card = null;
    target.sex_man = null;
    target.sex_woman = null;
    target.age = null;
    target.age_text = null;
    target.btn = null;
    target.recordTime = null;
    target.recordPs = null;
    target.recordImg = null;

    // Clearing the target is what makes a repeated unbind fail.
    this.target = null;
  }
}
