/*
 * Binds the three wheels of the area picker layout onto a SelectAreaWindow and connects its sure,
 * cancel and empty-area views to the matching handlers. Each id is found with findRequiredView, so
 * the layout must contain all six, and reset clears only the three wheel fields.
 */
package com.drarinix.mobile.etee.ui.window;

import android.view.View;

import butterknife.ButterKnife;

import com.drarinix.mobile.etee.R;

public class SelectAreaWindow$$ViewInjector<T extends SelectAreaWindow> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.wheelArea, "field 'mWheelArea'");
    target.mWheelArea = finder.castView(view, R.id.wheelArea, "field 'mWheelArea'");
    view = finder.findRequiredView(source, R.id.wheelProvince, "field 'mWheelProvince'");
    target.mWheelProvince = finder.castView(view, R.id.wheelProvince, "field 'mWheelProvince'");
    view = finder.findRequiredView(source, R.id.wheelCity, "field 'mWheelCity'");
    target.mWheelCity = finder.castView(view, R.id.wheelCity, "field 'mWheelCity'");
    // btnSure, btnCancel and layoutEmpty get debounced click listeners only; no field holds these
    // views.
    view = finder.findRequiredView(source, R.id.btnSure, "method 'sureClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.sureClick();
        }
      });
    view = finder.findRequiredView(source, R.id.btnCancel, "method 'cancelClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.cancelClick();
        }
      });
    view = finder.findRequiredView(source, R.id.layoutEmpty, "method 'emptyClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.emptyClick();
        }
      });
  }

  /**
   * Listeners attached in inject stay on the views after this.
   */
  @Override public void reset(T target) {
    target.mWheelArea = null;
    target.mWheelProvince = null;
    target.mWheelCity = null;
  }
}
