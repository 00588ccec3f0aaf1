/*
 * Binds the fragment's pull-to-refresh list view. inject looks up the required view with id
 * ptrListview in the given source, casts it and stores it in the target's field, and reset sets
 * that field back to null.
 */
package com.drarinix.mobile.etee.ui.fragment.order;

import android.view.View;

import butterknife.ButterKnife;

import com.drarinix.mobile.etee.R;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

public class UserOrderListFragment$$ViewInjector<T extends com.drarinix.mobile.etee.ui.fragment.order.UserOrderListFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ptrListview, "field 'mPlvOrder'");
    target.mPlvOrder = finder.<PullToRefreshListView>castView(view, R.id.ptrListview, "field 'mPlvOrder'");
  }

  @Override public void reset(T target) {
    target.mPlvOrder = null;
  }
}
