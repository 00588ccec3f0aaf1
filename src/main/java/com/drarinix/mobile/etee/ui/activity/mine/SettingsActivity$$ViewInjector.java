/*
 * Binds SettingsActivity's push switch field and routes clicks on the customer-service and legal
 * buttons to customerServicePhone() and legalClick(); reset clears only the switch field.
 */
package com.drarinix.mobile.etee.ui.activity.mine;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.drarinix.mobile.etee.R;
import com.drarinix.mobile.etee.widget.switchbutton.SwitchButton;

public class SettingsActivity$$ViewInjector<T extends SettingsActivity> implements ButterKnife.Injector<T> {
  @Override
  public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.sbIsOpenPush, "field 'mSbIsOpenPush'");
    target.mSbIsOpenPush = finder.castView(view, R.id.sbIsOpenPush, "field 'mSbIsOpenPush'");
    // The buttons are looked up only to attach listeners, so they need no field, yet each must
    // still exist in the layout or inject fails.
    view = finder.findRequiredView(source, R.id.btnCustomerServicePhone, "method 'customerServicePhone'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.customerServicePhone();
        }
      }
    );
    view = finder.findRequiredView(source, R.id.btnLegal, "method 'legalClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.legalClick();
        }
      }
    );
  }

  @Override public void reset(T target) {
    target.mSbIsOpenPush = null;
  }
}
