/*
 * Binds BaseTabPagerActivity's indicator and pager fields to the views with ids indicator and
 * viewPager, and clears both fields again on reset.
 */
package com.drarinix.mobile.etee.ui.activity.base;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.drarinix.mobile.etee.R;
import com.shizhefei.view.indicator.FixedIndicatorView;

public class BaseTabPagerActivity$$ViewInjector<T extends BaseTabPagerActivity> implements ButterKnife.Injector<T> {
  @Override
  public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with a message naming the field when the id is absent, so the layout
    // must contain both views before inject runs.
    view = finder.findRequiredView(source, R.id.indicator, "field 'mIndicatorView'");
    target.mIndicatorView = finder.castView(view, R.id.indicator, "field 'mIndicatorView'");
    view = finder.findRequiredView(source, R.id.viewPager, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.viewPager, "field 'mViewPager'");
  }

  @Override public void reset(T target) {
    target.mIndicatorView = null;
    target.mViewPager = null;
  }
}
