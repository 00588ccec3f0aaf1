/*
 * Binds the add-address screen's name, phone and details edit texts and its area button to the
 * activity's fields by resource id. It also routes clicks on the area button to areaClick. reset
 * clears the same four fields.
 */
package com.drarinix.mobile.etee.ui.activity.mine.address;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.drarinix.mobile.etee.R;

/** auto generate, please do not modify it*/
public class AddAddressActivity$$ViewInjector<T extends com.drarinix.mobile.etee.ui.activity.mine.address.AddAddressActivity> implements ButterKnife.Injector<T> {

	public void inject(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.etName, "field 'mEtName'");
		target.mEtName = (EditText) finder.castView(view, R.id.etName, "field 'mEtName'");
		view = finder.findRequiredView(source, R.id.etPhoneNumber, "field 'mEtPhoneNumber'");
		target.mEtPhoneNumber = (EditText) finder.castView(view, R.id.etPhoneNumber, "field 'mEtPhoneNumber'");
		view = finder.findRequiredView(source, R.id.etDetails, "field 'mEtDetails'");
		target.mEtDetails = (EditText) finder.castView(view, R.id.etDetails, "field 'mEtDetails'");
		// The one view found here serves both as the mBtnArea field and as the click source, so
		// the description names both uses.
		view = finder.findRequiredView(source, R.id.btnArea, "field 'mBtnArea' and method 'areaClick'");
		target.mBtnArea = (Button) finder.castView(view, R.id.btnArea, "field 'mBtnArea'");
		// The debouncing listener lets one click through and drops any that follow until it
		// re-enables, so a quick double tap opens the area window only once.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(android.view.View p0) {
				target.areaClick();
			}
		});
	}
	/**
	 * Only the fields are cleared; the click listener stays on the view itself.
	 */
	public void reset(T target) {
		target.mEtName = null;
		target.mEtPhoneNumber = null;
		target.mEtDetails = null;
		target.mBtnArea = null;
	}
}
