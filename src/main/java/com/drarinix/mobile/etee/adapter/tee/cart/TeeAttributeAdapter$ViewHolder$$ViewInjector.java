/*
 * Binds the one text view of an attribute row holder: inject looks up tvAttribute in the source
 * and stores it on the holder, and reset clears that reference.
 */
package com.drarinix.mobile.etee.adapter.tee.cart;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.drarinix.mobile.etee.R;

public class TeeAttributeAdapter$ViewHolder$$ViewInjector<T extends TeeAttributeAdapter.ViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvAttribute, "field 'tvAttribute'");
    target.tvAttribute = finder.castView(view, R.id.tvAttribute, "field 'tvAttribute'");
  }

  @Override public void reset(T target) {
    target.tvAttribute = null;
  }
}
