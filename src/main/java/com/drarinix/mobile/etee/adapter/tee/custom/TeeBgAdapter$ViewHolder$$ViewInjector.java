/*
 * Binds the ivPic ImageView of a TeeBgAdapter.ViewHolder from an inflated row. inject looks up
 * R.id.ivPic in the source and stores it, and reset clears that field again.
 */
package com.drarinix.mobile.etee.adapter.tee.custom;

import android.view.View;

import butterknife.ButterKnife;

import com.drarinix.mobile.etee.R;

public class TeeBgAdapter$ViewHolder$$ViewInjector<T extends TeeBgAdapter.ViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ivPic, "field 'ivPic'");
    target.ivPic = finder.castView(view, R.id.ivPic, "field 'ivPic'");
  }

  @Override public void reset(T target) {
    target.ivPic = null;
  }
}
