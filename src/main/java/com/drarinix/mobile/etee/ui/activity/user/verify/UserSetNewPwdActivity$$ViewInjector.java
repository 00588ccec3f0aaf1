/*
 * Binds the password field of the new-password screen and routes clicks on the finish button,
 * suppressing rapid repeats, to finishClick. reset clears the one bound field.
 */
package com.drarinix.mobile.etee.ui.activity.user.verify;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.drarinix.mobile.etee.R;

public class UserSetNewPwdActivity$$ViewInjector<T extends com.drarinix.mobile.etee.ui.activity.user.verify.UserSetNewPwdActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.etPassword, "field 'mEtPassword'");
    target.mEtPassword = finder.castView(view, R.id.etPassword, "field 'mEtPassword'");
    view = finder.findRequiredView(source, R.id.btnFinish, "method 'finishClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.finishClick();
        }
      });
  }

  @Override public void reset(T target) {
    target.mEtPassword = null;
  }
}
