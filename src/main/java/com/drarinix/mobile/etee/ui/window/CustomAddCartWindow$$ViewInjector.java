/*
 * Connects the cart window's views to its eight fields and seven handlers, finding each view by id
 * in source and casting it to the field's type. Item clicks on the size grid reach
 * onSizeItemClick, and the other six handlers get debouncing click listeners. Four of those views
 * are bound only for their handler and have no field. reset clears the eight fields only.
 */
package com.drarinix.mobile.etee.ui.window;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class CustomAddCartWindow$$ViewInjector<T extends com.drarinix.mobile.etee.ui.window.CustomAddCartWindow> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description names both the field and the method, so the error for a missing view points
    // at every binding that needs it.
    view = (View) finder.findRequiredView(source, com.drarinix.mobile.etee.R.id.gvTeeSize, "field 'mGvTeeSize' and method 'onSizeItemClick'");
    target.mGvTeeSize = finder.castView(view, com.drarinix.mobile.etee.R.id.gvTeeSize, "field 'mGvTeeSize'");
    ((android.widget.AdapterView<?>) view).setOnItemClickListener(
      new android.widget.AdapterView.OnItemClickListener() {
        @Override public void onItemClick(
          android.widget.AdapterView<?> p0,
          android.view.View p1,
          int p2,
          long p3
        ) {
          // Only the position is forwarded; the parent, view and row id are dropped.
          target.onSizeItemClick(p2);
        }
      });
    view = (View) finder.findRequiredView(source, com.drarinix.mobile.etee.R.id.btnShare, "field 'mBtnShare' and method 'shareClick'");
    target.mBtnShare = finder.castView(view, com.drarinix.mobile.etee.R.id.btnShare, "field 'mBtnShare'");
    // DebouncingOnClickListener ignores further clicks until the main thread has finished with the
    // first, so a double tap fires shareClick once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.shareClick();
        }
      });
    view = (View) finder.findRequiredView(source, com.drarinix.mobile.etee.R.id.ivPic, "field 'mIvPic'");
    target.mIvPic = finder.castView(view, com.drarinix.mobile.etee.R.id.ivPic, "field 'mIvPic'");
    // No listener is set on mEtCount here; the window adds its own text watcher after inject.
    view = (View) finder.findRequiredView(source, com.drarinix.mobile.etee.R.id.etCount, "field 'mEtCount'");
    target.mEtCount = finder.castView(view, com.drarinix.mobile.etee.R.id.etCount, "field 'mEtCount'");
    view = (View) finder.findRequiredView(source, com.drarinix.mobile.etee.R.id.btnSure, "field 'mBtnSure' and method 'sureClick'");
    target.mBtnSure = finder.castView(view, com.drarinix.mobile.etee.R.id.btnSure, "field 'mBtnSure'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.sureClick();
        }
      });
    view = (View) finder.findRequiredView(source, com.drarinix.mobile.etee.R.id.tvName, "field 'mTvName'");
    target.mTvName = finder.castView(view, com.drarinix.mobile.etee.R.id.tvName, "field 'mTvName'");
    view = (View) finder.findRequiredView(source, com.drarinix.mobile.etee.R.id.tvPrePrice, "field 'mTvPrePrice'");
    target.mTvPrePrice = finder.castView(view, com.drarinix.mobile.etee.R.id.tvPrePrice, "field 'mTvPrePrice'");
    view = (View) finder.findRequiredView(source, com.drarinix.mobile.etee.R.id.tvReminder, "field 'mTvReminder'");
    target.mTvReminder = finder.castView(view, com.drarinix.mobile.etee.R.id.tvReminder, "field 'mTvReminder'");
    // From here on, views are looked up only to attach a handler; the window keeps no field for
    // them.
    view = (View) finder.findRequiredView(source, com.drarinix.mobile.etee.R.id.btnAdd, "method 'addClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.addClick();
        }
      });
    view = (View) finder.findRequiredView(source, com.drarinix.mobile.etee.R.id.layoutSizeExplain, "method 'sizeExplainClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.sizeExplainClick();
        }
      });
    // A tap on layoutEmpty dismisses the window through emptyClick.
    view = (View) finder.findRequiredView(source, com.drarinix.mobile.etee.R.id.layoutEmpty, "method 'emptyClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.emptyClick();
        }
      });
    // btnReduce and btnAdd both go through setCount, which keeps the count between 1 and 999.
    view = (View) finder.findRequiredView(source, com.drarinix.mobile.etee.R.id.btnReduce, "method 'reduceClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.reduceClick();
        }
      });
  }

  /**
   * Listeners attached in inject stay on the views; only the field references are cleared.
   */
  @Override public void reset(T target) {
    target.mGvTeeSize = null;
    target.mBtnShare = null;
    target.mIvPic = null;
    target.mEtCount = null;
    target.mBtnSure = null;
    target.mTvName = null;
    target.mTvPrePrice = null;
    target.mTvReminder = null;
  }
}
