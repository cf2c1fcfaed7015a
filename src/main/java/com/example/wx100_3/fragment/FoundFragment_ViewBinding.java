/*
 * Binds FoundFragment's recyclerView and topBar fields to views in the given layout and clears
 * them again in unbind, following ButterKnife's Unbinder contract.
 */
package com.example.wx100_3.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.wx100_3.R;
import com.qmuiteam.qmui.widget.QMUITopBar;

public class FoundFragment_ViewBinding<T extends FoundFragment> implements Unbinder {
  protected T target;

  @UiThread
  public FoundFragment_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has another type, and names
    // the field in the message.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
    target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", QMUITopBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerView = null;
    target.topBar = null;

    this.target = null;
  }
}
