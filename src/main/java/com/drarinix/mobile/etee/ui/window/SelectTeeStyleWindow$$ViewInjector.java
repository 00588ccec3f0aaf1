/*
 * Binds the style popup's views and clicks: inject finds the tab indicator and the view pager by
 * id and stores them in mIndicatorView and mViewPager, then sends taps on the confirm button and
 * the empty area to sureClick and emptyClick. reset nulls both stored views.
 */
package com.drarinix.mobile.etee.ui.window;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.drarinix.mobile.etee.R;

public class SelectTeeStyleWindow$$ViewInjector<T extends com.drarinix.mobile.etee.ui.window.SelectTeeStyleWindow> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is absent from the inflated layout; the quoted text
    // identifies the member in that error.
    view = finder.findRequiredView(source, R.id.indicator, "field 'mIndicatorView'");
    target.mIndicatorView = finder.castView(view, R.id.indicator, "field 'mIndicatorView'");
    view = finder.findRequiredView(source, R.id.viewPager, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.viewPager, "field 'mViewPager'");
    view = finder.findRequiredView(source, R.id.btnSure, "method 'sureClick'");
    // DebouncingOnClickListener drops taps that follow too closely, so a quick double tap runs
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
   * Only the two view fields are cleared; the click listeners stay on their views.
   */
  @Override public void reset(T target) {
    target.mIndicatorView = null;
    target.mViewPager = null;
  }
}
