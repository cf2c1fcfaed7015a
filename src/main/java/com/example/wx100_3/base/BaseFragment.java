/*
 * Abstract QMUIFragment subclass with no members of its own, extended by ZhuboFragment.
 */
package com.example.wx100_3.base;

import com.qmuiteam.qmui.arch.QMUIFragment;

public abstract class BaseFragment extends QMUIFragment {
}
