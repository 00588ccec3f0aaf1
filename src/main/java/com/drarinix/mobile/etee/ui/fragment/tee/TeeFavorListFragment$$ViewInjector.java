/*
 * Binds the pull-to-refresh grid with id ptrGridview into TeeFavorListFragment's mGvTee, failing
 * if that view is absent, and clears the field again on reset.
 */
package com.drarinix.mobile.etee.ui.fragment.tee;

import android.view.View;

import butterknife.ButterKnife;

import com.drarinix.mobile.etee.R;

public class TeeFavorListFragment$$ViewInjector<T extends TeeFavorListFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ptrGridview, "field 'mGvTee'");
    target.mGvTee = finder.castView(view, R.id.ptrGridview, "field 'mGvTee'");
  }

  @Override public void reset(T target) {
    target.mGvTee = null;
  }
}
