/*
 * Connects FoundFragmentItemInfo's annotated fields to views. ButterKnife.bind(this, view) creates
 * this binder, whose constructor finds each view by id in the inflated layout and stores it in the
 * target's field. unbind clears the fields again, and after that the binder holds no target.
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

public class FoundFragmentItemInfo_ViewBinding<T extends FoundFragmentItemInfo> implements Unbinder {
  protected T target;

  @UiThread
  public FoundFragmentItemInfo_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view is not of the
    // given class. The quoted text names the field in that error.
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.photo1 = Utils.findRequiredViewAsType(source, R.id.photo1, "field 'photo1'", ImageView.class);
    target.photo2 = Utils.findRequiredViewAsType(source, R.id.photo2, "field 'photo2'", ImageView.class);
    target.photo3 = Utils.findRequiredViewAsType(source, R.id.photo3, "field 'photo3'", ImageView.class);
    target.context1 = Utils.findRequiredViewAsType(source, R.id.context1, "field 'context1'", TextView.class);
    target.context2 = Utils.findRequiredViewAsType(source, R.id.context2, "field 'context2'", TextView.class);
    target.context3 = Utils.findRequiredViewAsType(source, R.id.context3, "field 'context3'", TextView.class);
    target.jubao = Utils.findRequiredViewAsType(source, R.id.jubao, "field 'jubao'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails fast instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.back = null;
    target.title = null;
    target.photo1 = null;
    target.photo2 = null;
    target.photo3 = null;
    target.context1 = null;
    target.context2 = null;
    target.context3 = null;
    target.jubao = null;

    // Dropping the reference is what marks the binder as cleared for the check above.
    this.target = null;
  }
}
