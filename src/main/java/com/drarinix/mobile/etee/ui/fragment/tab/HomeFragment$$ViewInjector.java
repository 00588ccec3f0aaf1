/*
 * Binds the home screen's header title, banner pager, page indicator and four image buttons into
 * the fragment's fields, and gives each button a click listener that calls the matching method on
 * the fragment. Every view is looked up with findRequiredView, so a layout missing any of these
 * ids fails during injection instead of leaving a null field. reset nulls all seven fields but
 * does not remove the listeners from the views.
 */
package com.drarinix.mobile.etee.ui.fragment.tab;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.drarinix.mobile.etee.R;
import com.drarinix.mobile.etee.widget.PageIndicator;
import com.drarinix.mobile.etee.widget.autoscrollviewpager.AutoScrollViewPager;

public class HomeFragment$$ViewInjector<T extends com.drarinix.mobile.etee.ui.fragment.tab.HomeFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btnChildTee, "field 'mBtnChildTee' and method 'childTeeClick'");
    target.mBtnChildTee = finder.<ImageButton>castView(view, R.id.btnChildTee, "field 'mBtnChildTee'");
    // The listener is attached to the found view itself. DebouncingOnClickListener ignores a click
    // that follows another in quick succession, so a fast double tap does not start the same
    // screen twice.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        // The clicked view p0 is not used, because the target methods take no arguments.
        @Override public void doClick(
          android.view.View p0
        ) {
          target.childTeeClick();
        }
      });
    view = finder.findRequiredView(source, R.id.vpTee, "field 'mVpTee'");
    target.mVpTee = finder.<AutoScrollViewPager>castView(view, R.id.vpTee, "field 'mVpTee'");
    // The same pattern as above: the view found here receives both the field and the click
    // listener.
    view = finder.findRequiredView(source, R.id.btnCreateTee, "field 'mBtnCreateTee' and method 'createTeeClick'");
    target.mBtnCreateTee = finder.<ImageButton>castView(view, R.id.btnCreateTee, "field 'mBtnCreateTee'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.createTeeClick();
        }
      });
    view = finder.findRequiredView(source, R.id.indicator, "field 'mIndicator'");
    target.mIndicator = finder.<PageIndicator>castView(view, R.id.indicator, "field 'mIndicator'");
    view = finder.findRequiredView(source, R.id.btnManTee, "field 'mBtnManTee' and method 'manTeeClick'");
    target.mBtnManTee = finder.<ImageButton>castView(view, R.id.btnManTee, "field 'mBtnManTee'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.manTeeClick();
        }
      });
    view = finder.findRequiredView(source, R.id.tvHeaderTitle, "field 'mTvTitle'");
    target.mTvTitle = finder.<TextView>castView(view, R.id.tvHeaderTitle, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.btnWomanTee, "field 'mBtnWomanTee' and method 'womanTeeClick'");
    target.mBtnWomanTee = finder.<ImageButton>castView(view, R.id.btnWomanTee, "field 'mBtnWomanTee'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.womanTeeClick();
        }
      });
  }

  /**
   * Fields are cleared in a different order than they are declared, but each bound field gets one
   * line here.
   */
  @Override public void reset(T target) {
    target.mBtnChildTee = null;
    target.mVpTee = null;
    target.mBtnCreateTee = null;
    target.mIndicator = null;
    target.mBtnManTee = null;
    target.mTvTitle = null;
    target.mBtnWomanTee = null;
  }
}
