/*
 * Binds a UserLoginActivity to its layout. inject finds the phone and password views in source,
 * casts them into the target's fields, and routes btnRegister and btnLogin clicks to registerClick
 * and loginClick through debouncing listeners. reset nulls the two fields.
 */
package com.drarinix.mobile.etee.ui.activity.user.verify;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.drarinix.mobile.etee.R;

public class UserLoginActivity$$ViewInjector<T extends UserLoginActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is absent, so the login
    // layout must hold every id used here.
    view = (View) finder.findRequiredView(source, R.id.etPhoneNumber, "field 'mEtPhoneNumber'");
    target.mEtPhoneNumber = finder.castView(view, R.id.etPhoneNumber, "field 'mEtPhoneNumber'");
    view = (View) finder.findRequiredView(source, R.id.etPassword, "field 'mEtPassword'");
    target.mEtPassword = finder.castView(view, R.id.etPassword, "field 'mEtPassword'");
    view = (View) finder.findRequiredView(source, R.id.btnRegister, "method 'registerClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.registerClick();
      }
    });
    view = (View) finder.findRequiredView(source, R.id.btnLogin, "method 'loginClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.loginClick();
      }
    });
  }

  @Override public void reset(T target) {
    // Only the field references are dropped. Both click listeners stay attached to their views.
    target.mEtPhoneNumber = null;
    target.mEtPassword = null;
  }
}
