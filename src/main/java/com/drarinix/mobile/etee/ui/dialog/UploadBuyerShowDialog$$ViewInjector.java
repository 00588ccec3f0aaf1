/*
 * Binds the dialog's EditText field from an inflated view by its id and clears the field again on
 * reset.
 */
package com.drarinix.mobile.etee.ui.dialog;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.drarinix.mobile.etee.R;

public class UploadBuyerShowDialog$$ViewInjector<T extends UploadBuyerShowDialog> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description when the id is absent, so the
    // layout passed in must contain etAlipayAccount.
    view = finder.findRequiredView(source, R.id.etAlipayAccount, "field 'mEtAlipayAccount'");
    target.mEtAlipayAccount = finder.castView(view, R.id.etAlipayAccount, "field 'mEtAlipayAccount'");
  }

  @Override public void reset(T target) {
    target.mEtAlipayAccount = null;
  }
}
