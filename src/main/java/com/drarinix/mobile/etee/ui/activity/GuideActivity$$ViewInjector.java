/*
 * Binds GuideActivity's indicator and pager fields to their views when ButterKnife.inject runs,
 * and sets them back to null on reset.
 */
package com.drarinix.mobile.etee.ui.activity;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.drarinix.mobile.etee.R;
import com.shizhefei.view.indicator.FixedIndicatorView;

public class GuideActivity$$ViewInjector<T extends GuideActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws an exception if the id is absent. castView converts the view to the
    // field's declared type.
    view = finder.findRequiredView(source, R.id.guide_indicator, "field 'mIndicatorView'");
    target.mIndicatorView = finder.castView(view, R.id.guide_indicator, "field 'mIndicatorView'");
    view = finder.findRequiredView(source, R.id.guide_viewPager, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.guide_viewPager, "field 'mViewPager'");
  }

  @Override public void reset(T target) {
    target.mIndicatorView = null;
    target.mViewPager = null;
  }
}
