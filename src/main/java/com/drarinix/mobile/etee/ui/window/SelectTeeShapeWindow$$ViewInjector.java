/*
 * Binds the shape-selection popup's views and clicks: inject finds the horizontal list by id and
 * stores it in mLvShape, then routes taps on the confirm button and the empty area to sureClick
 * and emptyClick; reset clears the stored list reference.
 */
package com.drarinix.mobile.etee.ui.window;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.drarinix.mobile.etee.R;

public class SelectTeeShapeWindow$$ViewInjector<T extends com.drarinix.mobile.etee.ui.window.SelectTeeShapeWindow> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the inflated layout lacks this id; the quoted text names the
    // member in that error.
    view = finder.findRequiredView(source, R.id.hlistview, "field 'mLvShape'");
    target.mLvShape = finder.castView(view, R.id.hlistview, "field 'mLvShape'");
    view = finder.findRequiredView(source, R.id.btnSure, "method 'sureClick'");
    // DebouncingOnClickListener ignores taps arriving too quickly after one another, so a double
    // tap runs the handler once.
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
   * Only the list field is cleared; listeners remain attached to their views.
   */
  @Override public void reset(T target) {
    target.mLvShape = null;
  }
}
