/*
 * Binds BrowseSinglePicActivity's progress bar and photo view fields, and attaches click handlers
 * that forward the back and save buttons to its back() and save() methods.
 */
package com.drarinix.mobile.etee.ui.activity.common;

import android.view.View;
import android.widget.ProgressBar;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.drarinix.mobile.etee.R;

import uk.co.senab.photoview.PhotoView;

public class BrowseSinglePicActivity$$ViewInjector<T extends BrowseSinglePicActivity> implements ButterKnife.Injector<T> {
  @Override
  public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.pbLoading, "field 'mPbLoading'");
    target.mPbLoading = finder.castView(view, R.id.pbLoading, "field 'mPbLoading'");
    view = finder.findRequiredView(source, R.id.pvPic, "field 'mPvPic'");
    target.mPvPic = finder.castView(view, R.id.pvPic, "field 'mPvPic'");
    view = finder.findRequiredView(source, R.id.back, "method 'back'");
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a rapid double
    // tap calls target.back() once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.back();
        }
      }
    );
    view = finder.findRequiredView(source, R.id.tvSave, "method 'save'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.save();
        }
      }
    );
  }

  /**
   * Only the two fields are nulled; the click listeners set in inject stay on their views.
   */
  @Override public void reset(T target) {
    target.mPbLoading = null;
    target.mPvPic = null;
  }
}
