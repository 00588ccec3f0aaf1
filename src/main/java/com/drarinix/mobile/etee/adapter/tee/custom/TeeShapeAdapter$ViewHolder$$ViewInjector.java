/*
 * Binds both ImageViews of a TeeShapeAdapter.ViewHolder. inject looks up R.id.ivPic and
 * R.id.ivUpper in the inflated row, each as a required view, and assigns them to the holder's
 * fields. reset sets both fields back to null.
 */
package com.drarinix.mobile.etee.adapter.tee.custom;

import android.view.View;

import butterknife.ButterKnife;

import com.drarinix.mobile.etee.R;

public class TeeShapeAdapter$ViewHolder$$ViewInjector<T extends TeeShapeAdapter.ViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ivPic, "field 'ivPic'");
    target.ivPic = finder.castView(view, R.id.ivPic, "field 'ivPic'");
    view = finder.findRequiredView(source, R.id.ivUpper, "field 'ivUpper'");
    target.ivUpper = finder.castView(view, R.id.ivUpper, "field 'ivUpper'");
  }

  @Override public void reset(T target) {
    target.ivPic = null;
    target.ivUpper = null;
  }
}
