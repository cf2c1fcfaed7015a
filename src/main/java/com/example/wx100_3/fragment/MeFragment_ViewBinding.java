/*
 * Fills MeFragment's ButterKnife fields when it binds. The constructor finds each of the ten views
 * by id in the inflated layout and stores it in the matching field. unbind nulls all ten and drops
 * the target. MeFragment sets its click listeners on these fields, so binding must finish before
 * its initView runs.
 */
package com.example.wx100_3.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.wx100_3.R;
import com.qmuiteam.qmui.widget.QMUITopBar;

public class MeFragment_ViewBinding<T extends MeFragment> implements Unbinder {
  protected T target;

  @UiThread
  public MeFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or the view's class differs, and the message names
    // the field.
    target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", QMUITopBar.class);
    target.xmRly = Utils.findRequiredViewAsType(source, R.id.xm, "field 'xmRly'", RelativeLayout.class);
    target.xm_text = Utils.findRequiredViewAsType(source, R.id.xm_text, "field 'xm_text'", TextView.class);
    target.sexRly = Utils.findRequiredViewAsType(source, R.id.sex, "field 'sexRly'", RelativeLayout.class);
    target.sex_text = Utils.findRequiredViewAsType(source, R.id.sex_text, "field 'sex_text'", TextView.class);
    target.slRly = Utils.findRequiredViewAsType(source, R.id.sl, "field 'slRly'", RelativeLayout.class);
    target.sl_text = Utils.findRequiredViewAsType(source, R.id.sl_text, "field 'sl_text'", TextView.class);
    target.syRly = Utils.findRequiredViewAsType(source, R.id.sy, "field 'syRly'", RelativeLayout.class);
    target.voice_text = Utils.findRequiredViewAsType(source, R.id.voice_text, "field 'voice_text'", TextView.class);
    target.btn = Utils.findRequiredViewAsType(source, R.id.btn, "field 'btn'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A repeated unbind throws rather than clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.topBar = null;
    target.xmRly = null;
    target.xm_text = null;
    target.sexRly = null;
    target.sex_text = null;
    target.slRly = null;
    target.sl_text = null;
    target.syRly = null;
    target.voice_text = null;
    target.btn = null;

    // A null target is what the check above treats as already unbound.
    this.target = null;
  }
}
