/*
 * Wires the share popup's clicks: inject routes taps on the empty area to emptyClick and taps on
 * the close button to windowCloseClick.
 */
package com.drarinix.mobile.etee.ui.window;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.drarinix.mobile.etee.R;

public class ShareWindow$$ViewInjector<T extends com.drarinix.mobile.etee.ui.window.ShareWindow> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Throws if the layout has no view with this id; the quoted text names the method in that
    // error.
    view = finder.findRequiredView(source, R.id.layoutEmpty, "method 'emptyClick'");
    // DebouncingOnClickListener ignores taps that come too fast after one another, so the handler
    // runs once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.emptyClick();
        }
      });
    view = finder.findRequiredView(source, R.id.btnWindowClose, "method 'windowCloseClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.windowCloseClick();
        }
      });
  }

  /**
   * Empty because ShareWindow has no bound view fields to clear.
   */
  @Override public void reset(T target) {
  }
}
