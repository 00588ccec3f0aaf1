/*
 * Binds the model-selection popup's views and clicks: inject finds the horizontal list by id and
 * stores it in mLvModel, then routes taps on the confirm button and the empty area to sureClick
 * and emptyClick; reset clears the stored list reference.
 */
package com.drarinix.mobile.etee.ui.window;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.drarinix.mobile.etee.R;

public class SelectTeeModelWindow$$ViewInjector<T extends com.drarinix.mobile.etee.ui.window.SelectTeeModelWindow> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the inflated layout has no view with this id, and the quoted text
    // names the member in that error.
    view = finder.findRequiredView(source, R.id.hlistview, "field 'mLvModel'");
    target.mLvModel = finder.castView(view, R.id.hlistview, "field 'mLvModel'");
    view = finder.findRequiredView(source, R.id.btnSure, "method 'sureClick'");
    // DebouncingOnClickListener ignores taps that follow too quickly, so a rapid double tap runs
    // sureClick once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.sureClick();
        }
      });
    view = finder.findRequiredView(source, R.id.layoutEmpty, "method 'emptyClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.emptyClick();
        }
      });
  }

  /**
   * Only mLvModel needs clearing; the click listeners stay on their views.
   */
  @Override public void reset(T target) {
    target.mLvModel = null;
  }
}
