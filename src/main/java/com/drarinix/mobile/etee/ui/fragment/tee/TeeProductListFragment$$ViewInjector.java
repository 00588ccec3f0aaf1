/*
 * Binds the grid found under the ptrGridview id to the fragment's mGvTee field, and clears that
 * field again on reset.
 */
package com.drarinix.mobile.etee.ui.fragment.tee;

import android.view.View;

import butterknife.ButterKnife;

public class TeeProductListFragment$$ViewInjector<T extends com.drarinix.mobile.etee.ui.fragment.tee.TeeProductListFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, com.drarinix.mobile.etee.R.id.ptrGridview, "field 'mGvTee'");
    target.mGvTee = finder.castView(view, com.drarinix.mobile.etee.R.id.ptrGridview, "field 'mGvTee'");
  }

  /**
   * Only the field reference is dropped; the view itself is left alone.
   */
  @Override public void reset(T target) {
    target.mGvTee = null;
  }
}
