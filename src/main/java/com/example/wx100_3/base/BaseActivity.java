/*
 * Abstract QMUIFragmentActivity subclass with no members, for activities to extend.
 */
package com.example.wx100_3.base;

import com.qmuiteam.qmui.arch.QMUIFragmentActivity;

public abstract class BaseActivity extends QMUIFragmentActivity {
}
