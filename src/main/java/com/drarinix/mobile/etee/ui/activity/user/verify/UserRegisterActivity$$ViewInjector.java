/*
 * Binds the registration screen's views to the activity's fields by id and attaches click handlers
 * to the agreement text, the next button and the get-code button. Each handler calls back into the
 * activity. reset drops the field references again.
 */
package com.drarinix.mobile.etee.ui.activity.user.verify;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.drarinix.mobile.etee.R;

public class UserRegisterActivity$$ViewInjector<T extends com.drarinix.mobile.etee.ui.activity.user.verify.UserRegisterActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // ButterKnife raises an error using this description if the layout has no view with this id,
    // so a missing id fails during injection rather than later.
    view = finder.findRequiredView(source, R.id.tvAgreement, "field 'mTvAgreement' and method 'agreementClick'");
    target.mTvAgreement = finder.castView(view, R.id.tvAgreement, "field 'mTvAgreement'");
    // The listener goes on the same view that was just cast into mTvAgreement.
    // DebouncingOnClickListener suppresses rapid repeat clicks, so one tap produces one
    // agreementClick.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.agreementClick();
        }
      });
    view = finder.findRequiredView(source, R.id.cbIsAgree, "field 'mCbIsAgree'");
    target.mCbIsAgree = finder.castView(view, R.id.cbIsAgree, "field 'mCbIsAgree'");
    view = finder.findRequiredView(source, R.id.etPhoneNumber, "field 'mEtPhoneNumber'");
    target.mEtPhoneNumber = finder.castView(view, R.id.etPhoneNumber, "field 'mEtPhoneNumber'");
    view = finder.findRequiredView(source, R.id.etVerifyCode, "field 'mEtVerifyCode'");
    target.mEtVerifyCode = finder.castView(view, R.id.etVerifyCode, "field 'mEtVerifyCode'");
    view = finder.findRequiredView(source, R.id.btnNext, "field 'mBtnNext' and method 'nextClick'");
    target.mBtnNext = finder.castView(view, R.id.btnNext, "field 'mBtnNext'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.nextClick();
        }
      });
    // The get-code button has a handler but no field, so reset has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.btnGetVerifyCode, "method 'getVerifyCodeClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.getVerifyCodeClick();
        }
      });
  }

  /**
   * Only the five field references are nulled. The click listeners set in inject stay attached to
   * their views.
   */
  @Override public void reset(T target) {
    target.mTvAgreement = null;
    target.mCbIsAgree = null;
    target.mEtPhoneNumber = null;
    target.mEtVerifyCode = null;
    target.mBtnNext = null;
  }
}
