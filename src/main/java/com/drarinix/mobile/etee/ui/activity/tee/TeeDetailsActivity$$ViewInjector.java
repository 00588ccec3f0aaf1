/*
 * Binds TeeDetailsActivity's views and click handlers. inject looks each id up with the finder,
 * casts the view to the field's type and stores it on the activity, and reset clears those fields
 * again. The activity reaches this through ButterKnife.inject right after setting its layout, so
 * every id used here must exist in that layout. The description string names the field or method
 * for the error raised when a required view is missing. The fields are assigned directly, so they
 * cannot be private in the activity.
 */
package com.drarinix.mobile.etee.ui.activity.tee;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.drarinix.mobile.etee.R;
import com.drarinix.mobile.etee.widget.PageIndicator;
import com.drarinix.mobile.etee.widget.autoscrollviewpager.AutoScrollViewPager;

public class TeeDetailsActivity$$ViewInjector<T extends TeeDetailsActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.wvIntro, "field 'mWvIntro'");
    target.mWvIntro = finder.<WebView>castView(view, R.id.wvIntro, "field 'mWvIntro'");
    view = finder.findRequiredView(source, R.id.vpTee, "field 'mVpTee'");
    target.mVpTee = finder.<AutoScrollViewPager>castView(view, R.id.vpTee, "field 'mVpTee'");
    view = finder.findRequiredView(source, R.id.indicator, "field 'mIndicator'");
    target.mIndicator = finder.<PageIndicator>castView(view, R.id.indicator, "field 'mIndicator'");
    view = finder.findRequiredView(source, R.id.tvSales, "field 'mTvSales'");
    target.mTvSales = finder.<TextView>castView(view, R.id.tvSales, "field 'mTvSales'");
    // btnFavor is both stored as a field and wired to favorClick, so one lookup serves both uses.
    view = finder.findRequiredView(source, R.id.btnFavor, "field 'mBtnFavor' and method 'favorClick'");
    target.mBtnFavor = finder.<Button>castView(view, R.id.btnFavor, "field 'mBtnFavor'");
    // DebouncingOnClickListener drops clicks that arrive right after one it has just handled, so a
    // quick double tap does not run favorClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.favorClick();
      }
    });
    view = finder.findRequiredView(source, R.id.tvPrice, "field 'mTvPrice'");
    target.mTvPrice = finder.<TextView>castView(view, R.id.tvPrice, "field 'mTvPrice'");
    view = finder.findRequiredView(source, R.id.tvPrePrice, "field 'mTvPrePrice'");
    target.mTvPrePrice = finder.<TextView>castView(view, R.id.tvPrePrice, "field 'mTvPrePrice'");
    view = finder.findRequiredView(source, R.id.tvName, "field 'mTvName'");
    target.mTvName = finder.<TextView>castView(view, R.id.tvName, "field 'mTvName'");
    // The add-cart and check-cart buttons have no field on the activity; only their listeners are
    // set.
    view = finder.findRequiredView(source, R.id.btnAddCart, "method 'addCartClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.addCartClick();
      }
    });
    view = finder.findRequiredView(source, R.id.btnCheckCart, "method 'checkCart'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.checkCart();
      }
    });
  }

  /**
   * reset nulls only the fields; the click listeners set in inject stay on the views.
   */
  @Override public void reset(T target) {
    target.mWvIntro = null;
    target.mVpTee = null;
    target.mIndicator = null;
    target.mTvSales = null;
    target.mBtnFavor = null;
    target.mTvPrice = null;
    target.mTvPrePrice = null;
    target.mTvName = null;
  }
}
