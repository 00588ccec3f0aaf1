/*
 * Binds a UserForgetPwdActivity to its layout. inject looks up each required view in source, casts
 * it and stores it in the matching field of target, and routes btnNext and btnGetVerifyCode clicks
 * to nextClick and getVerifyCodeClick. reset clears the three stored view fields.
 */
package com.drarinix.mobile.etee.ui.activity.user.verify;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.drarinix.mobile.etee.R;

public class UserForgetPwdActivity$$ViewInjector<T extends UserForgetPwdActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is absent from source, so
    // every id used here must exist in the inflated layout.
    view = (View) finder.findRequiredView(source, R.id.layoutAgreement, "field 'mLayoutAgreement'");
    target.mLayoutAgreement = finder.castView(view, R.id.layoutAgreement, "field 'mLayoutAgreement'");
    view = (View) finder.findRequiredView(source, R.id.etPhoneNumber, "field 'mEtPhoneNumber'");
    target.mEtPhoneNumber = finder.castView(view, R.id.etPhoneNumber, "field 'mEtPhoneNumber'");
    view = (View) finder.findRequiredView(source, R.id.etVerifyCode, "field 'mEtVerifyCode'");
    target.mEtVerifyCode = finder.castView(view, R.id.etVerifyCode, "field 'mEtVerifyCode'");
    view = (View) finder.findRequiredView(source, R.id.btnNext, "method 'nextClick'");
    // The debouncing listener drops clicks that arrive before the previous click has settled, so a
    // quick double tap does not call nextClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.nextClick();
      }
    });
    view = (View) finder.findRequiredView(source, R.id.btnGetVerifyCode, "method 'getVerifyCodeClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.getVerifyCodeClick();
      }
    });
  }

  @Override public void reset(T target) {
    // Only the field references are cleared. The click listeners set in inject stay on their
    // views.
    target.mLayoutAgreement = null;
    target.mEtPhoneNumber = null;
    target.mEtVerifyCode = null;
  }
}
