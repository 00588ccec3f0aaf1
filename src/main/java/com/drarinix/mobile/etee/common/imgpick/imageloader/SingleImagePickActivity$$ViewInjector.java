/*
 * Binds a SingleImagePickActivity's views for ButterKnife. inject looks up the grid and the finish
 * button in the source, casts them into the target's fields and routes finish clicks to
 * clickFinish. reset clears both fields again.
 */
package com.drarinix.mobile.etee.common.imgpick.imageloader;

import android.view.View;
import android.widget.Button;
import android.widget.GridView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.drarinix.mobile.etee.R;

public class SingleImagePickActivity$$ViewInjector<T extends com.drarinix.mobile.etee.common.imgpick.imageloader.SingleImagePickActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.gvPics, "field 'mGirdView'");
    target.mGirdView = (GridView) finder.castView(view, R.id.gvPics, "field 'mGirdView'");
    view = finder.findRequiredView(source, R.id.btnFinish, "field 'mBtnFinish' and method 'clickFinish'");
    target.mBtnFinish = (Button) finder.castView(view, R.id.btnFinish, "field 'mBtnFinish'");
    // The listener is attached to the view found for btnFinish, so each debounced click on that
    // button calls the target's clickFinish.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.clickFinish();
        }
      });
  }

  @Override public void reset(T target) {
    target.mGirdView = null;
    target.mBtnFinish = null;
  }
}
