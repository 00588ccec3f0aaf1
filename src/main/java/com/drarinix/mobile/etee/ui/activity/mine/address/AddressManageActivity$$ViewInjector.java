/*
 * Binds the pull-to-refresh list with id ptrListview to mLvAddress on the address manage screen,
 * failing with that field's name when the layout lacks it; reset sets the field back to null.
 */
package com.drarinix.mobile.etee.ui.activity.mine.address;

import android.view.View;

import butterknife.ButterKnife;

import com.drarinix.mobile.etee.R;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

/** auto generate, please do not modify it*/
public class AddressManageActivity$$ViewInjector<T extends com.drarinix.mobile.etee.ui.activity.mine.address.AddressManageActivity> implements ButterKnife.Injector<T> {

	public void inject(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.ptrListview, "field 'mLvAddress'");
		target.mLvAddress = (PullToRefreshListView) finder.castView(view, R.id.ptrListview, "field 'mLvAddress'");
	}
	public void reset(T target) {
		target.mLvAddress = null;
	}
}
