/*
 * Binds the horizontal background list onto a SelectTeeBgWindow and routes clicks on layoutEmpty
 * and btnSure to its handlers, while reset clears only mLvBg. Item taps are wired in the window's
 * constructor rather than here.
 */
package com.drarinix.mobile.etee.ui.window;

import android.view.View;

import butterknife.ButterKnife;

import com.drarinix.mobile.etee.R;

public class SelectTeeBgWindow$$ViewInjector<T extends SelectTeeBgWindow> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.hlistview, "field 'mLvBg'");
    target.mLvBg = finder.castView(view, R.id.hlistview, "field 'mLvBg'");
    // Both views are required; findRequiredView fails naming the quoted method if either id is
    // missing from the layout.
    view = finder.findRequiredView(source, R.id.layoutEmpty, "method 'emptyClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.emptyClick();
        }
      });
    view = finder.findRequiredView(source, R.id.btnSure, "method 'sureClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.sureClick();
        }
      });
  }

  @Override public void reset(T target) {
    target.mLvBg = null;
  }
}
