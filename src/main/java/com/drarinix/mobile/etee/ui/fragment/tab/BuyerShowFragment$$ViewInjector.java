/*
 * Binds the header title text view (tvHeaderTitle) and the pull-to-refresh grid (ptrGridview) into
 * the fragment's fields. Each view is required and cast to its field's type.
 */
package com.drarinix.mobile.etee.ui.fragment.tab;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.drarinix.mobile.etee.R;
import com.handmark.pulltorefresh.library.PullToRefreshGridView;

public class BuyerShowFragment$$ViewInjector<T extends com.drarinix.mobile.etee.ui.fragment.tab.BuyerShowFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvHeaderTitle, "field 'mTvTitle'");
    target.mTvTitle = finder.<TextView>castView(view, R.id.tvHeaderTitle, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.ptrGridview, "field 'mGvTee'");
    target.mGvTee = finder.<PullToRefreshGridView>castView(view, R.id.ptrGridview, "field 'mGvTee'");
  }

  /**
   * Clears exactly the fields that inject sets, so a newly bound view needs a line in both
   * methods.
   */
  @Override public void reset(T target) {
    target.mTvTitle = null;
    target.mGvTee = null;
  }
}
